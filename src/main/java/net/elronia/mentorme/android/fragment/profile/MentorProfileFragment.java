/*
 * Shows the signed-in user's profile in the mentor layout: header, editable description, ongoing
 * mentorships and notifications. refreshList sends three requests, and their replies return as
 * EventBus events. The onResponse overload whose parameter type matches the event handles each
 * one, but only between onStart and onStop, while the fragment is registered. Tapping a mentorship
 * or a notification opens a screen through MainActivity, with notifications routed by their type
 * string. The edit, done and cancel buttons move the description between read-only and edit
 * states, and each successful user reply resets it to read-only.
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
import net.elronia.mentorme.android.adapter.MyMenteesRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.NotificationRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.data.model.api.NotificationModel;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Unlike the mentee profile, there is no search button, and position and location stay visible.
 */
public class MentorProfileFragment extends BaseFragment implements
        View.OnClickListener, MyMenteesRecyclerViewAdapter.ClickListener,
        NotificationRecyclerViewAdapter.ClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = MentorProfileFragment.class.getName();

    public static MentorProfileFragment newInstance() {
        return new MentorProfileFragment();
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
     * so onViewReady has to have run first.
     */
    private MainActivity mainActivity;

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_my_profile;
    }

    @Override
    public void onViewReady() {
        mainActivity = (MainActivity)getContext();
        // onResume sets the title again, to "Profile".
        mainActivity.setTitle("My Profile");

        editBTN.setOnClickListener(this);

        setUpMenteesListView();
        setUpNotificationListView();

        profileSRL.setColorSchemeResources(R.color.colorPrimary);
        profileSRL.setOnRefreshListener(this);

        // The description starts read-only with no background, and done and cancel stay hidden
        // until editDescriptionBTN is pressed.
        descriptionET.setEnabled(false);
        descriptionET.setBackgroundResource(0);

        doneBTN.setVisibility(View.GONE);
        editDescriptionBTN.setOnClickListener(this);

        doneBTN.setOnClickListener(this);
        cancelBTN.setOnClickListener(this);

        cancelBTN.setVisibility(View.GONE);
        seeAllBTN.setOnClickListener(this);
    }

    /**
     * Sends three requests whose replies arrive later as UserResponse, MentorshipResponse and
     * NotificationResponse events. The swipe layout goes along with the first two, and nothing
     * here waits for the replies.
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
     * A further page (isNext) is appended and any other reply replaces the list. For example, a
     * first page of 4 followed by a next page of 1 gives 5 rows, and a fresh reply of 0 clears the
     * list. A failed reply is ignored.
     */
    @Subscribe
    public void onResponse(Mentorship.MentorshipResponse event) {
        CollectionTransformer theResult = event.getData(CollectionTransformer.class);

        if (theResult.status) {
            if (event.isNext()) {
                myMenteesRecyclerViewAdapter.addNewData(theResult.data);
            } else {
                myMenteesRecyclerViewAdapter.setNewData(theResult.data);
            }
            // The empty-state layout is shown only when there are no mentorships
            mentorshipLL.setVisibility(
                    myMenteesRecyclerViewAdapter
                            .getData().size() > 0
                            ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Created once in setUpMenteesListView and reused for every mentorship reply.
     */
    private LinearLayoutManager linearLayoutManager;
    private MyMenteesRecyclerViewAdapter myMenteesRecyclerViewAdapter;

    private void setUpMenteesListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        myMenteesRecyclerViewAdapter = new MyMenteesRecyclerViewAdapter(getContext());

        menteesRV.setLayoutManager(linearLayoutManager);
        menteesRV.setAdapter(myMenteesRecyclerViewAdapter);

        myMenteesRecyclerViewAdapter.setClickListener(this);
    }


    /**
     * The notification list's manager and adapter, created once in setUpNotificationListView.
     */
    private LinearLayoutManager notificationLLM;
    private NotificationRecyclerViewAdapter notificationRecyclerViewAdapter;

    private void setUpNotificationListView() {
        notificationLLM = new LinearLayoutManager(getContext());
        notificationRecyclerViewAdapter = new NotificationRecyclerViewAdapter(getContext());

        notificationRV.setLayoutManager(notificationLLM);
        notificationRV.setAdapter(notificationRecyclerViewAdapter);

        notificationRecyclerViewAdapter.setClickListener(this);
    }

    /**
     * Uses the same append-or-replace rule as mentorships. A failed reply is dropped without a
     * message.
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


    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so replies posted while the fragment is stopped
        // never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads all three lists every time the fragment is resumed.
        refreshList();
        mainActivity.profileActive();
        mainActivity.setTitle("Profile");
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
            case R.id.seeAllBTN:
                mainActivity.startSettingsActivity("notification", "");
                break;
            case R.id.editDescriptionBTN:
                descriptionET.setEnabled(true);
                doneBTN.setVisibility(View.VISIBLE);
                cancelBTN.setVisibility(View.VISIBLE);
                descriptionET.setBackgroundResource(R.drawable.bg_button);
                break;
            // Sends the edited text and clears only the background. The field stays editable until
            // a successful save leads to a UserResponse that locks it.
            case R.id.doneBTN:
                Auth.getDefault()
                        .description(getContext(), descriptionET.getText().toString());
                descriptionET.setBackgroundResource(0);
                break;
            // Leaves edit mode at once, then reloads so that the server's description overwrites
            // the unsaved edit.
            case R.id.cancelBTN:
                descriptionET.setEnabled(false);
                doneBTN.setVisibility(View.GONE);
                descriptionET.setBackgroundResource(0);
                cancelBTN.setVisibility(View.GONE);
                refreshList();
                break;
        }
    }

    /**
     * Success only calls refreshList, whose UserResponse refills and locks the description. Unlike
     * the mentee profile, nothing is stored through UserData and no success snackbar appears.
     * Failure shows the server message and leaves the field in edit mode.
     */
    @Subscribe
    public void onResponse(Auth.DescriptionResponse event) {
        SingleTransformer theResult = event.getData(SingleTransformer.class);

        if (theResult.status) {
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

    /**
     * On success, fills the header and locks the description with done and cancel hidden, which
     * also ends any edit in progress. On failure, the server message is shown in an error
     * snackbar.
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

            // The placeholder shows until the avatar arrives, and fit with centerCrop fills the
            // view's bounds.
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
     * Routes by type, ignoring case. "article" and "article_reaction" open the article details,
     * "article_comment" opens its comments with "yes", "chat" opens a chat and "mentorship" a
     * mentorship chat, each with referenceId. Any other type does nothing. For example,
     * "ARTICLE_COMMENT" reaches starArticleCommentActivity.
     */
    @Override
    public void onItemClick(NotificationModel notificationModel) {
        if (notificationModel.type.equalsIgnoreCase("article")
                || notificationModel.type.equalsIgnoreCase("article_reaction")) {
            mainActivity.startMyArticlesActivity("details", notificationModel.referenceId);
        } else if (notificationModel.type.equalsIgnoreCase("article_comment")) {
            mainActivity.starArticleCommentActivity("comment", notificationModel.referenceId, "yes");
        } else if (notificationModel.type.equalsIgnoreCase("chat")) {
            mainActivity.startChatActivity("chat", notificationModel.referenceId);
        } else if (notificationModel.type.equalsIgnoreCase("mentorship")) {
            mainActivity.startMentorshipChatActivity("chat",notificationModel.referenceId);
        }
    }

    /**
     * Overloads onClick(View). This overload is the mentees adapter's ClickListener and opens the
     * mentorship chat by its id.
     */
    @Override
    public void onClick(MentorshipModel mentorshipModel) {
        mainActivity.startMentorshipChatActivity("chat",mentorshipModel.id);
    }

    /**
     * A swipe reloads the same three requests as onResume.
     */
    @Override
    public void onRefresh() {
        refreshList();
    }
}
