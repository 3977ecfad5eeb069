/*
 * Shows the profile of the user whose id is passed to newInstance, with that user's notifications
 * and mentorships. onViewReady hides the content behind a shimmer placeholder, sets up both lists
 * and requests the user. The results reach the three @Subscribe handlers only while the fragment
 * is registered with EventBus between onStart and onStop. The user response reveals the header and
 * scroll content, and the list responses either fill the adapters or toggle their placeholders.
 * The six package-private fields, id among them, are saved and restored through the matching
 * Icepick class.
 */
package net.elronia.mentorme.android.fragment.reui_mm.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Arrays;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.Profile2Activity;
import net.elronia.mentorme.android.adapter.NotificationListRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.reui.MentorshipRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.SearchMentorDialog;
import net.elronia.mentorme.android.dialog.reui.ViewFullImageDialog;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisitingMentee2Fragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, EndlessRecyclerViewScrollListener.Callback, SearchMentorDialog.Callback, MentorshipRecyclerViewAdapter.ClickListener {

    public static final String TAG = VisitingMentee2Fragment.class.getName();

    @BindView(R.id.scrollSV) NestedScrollView scrollSV;
    @BindView(R.id.mainBackButtonBTN) ImageView mainBackButtonBTN;
    @BindView(R.id.mainTitleTXT) TextView mainTitleTXT;
    @BindView(R.id.loadMorePB) ProgressBar loadMorePB;
    @BindView(R.id.notificationsRV) RecyclerView notificationRV;
    @BindView(R.id.mentorshipRV) RecyclerView mentorshipRV;
    @BindView(R.id.noMentorCON) View noMentorCON;
    @BindView(R.id.profileSRL) SwipeRefreshLayout profileSRL;
    @BindView(R.id.shimmerFL) ShimmerFrameLayout shimmerFL;
    @BindView(R.id.appBar) AppBarLayout appBar;

    @BindView(R.id.profileNavIMG) ImageView profileNavIMG;
    @BindView(R.id.bioTXT) TextView bioTXT;
    @BindView(R.id.locationTXT) TextView locationTXT;
    @BindView(R.id.nameTXT) TextView nameTXT;
    @BindView(R.id.collapsingToolbar) CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.searchMentorBTN) View searchMentorBTN;
    @BindView(R.id.viewAllBTN) View viewAllBTN;
    @BindView(R.id.myNotifsPlaceholder) TextView myNotifsPlaceholder;
    @BindView(R.id.myBlogTXT) TextView myBlogTXT;


    private LinearLayoutManager linearLayoutManager;
    private Profile2Activity profile2Activity;

    private MentorshipRecyclerViewAdapter mentorshipRecyclerViewAdapter;
    private NotificationListRecyclerViewAdapter notificationListAdapter;

    private APIRequest apiRequest;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Only used to reach newInstance in profileNavIMGClicked, which builds a new dialog for each
     * tap.
     */
    private ViewFullImageDialog viewFullImageDialog = ViewFullImageDialog.newInstance("");

    public String expertiseSTR = "";
    public List<String> items;
    private String profileURL = "";

    /**
     * These six fields are the ones the Icepick class saves and restores, so renaming one also
     * means changing its key there.
     */
    int categoryID;
    String category;
    String title;
    String content;
    String blogIMG;
    int id;

    @OnClick(R.id.viewAllBTN)
    void viewAllBTN() {
        profile2Activity.startSettings2Activity("notification", "");
    }

    @OnClick(R.id.searchMentorBTN)
    void onSearch() {
        SearchMentorDialog.newInstance(this).show(getFragmentManager(), TAG);
    }

    /**
     * The id is the only input to refreshList, so a fragment not built here visits whatever id is
     * left, 0 by default, unless state is restored.
     */
    public static VisitingMentee2Fragment newInstance(int id) {
        VisitingMentee2Fragment fragment = new VisitingMentee2Fragment();
        fragment.id = id;
        return fragment;
    }

    @Override public int onLayoutSet() { return R.layout.fragment_mentee_profile; }

    /**
     * The cast assumes the hosting context is a Profile2Activity; the back button, viewAll and
     * chat clicks all call through it.
     */
    @Override
    public void onViewReady() {
        profile2Activity = (Profile2Activity) getContext();
        myBlogTXT.setVisibility(View.GONE);
        viewAllBTN.setVisibility(View.GONE);
        notificationRV.setVisibility(View.GONE);
        mentorshipRV.setVisibility(View.GONE);
        appBar.setVisibility(View.GONE);
        scrollSV.setVisibility(View.GONE);
        shimmerFL.setVisibility(View.VISIBLE);

        // setNotifs must run before setMentorship. Both overwrite linearLayoutManager, and the
        // endless scroll listener must capture the notifications manager before that happens.
        setNotifs();
        setMentorship();
        refreshList();
        // Pull to refresh stays off until the user response arrives; that handler turns it back
        // on.
        profileSRL.setEnabled(false);
        appBar.setNestedScrollingEnabled(false);

        // Tint the title and back button, and toggle pull-to-refresh, as the toolbar collapses
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
            // collapses, so adding the toolbar height gives the height still visible. For example,
            // with a height of 600 and a minimum height of 56, the threshold is 280. An offset of
            // -400 leaves 200, below 280, so the bar counts as collapsed: primary colour, and no
            // refresh.
            verticalOffset += collapsingToolbar.getHeight();
            if (verticalOffset < ViewCompat.getMinimumHeight(collapsingToolbar) * 5) {
                mainTitleTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                mainBackButtonBTN.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                profileSRL.setEnabled(false);
            }
            else {
                profileSRL.setEnabled(true);
                profileSRL.setNestedScrollingEnabled(false);
                mainTitleTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mainBackButtonBTN.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            }
        });

    }

    /**
     * Wires pull to refresh to onRefresh and endless scrolling to onLoadMore, both on this
     * fragment.
     */
    public void setNotifs() {
        notificationListAdapter = new NotificationListRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());

        notificationRV.setLayoutManager(linearLayoutManager);
        notificationRV.setAdapter(notificationListAdapter);
        notificationRV.setNestedScrollingEnabled(false);

        profileSRL.setOnRefreshListener(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        notificationRV.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    /**
     * Each click on a mentorship row is routed to onItemClick, which opens the chat for that
     * mentorship.
     */
    public void setMentorship() {
        mentorshipRecyclerViewAdapter = new MentorshipRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());

        mentorshipRV.setNestedScrollingEnabled(false);
        mentorshipRV.setLayoutManager(linearLayoutManager);
        mentorshipRV.setAdapter(mentorshipRecyclerViewAdapter);
        mentorshipRecyclerViewAdapter.setClickListener(this::onItemClick);
    }

    public void refreshList() {
        User.getDefault()
                .visit(getContext(), profileSRL, id);
    }

    /**
     * user.info and user.info.data must be non-null. A null avatar passes null to Glide and leaves
     * profileURL empty, which makes tapping the avatar do nothing.
     */
    public void loadData(UserModel user) {
        Glide.with(getContext()).load(user.info.data.avatar != null ? user.info.data.avatar.fullPath : null)
                .thumbnail(0.1f)
                .apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray))
                .into(profileNavIMG);
        profileURL = user.info.data.avatar != null ? user.info.data.avatar.fullPath : "";

        nameTXT.setText(user.name);
        bioTXT.setText(user.description);
        locationTXT.setText(user.address1);
        expertiseSTR = user.specialty != null ? user.specialty : "";

        // The split trims whitespace around commas. For example, "Sales , Marketing,IT" gives
        // [Sales, Marketing, IT]. An empty specialty gives a single empty item, and so does a null
        // one.
        items = Arrays.asList(expertiseSTR.split("\\s*,\\s*"));
    }

    /**
     * A follow-up page is appended. Otherwise the endless listener is reset so that paging
     * restarts, and the list is replaced. The placeholder check uses the adapter's total after the
     * merge, and myBlogTXT serves as the header for this list.
     */
    @Subscribe
    public void onResponse(User.NotificationResponse response) {
        CollectionTransformer data = response.getData(CollectionTransformer.class);

        if (data.status) {
            if ( response.isNext() ) {
                notificationListAdapter.addNewData(data.data);
            } else {
                endlessRecyclerViewScrollListener.reset();
                notificationListAdapter.setNewData(data.data);
            }
            loadMorePB.setVisibility(View.GONE);
            if (notificationListAdapter.getData().size() == 0) {
                myBlogTXT.setVisibility(View.GONE);
                myNotifsPlaceholder.setVisibility(View.VISIBLE);
            } else {
                myBlogTXT.setVisibility(View.VISIBLE);
                myNotifsPlaceholder.setVisibility(View.GONE);
            }
        } else {
            ToastMessage.show(getActivity(), data.msg, ToastMessage.Status.FAILED);
        }
    }

    /**
     * The content is revealed and refresh is enabled whether or not the request succeeded, so a
     * failure shows an empty header along with the snackbar.
     */
    @Subscribe
    public void onResponse(User.UserResponse response) {
        SingleTransformer data = response.getData(SingleTransformer.class);

        shimmerFL.setVisibility(View.GONE);
        appBar.setVisibility(View.VISIBLE);
        scrollSV.setVisibility(View.VISIBLE);
        profileSRL.setEnabled(true);
        if (data.status) {
            loadData((UserModel) data.data);
        } else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    /**
     * The mentorship list and its empty-state container are shown in turn based on the adapter's
     * total after the merge. When status is false, nothing changes and no message is shown.
     */
    @Subscribe
    public void onResponse(Mentorship.MentorshipResponse response) {
        CollectionTransformer data = response.getData(CollectionTransformer.class);

        if (data.status) {
            if ( response.isNext() ) {
                mentorshipRecyclerViewAdapter.addNewData(data.data);
            } else {
                mentorshipRecyclerViewAdapter.setNewData(data.data);
            }
            if ( mentorshipRecyclerViewAdapter.getData().size() > 0 ) {
                mentorshipRV.setVisibility(View.VISIBLE);
                noMentorCON.setVisibility(View.GONE);
            } else {
                noMentorCON.setVisibility(View.VISIBLE);
                mentorshipRV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means a response arriving while the
        // fragment is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @OnClick(R.id.mainBackButtonBTN)
    void mainBackButtonBTNClicked() {
        profile2Activity.onBackPressed();
    }

    @OnClick(R.id.profileNavIMG)
    void profileNavIMGClicked() {
        Log.e("outside", "aa");
        // An empty URL, set when the user has no avatar or has not loaded yet, means the tap opens
        // nothing.
        if (!"".equals(profileURL)) {
            Log.e("inside", "aa");
            viewFullImageDialog.newInstance(profileURL).show(getFragmentManager(), viewFullImageDialog.TAG);
        }

    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    /**
     * A successful mentor search from the dialog reloads this profile.
     */
    @Override
    public void onSuccess() {
        refreshList();
    }

    @Override
    public void onItemClick(MentorshipModel model) {
        // Opens the chat screen for the tapped mentorship, keyed by the model's id.
        profile2Activity.startMentorshipChatActivity("chat", model.id);
    }
}
