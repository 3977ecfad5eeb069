/*
 * Shows the members and moderators of one mentorship chat in two lists and lets the user complete
 * the mentorship. Once the view is ready it builds both adapters. On each resume and each
 * swipe-to-refresh it requests both lists for `chat_id` through `Mentorship`. The replies arrive
 * as EventBus events, which reach the fragment only while it is registered between `onStart` and
 * `onStop`. Tapping the complete button asks for confirmation and sends the complete request; a
 * successful reply hands `chat_id` and the returned code to the activity's rate screen.
 */
package net.elronia.mentorme.android.fragment.mentroship;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MentorshipActivity;
import net.elronia.mentorme.android.adapter.MentorsipMemberRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.MentoshipModeratorRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.ProfileDialog;
import net.elronia.mentorme.data.model.api.MentorshipUserModel;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MentorshipEditFragment extends BaseFragment implements View.OnClickListener, MentorsipMemberRecyclerViewAdapter.ClickListener, MentoshipModeratorRecyclerViewAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used as the fragment-manager tag when a profile dialog is shown.
     */
    public static final String TAG = MentorshipEditFragment.class.getName();


    @BindView(R.id.editMenteesRV)
    RecyclerView editMenteesRV;
    @BindView(R.id.editChatModeratorRV)
    RecyclerView editChatModeratorRV;
    @BindView(R.id.editChatSRL)
    SwipeRefreshLayout editChatSRL;

    @BindView(R.id.completeBTN)
    TextView completeBTN;

    /**
     * Set in `onViewReady`; `onResume` calls it, so it relies on `onViewReady` having run first.
     */
    private MentorshipActivity chatActivity;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager menteesLLM;
    private MentoshipModeratorRecyclerViewAdapter mentorshipModeratorRecyclerViewAdapter;
    private MentorsipMemberRecyclerViewAdapter mentorshipMemberRecyclerViewAdapter;

    /**
     * Saved and restored by the generated Icepick class; every member, moderator and complete
     * request sends this id.
     */
    @State
    int chat_id;

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_edit_mentorship;
    }

    /**
     * Stores the chat id on the new instance directly; nothing else here sets it.
     */
    public static MentorshipEditFragment newInstance(int chat_id) {
        MentorshipEditFragment fragment = new MentorshipEditFragment();
        fragment.chat_id = chat_id;
        return fragment;
    }

    @Override
    public void onViewReady() {
        // The host must be a `MentorshipActivity`, otherwise this cast throws
        // `ClassCastException`.
        chatActivity = (MentorshipActivity) getContext();
        // Both adapters are created here, before `onResume` calls `refreshList`, because the
        // response handlers write into them.
        setModerator();
        setMembers();
        completeBTN.setOnClickListener(this);
        editChatSRL.setOnRefreshListener(this);
        editChatSRL.setColorSchemeResources(R.color.colorPrimary);
    }

    /**
     * Sends two independent requests and passes the swipe layout with each; their replies come
     * back separately as the two collection events.
     */
    private void refreshList() {
        Mentorship.getDefault().allMember(getContext(), chat_id, editChatSRL);
        Mentorship.getDefault().allModerator(getContext(), chat_id, editChatSRL);
    }

    @Override
    public void onResume() {
        super.onResume();
        chatActivity.setTitle("Mentorship Settings");
        chatActivity.hideInfo();
        refreshList();
    }

    private void setMembers() {
        menteesLLM = new LinearLayoutManager(getContext());
        mentorshipMemberRecyclerViewAdapter = new MentorsipMemberRecyclerViewAdapter(getContext());
        editMenteesRV.setLayoutManager(menteesLLM);
        editMenteesRV.setAdapter(mentorshipMemberRecyclerViewAdapter);
        editMenteesRV.setNestedScrollingEnabled(false);
        mentorshipMemberRecyclerViewAdapter.setClickListener(this);

    }

    private void setModerator() {
        layoutManager = new LinearLayoutManager(getContext());
        mentorshipModeratorRecyclerViewAdapter = new MentoshipModeratorRecyclerViewAdapter(getContext());
        editChatModeratorRV.setLayoutManager(layoutManager);
        editChatModeratorRV.setAdapter(mentorshipModeratorRecyclerViewAdapter);
        editChatModeratorRV.setNestedScrollingEnabled(false);
        mentorshipModeratorRecyclerViewAdapter.setClickListener(this);

    }

    /**
     * Handles the moderator list. A reply with `isNext()` true appends a further page, and any
     * other reply replaces the whole list. A reply whose `status` is false leaves the list
     * unchanged.
     */
    @Subscribe
    public void onResponse(Mentorship.CollectionModeratorResponse response) {
        CollectionTransformer transformer = response.getData(CollectionTransformer.class);
        if (transformer.status) {
            if (response.isNext()) {
                mentorshipModeratorRecyclerViewAdapter.addNewData(transformer.data);
            } else {
                mentorshipModeratorRecyclerViewAdapter.setNewData(transformer.data);
            }
        }
    }

    /**
     * On success, shows the server message and opens the rate screen with this chat id and the
     * `mentorship_code` from the reply; on failure, shows only the message.
     */
    @Subscribe
    public void onResponse(Mentorship.CompleteResponse response) {
        BaseTransformer transformer = response.getData(BaseTransformer.class);
        if (transformer.status) {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);
            chatActivity.opeRateFragment(chat_id, transformer.mentorship_code);
        } else {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
        }
    }


    /**
     * Same paging rule as the moderator handler, applied to the member adapter.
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

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts here and ends in `onStop`, so replies posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Only the complete button is routed here; clicks from any other view fall through with no
        // action.
        switch (v.getId()) {
            case R.id.completeBTN:
                showAlert();
                break;
        }
    }

    /**
     * Nothing is sent until YES is pressed; because the dialog is cancelable, NO, back or an
     * outside tap dismisses it with no request.
     */
    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Are you sure you want to complete this mentorship?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The result is not returned here; it arrives later as a
                        // `CompleteResponse` event.
                        Mentorship.getDefault().complete(getContext(), chat_id);
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.create().show();
    }

    /**
     * Required by the member adapter's listener; it has no action on this screen.
     */
    @Override
    public void onMenteeClick(MentorshipUserModel model) {

    }

    @Override
    public void onAvatarClick(MentorshipUserModel model) {
        // Avatars whose author id equals 1 do not open a profile dialog.
        if (model.author.data.id != 1) {
            // The check above reads the author id, but the dialog is opened for the model's
            // `userId`.
            ProfileDialog.newInstance(model.userId).show(getFragmentManager(), TAG);
        }
    }

    /**
     * Swipe-to-refresh re-requests both lists, the same as a resume does.
     */
    @Override
    public void onRefresh() {
        refreshList();
    }
}
