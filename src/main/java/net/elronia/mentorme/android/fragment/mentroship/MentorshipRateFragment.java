/*
 * Lets the user rate a finished mentorship from one to five stars, add a written review and submit
 * it. Once the view is ready it shows the mentorship code, builds the member list and wires the
 * five star images and the submit button to `onClick`. Each resume and each swipe-to-refresh
 * requests the members of `chat_id`. Picking star n selects stars 1 through n, stores n in `rate`,
 * shows its label and makes submit clickable. Submitting asks for confirmation and sends the
 * review. The reply, received over EventBus between `onStart` and `onStop`, sends the user to the
 * messages screen that matches their user type.
 */
package net.elronia.mentorme.android.fragment.mentroship;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MentorshipActivity;
import net.elronia.mentorme.android.adapter.MentorsipRateMemberRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.ProfileDialog;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.model.api.MentorshipUserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MentorshipRateFragment extends BaseFragment implements MentorsipRateMemberRecyclerViewAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Used as the tag for both the profile dialog and the confirmation dialog.
     */
    public static final String TAG = MentorshipRateFragment.class.getName();
    @BindView(R.id.editMenteesRV)
    RecyclerView editMenteesRV;
    @BindView(R.id.editChatSRL)
    SwipeRefreshLayout editChatSRL;
    @BindView(R.id.codeTXT)
    TextView codeTXT;
    @BindView(R.id.submitBTN)
    TextView submitBTN;
    @BindView(R.id.rateTXT)
    TextView rateTXT;
    /**
     * Declared as a `TextView`; only its text is read, as the review body sent with the rating.
     */
    @BindView(R.id.rateET)
    TextView rateET;
    @BindView(R.id.rate1IV)
    ImageView rate1IV;
    @BindView(R.id.rate2IV)
    ImageView rate2IV;
    @BindView(R.id.rate3IV)
    ImageView rate3IV;
    @BindView(R.id.rate4IV)
    ImageView rate4IV;
    @BindView(R.id.rate5IV)
    ImageView rate5IV;


    private MentorshipActivity mentorshipActivity;

    /**
     * Saved and restored by the generated Icepick class. `rate` stays 0 until a star is tapped,
     * and `onClick` then sets it to 1 through 5.
     */
    @State
    int chat_id, rate;

    /**
     * The mentorship code given to `newInstance`; it is shown in `codeTXT`.
     */
    @State
    String code;


    private LinearLayoutManager menteesLLM;
    private MentorsipRateMemberRecyclerViewAdapter mentorshipMemberRecyclerViewAdapter;

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_rate;
    }

    public static MentorshipRateFragment newInstance(int chat_id, String code) {
        MentorshipRateFragment fragment = new MentorshipRateFragment();
        fragment.chat_id = chat_id;
        fragment.code = code;
        return fragment;
    }

    @Override
    public void onViewReady() {
        // The host must be a `MentorshipActivity` for this cast to succeed.
        mentorshipActivity = (MentorshipActivity) getContext();
        mentorshipActivity.hideInfo();
        mentorshipActivity.setTitle("Rate Mentorship");

        editChatSRL.setOnRefreshListener(this);
        editChatSRL.setColorSchemeResources(R.color.colorPrimary);
        setMembers();
        codeTXT.setText(code);
        rate1IV.setOnClickListener(this);
        rate2IV.setOnClickListener(this);
        rate3IV.setOnClickListener(this);
        rate4IV.setOnClickListener(this);
        rate5IV.setOnClickListener(this);
        submitBTN.setOnClickListener(this);

        // Must come after `setOnClickListener`, because Android's `View.setOnClickListener` makes
        // the view clickable again. This keeps submit inert until a star is chosen.
        submitBTN.setClickable(false);
    }

    private void setMembers() {
        menteesLLM = new LinearLayoutManager(getContext());
        mentorshipMemberRecyclerViewAdapter = new MentorsipRateMemberRecyclerViewAdapter(getContext());
        editMenteesRV.setLayoutManager(menteesLLM);
        editMenteesRV.setAdapter(mentorshipMemberRecyclerViewAdapter);
        editMenteesRV.setNestedScrollingEnabled(false);
        mentorshipMemberRecyclerViewAdapter.setClickListener(this);

    }

    /**
     * Only members are fetched here; this screen has no moderator list.
     */
    private void refreshList() {
        Mentorship.getDefault().allMember(getContext(), chat_id, editChatSRL);
    }


    /**
     * A reply with `isNext()` true appends a page and any other reply replaces the list; a failed
     * `status` leaves the list unchanged.
     */
    @Subscribe
    public void onResponse(Mentorship.CollectionMemberResponse response) {
        CollectionTransformer transformer = response.getData(CollectionTransformer.class);
        if (transformer.status) {
            if (response.isNext()) {
                mentorshipMemberRecyclerViewAdapter.addNewData(transformer.data);
            } else {
                mentorshipMemberRecyclerViewAdapter.setNewData(transformer.data);
            }
        }
    }

    /**
     * On failure it only shows the server message. On success it shows the message and starts the
     * messages screen, which requires the host to also be a `RouteActivity`.
     */
    @Subscribe
    public void onResponse(Mentorship.SendReviewResponse response) {
        BaseTransformer transformer = response.getData(BaseTransformer.class);
        if (transformer.status) {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);
            Log.e(">>>>>>>>>>>>>>>", UserData.getUserModel().type);
            // Only the exact string "mentee" goes to the mentee activity; any other type,
            // including a different letter case, goes to the mentor activity.
            if (UserData.getUserModel().type.equals("mentee")) {
                ((RouteActivity) getContext()).startMenteeActivity("messages");
            } else {
                ((RouteActivity) getContext()).startMentorActivity("messages");
            }
        } else {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replies posted while the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's info again on every resume, not only when the view is first built,
        // then reloads the members.
        mentorshipActivity.hideInfo();
        refreshList();
    }


    @Override
    public void onAvatarClick(MentorshipUserModel model) {
        // Opens the profile for any member; unlike the edit screen, no author-id check is made
        // here.
        ProfileDialog.newInstance(model.userId).show(getFragmentManager(), TAG);
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onClick(View v) {
        // Tapping star n selects stars 1 through n and clears the rest. For example, `rate3IV`
        // selects 1–3, clears 4–5, sets `rate` to 3 and labels it "Satisfying". Each star case
        // also enables submit.
        switch (v.getId()) {
            case R.id.rate1IV:
                rate1IV.setSelected(true);
                rate2IV.setSelected(false);
                rate3IV.setSelected(false);
                rate4IV.setSelected(false);
                rate5IV.setSelected(false);
                submitBTN.setClickable(true);
                rate = 1;
                rateTXT.setText("Fair");

                break;
            case R.id.rate2IV:
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(false);
                rate4IV.setSelected(false);
                rate5IV.setSelected(false);
                submitBTN.setClickable(true);
                rate = 2;
                rateTXT.setText("Good");

                break;
            case R.id.rate3IV:
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(true);
                rate4IV.setSelected(false);
                rate5IV.setSelected(false);
                submitBTN.setClickable(true);
                rate = 3;
                rateTXT.setText("Satisfying");

                break;
            case R.id.rate4IV:
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(true);
                rate4IV.setSelected(true);
                rate5IV.setSelected(false);
                submitBTN.setClickable(true);
                rate = 4;
                rateTXT.setText("Outstanding");

                break;
            case R.id.rate5IV:
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(true);
                rate4IV.setSelected(true);
                rate5IV.setSelected(true);
                submitBTN.setClickable(true);
                rate = 5;
                rateTXT.setText("Excellent");

                break;
            case R.id.submitBTN:
                // The dialog is shown with the child fragment manager. Only its OK button sends
                // anything; cancel and close do nothing, so the user can change the rating and
                // submit again.
                ConfirmationDialog.newInstance("Are you sure you want to submit this review?", "Yes", "No", new ConfirmationDialog.Listener() {
                    @Override
                    public void onOkClicked(Object data) {
                        // The rating and review text are read when OK is pressed, so any change
                        // made before confirming is included. The outcome arrives as a
                        // `SendReviewResponse` event.
                        Mentorship.getDefault().sendReview(getContext(), chat_id, rate, rateET.getText().toString());

                    }

                    @Override
                    public void onCancelClicked(Object data) {

                    }

                    @Override
                    public void onClose(Object data) {

                    }
                }).show(getChildFragmentManager(), TAG);


                break;
        }

    }

    /**
     * Required by the rate-member adapter's listener; it has no action on this screen.
     */
    @Override
    public void onMenteeClick(MentorshipUserModel model) {

    }
}
