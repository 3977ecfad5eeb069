/*
 * Shows the signed-in user's profile in the mentee layout: name, avatar, an editable description,
 * a list of ongoing mentorships and a list of notifications. Each resume, swipe, cancel or saved
 * description calls refreshList, which sends three requests. Their replies come back as EventBus
 * events, and the onResponse overload whose parameter type matches the event handles each one.
 * Replies reach the fragment only between onStart and onStop, while it is registered. The edit,
 * done and cancel buttons move the description between read-only and edit states, and every
 * successful user reply puts it back to read-only.
 */
package net.elronia.mentorme.android.fragment.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.adapter.MyMentorRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.NotificationRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.SearchMentorDialog;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.data.model.api.NotificationModel;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One instance serves as click listener for the buttons and both adapters, as refresh listener for
 * the swipe layout and as callback for the search dialog it opens.
 */
public class MenteeProfileFragment extends BaseFragment implements
        View.OnClickListener, MyMentorRecyclerViewAdapter.ClickListener,
        NotificationRecyclerViewAdapter.ClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        SearchMentorDialog.Callback {

    /**
     * Used as the fragment-manager tag when SearchMentorDialog is shown.
     */
    public static final String TAG = MenteeProfileFragment.class.getName();

    public static MenteeProfileFragment newInstance() {
        return new MenteeProfileFragment();
    }

    @BindView(R.id.editBTN)
    View editBTN;

    @BindView(R.id.nameTXT)
    TextView nameTXT;

    @BindView(R.id.positionTXT)
    TextView positionTXT;

    @BindView(R.id.locationTXT)
    TextView locationTXT;

    @BindView(R.id.avatarCIV)
    ImageView avatarCIV;

    @BindView(R.id.notificationRV)
    RecyclerView notificationRV;

    @BindView(R.id.menteesRV)
    RecyclerView menteesRV;

    @BindView(R.id.profileSRL)
    SwipeRefreshLayout profileSRL;

    @BindView(R.id.mentoshipLL)
    LinearLayout mentorshipLL;

    @BindView(R.id.searchBTN)
    TextView searchBTN;

    @BindView(R.id.seeAllBTN)
    TextView seeAllBTN;

    @BindView(R.id.editDescriptionBTN)
    View editDescriptionBTN;

    @BindView(R.id.descriptionET)
    EditText descriptionET;

    @BindView(R.id.doneBTN)
    TextView doneBTN;

    @BindView(R.id.cancelBTN)
    TextView cancelBTN;

    /**
     * Host activity, cast from getContext in onViewReady. onResume and the click handlers use it,
     * so it must be set before they run, and the cast needs the fragment to be hosted by
     * MainActivity.
     */
    private MainActivity mainActivity;

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_my_profile_mentee;
    }

    @Override
    public void onViewReady() {
        mainActivity = (MainActivity)getContext();

        editBTN.setOnClickListener(this);

        setUpMenteesListView();
        setUpNotificationListView();
        searchBTN.setOnClickListener(this);

        profileSRL.setColorSchemeResources(R.color.colorPrimary);
        profileSRL.setOnRefreshListener(this);

        // The description starts read-only with no background; only editDescriptionBTN switches it
        // into edit mode.
        descriptionET.setEnabled(false);
        descriptionET.setBackgroundResource(0);

        doneBTN.setVisibility(View.GONE);
        cancelBTN.setVisibility(View.GONE);
        cancelBTN.setOnClickListener(this);

        editDescriptionBTN.setOnClickListener(this);
        doneBTN.setOnClickListener(this);

        seeAllBTN.setOnClickListener(this);

        // Position and location stay hidden in this layout, even though onResponse(UserResponse)
        // still writes their text.
        locationTXT.setVisibility(View.GONE);
        positionTXT.setVisibility(View.GONE);
    }



    /**
     * Sends three requests whose replies arrive later as UserResponse, MentorshipResponse and
     * NotificationResponse events. Nothing here waits for them, so this method does not fix the
     * order the replies arrive in. The swipe layout goes along with the first two requests.
     */
    private void refreshList() {
        User.getDefault()
                .user(getContext(), profileSRL);
        Mentorship.getDefault()
                .mentorshipOngoing(getContext(), profileSRL);
        User.getDefault()
                .notification(getContext());
    }

    /**
     * Created once in setUpMenteesListView; every mentorship reply reuses the same adapter.
     */
    private LinearLayoutManager linearLayoutManager;
    private MyMentorRecyclerViewAdapter myMentorRecyclerViewAdapter;

    private void setUpMenteesListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        myMentorRecyclerViewAdapter = new MyMentorRecyclerViewAdapter(getContext());

        menteesRV.setLayoutManager(linearLayoutManager);
        menteesRV.setAdapter(myMentorRecyclerViewAdapter);
        menteesRV.setNestedScrollingEnabled(false);

        myMentorRecyclerViewAdapter.setClickListener(this);
    }

    /**
     * isNext marks a further page, whose rows are appended; any other reply replaces the list. For
     * example, a first page of 3 followed by a next page of 2 leaves 5 rows. A fresh reply of 0
     * empties the list. A failed reply is ignored and the old rows stay.
     */
    @Subscribe
    public void onResponse(Mentorship.MentorshipResponse event) {
        CollectionTransformer theResult = event.getData(CollectionTransformer.class);

        if (theResult.status) {
            if (event.isNext()) {
                myMentorRecyclerViewAdapter.addNewData(theResult.data);
            } else {
                myMentorRecyclerViewAdapter.setNewData(theResult.data);
            }
            // The empty-state layout is shown only when there are no mentorships
            mentorshipLL.setVisibility(myMentorRecyclerViewAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        }
    }


    private LinearLayoutManager notificationLLM;
    private NotificationRecyclerViewAdapter notificationRecyclerViewAdapter;

    private void setUpNotificationListView() {
        notificationLLM = new LinearLayoutManager(getContext());
        notificationRecyclerViewAdapter = new NotificationRecyclerViewAdapter(getContext());

        notificationRV.setLayoutManager(notificationLLM);
        notificationRV.setAdapter(notificationRecyclerViewAdapter);

        notificationRecyclerViewAdapter.setClickListener(this);

        notificationRV.setNestedScrollingEnabled(false);
    }

    /**
     * Uses the same append-or-replace rule for notifications. There is no empty state here, and a
     * failed reply is dropped without a message.
     */
    @Subscribe
    public void onResponse(User.NotificationResponse event) {
        CollectionTransformer theResult = event.getData(CollectionTransformer.class);

        if (theResult.status) {
            if (event.isNext()) {
                notificationRecyclerViewAdapter.addNewData(theResult.data);
            } else {
                notificationRecyclerViewAdapter.setNewData(theResult.data);
            }
        }
    }

    /**
     * On success, fills the header from the returned UserModel and resets the description to
     * read-only with done and cancel hidden. This reply therefore also ends an edit and overwrites
     * unsaved text. On failure, the server message is shown in an error snackbar.
     */
    @Subscribe
    public void onResponse(User.UserResponse event) {
        SingleTransformer theResult = event.getData(SingleTransformer.class);

        if (theResult.status) {
            nameTXT.setText(((UserModel)theResult.data).name);
            positionTXT.setText(((UserModel)theResult.data).specialty);
            locationTXT.setText(((UserModel)theResult.data).city);
            descriptionET.setText(((UserModel)theResult.data).description);
            descriptionET.setEnabled(false);
            doneBTN.setVisibility(View.GONE);
            cancelBTN.setVisibility(View.GONE);

            // Loads the avatar from info.data.avatar.fullPath. The placeholder shows until the
            // image arrives, and fit with centerCrop scales the image to fill the view's bounds.
            Picasso.with(getContext())
                    .load(((UserModel)theResult.data).info.data.avatar.fullPath)
                    .placeholder(R.drawable.placeholder_avatar)
                    .centerCrop()
                    .fit()
                    .into(avatarCIV);
        } else {
            Snackbar.with(getContext(), null)
                    .type(Type.ERROR)
                    .message(theResult.msg)
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.LEFT)
                    .show();
        }
    }

    /**
     * Handles the reply to the save sent by doneBTN. On success, the returned user is stored
     * through UserData.insert, a success snackbar appears, and refreshList reloads the page; the
     * resulting UserResponse locks the field again. On failure, the field stays editable with done
     * and cancel still visible.
     */
    @Subscribe
    public void onResponse(Auth.DescriptionResponse event) {
        SingleTransformer theResult = event.getData(SingleTransformer.class);

        if (theResult.status) {
            UserData.insert((UserModel)theResult.data);
            Snackbar.with(getContext(), null)
                    .type(Type.SUCCESS)
                    .message(theResult.msg)
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.LEFT)
                    .show();
            refreshList();
        } else {
            Snackbar.with(getContext(), null)
                    .type(Type.ERROR)
                    .message(theResult.msg)
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.LEFT)
                    .show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop. Replies posted while the fragment is stopped are
        // not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads everything each time the fragment returns to the foreground.
        refreshList();
        mainActivity.setTitle("Profile");
        mainActivity.profileActive();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // A single listener serves every button, so the handler branches on the view id.
        switch (v.getId()) {
            case R.id.editBTN:
                mainActivity.startSettingsActivity("edit", "");
                break;
            case R.id.searchBTN:
                // The fragment passes itself as the dialog's SearchMentorDialog.Callback.
                SearchMentorDialog
                        .newInstance(this)
                        .show(getFragmentManager(), TAG);
                break;
            case R.id.seeAllBTN:
                mainActivity.startSettingsActivity("notification", "");
                break;
            case R.id.editDescriptionBTN:
                descriptionET.setEnabled(true);
                doneBTN.setVisibility(View.VISIBLE);
                cancelBTN.setVisibility(View.VISIBLE);
                descriptionET.setBackgroundResource(R.drawable.bg_button);
                break;
            // Sends the edited text and clears only the background. The field stays enabled, with
            // done and cancel visible, until a UserResponse arrives after a successful save.
            case R.id.doneBTN:
                Auth.getDefault()
                        .description(getContext(), descriptionET.getText().toString());
                descriptionET.setBackgroundResource(0);
                break;
            // Leaves edit mode at once, then reloads the user so that the server's description
            // replaces the unsaved text.
            case R.id.cancelBTN:
                descriptionET.setEnabled(false);
                doneBTN.setVisibility(View.GONE);
                cancelBTN.setVisibility(View.GONE);
                descriptionET.setBackgroundResource(0);
                refreshList();
                break;
        }
    }

    /**
     * Opens the chat for the tapped mentorship, using its id.
     */
    @Override
    public void onItemClick(MentorshipModel mentorshipModel) {
        mainActivity.startMentorshipChatActivity("chat",mentorshipModel.id);
    }

    @Override
    public void onItemClick(NotificationModel notificationModel) {
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onSuccess() {

    }
}
