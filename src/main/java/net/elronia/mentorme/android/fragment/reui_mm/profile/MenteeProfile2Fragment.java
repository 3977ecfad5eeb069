/*
 * Shows a mentee's profile screen: a shimmer placeholder until the notification response arrives,
 * then the profile header, the ongoing mentorships and a short notification list. refreshList
 * fires three requests whose results come back as EventBus events to the @Subscribe handlers,
 * which fill the header, the mentorship adapter and the notification adapter. The fragment is
 * registered on the bus only between onStart and onStop. Pull-to-refresh and the search dialog's
 * success callback both rerun refreshList, while clicks hand off to the host activity or open
 * dialogs.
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

/**
 * Serves as its own swipe refresh, load-more, search dialog and mentorship click listener, so each
 * of those callbacks lands in a method below.
 */
public class MenteeProfile2Fragment extends BaseFragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        EndlessRecyclerViewScrollListener.Callback,
        SearchMentorDialog.Callback,
        MentorshipRecyclerViewAdapter.ClickListener
{
    /**
     * Used as the fragment manager tag when the search dialog is shown.
     */
    public final static String TAG = MenteeProfile2Fragment.class.getName();

    @BindView(R.id.mainBackButtonBTN)
    ImageView mainBackButtonBTN;

    @BindView(R.id.scrollSV)
    NestedScrollView scrollSV;

    @BindView(R.id.mainTitleTXT)
    TextView mainTitleTXT;

    @BindView(R.id.notificationsRV)
    RecyclerView notificationRV;

    @BindView(R.id.mentorshipRV)
    RecyclerView mentorshipRV;

    @BindView(R.id.profileSRL)
    SwipeRefreshLayout profileSRL;

    @BindView(R.id.profileNavIMG)
    ImageView profileNavIMG;

    @BindView(R.id.nameTXT)
    TextView nameTXT;

    @BindView(R.id.bioTXT)
    TextView bioTXT;

    @BindView(R.id.locationTXT)
    TextView locationTXT;

    @BindView(R.id.loadMorePB)
    ProgressBar loadMorePB;

    @BindView(R.id.myBlogTXT)
    TextView myBlogTXT;

    @BindView(R.id.shimmerFL)
    ShimmerFrameLayout shimmerFL;

    @BindView(R.id.myNotifsPlaceholder)
    TextView myNotifsPlaceholder;

    @BindView(R.id.noMentorCON)
    View noMentorCON;

    @BindView(R.id.searchMentorBTN)
    View searchMentorBTN;

    @OnClick(R.id.searchMentorBTN)
    void onSearch()
    {
        // Passing this as the dialog callback means a successful search calls onSuccess, which
        // reloads everything.
        SearchMentorDialog.newInstance(this).show(getFragmentManager(), TAG);
    }

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;

    private MentorshipRecyclerViewAdapter mentorshipRecyclerViewAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Shared by setNotifs and setMentorship; the second call overwrites it, so after onViewReady
     * it holds the mentorship list's manager while the endless scroll listener keeps the
     * notification one.
     */
    private LinearLayoutManager linearLayoutManager;
    private NotificationListRecyclerViewAdapter notificationListAdapter;

    /**
     * Set by casting the context in onViewReady, so the fragment must be hosted by
     * Profile2Activity; the click handlers call into it.
     */
    private Profile2Activity profile2Activity;
    /**
     * Holds the notification request built by the latest refreshList call; each refresh replaces
     * it.
     */
    private APIRequest apiRequest;

    /**
     * Specialties split from expertiseSTR by loadData; null until the first successful profile
     * response.
     */
    public List<String> items;
    public String expertiseSTR = "";
    /**
     * Full avatar path, or empty when the profile has none; an empty value stops the avatar click
     * from opening the viewer.
     */
    private String profileURL = "";

    /**
     * Written and read directly by the $$Icepick companion, which saves these five fields to the
     * state bundle and restores them.
     */
    String blogIMG;
    int categoryID;
    String category;
    String title;
    String content;

    @OnClick(R.id.viewAllBTN)
    void viewAllBTN()
    {
        // Asks the host activity to open settings, passing "notification" and an empty string.
        profile2Activity.startSettings2Activity("notification","");
    }

    /**
     * Built with an empty URL; newInstance is static, so the avatar click builds a fresh dialog
     * with the real URL rather than reusing this one.
     */
    private ViewFullImageDialog viewFullImageDialog = ViewFullImageDialog.newInstance("");

    public static MenteeProfile2Fragment newInstance()
    {
        MenteeProfile2Fragment fragment = new MenteeProfile2Fragment();


        return fragment;
    }

    @Override
    public int onLayoutSet()
    {
        return R.layout.fragment_mentee_profile;
    }

    /**
     * Hides the app bar and content behind the shimmer until the first notification response
     * reveals them.
     */
    @Override
    public void onViewReady()
    {
        profile2Activity = (Profile2Activity) getContext();

        appBar.setVisibility(View.GONE);
        scrollSV.setVisibility(View.GONE);
        shimmerFL.setVisibility(View.VISIBLE);

        // Adapters and the scroll listener are created before refreshList sends requests, so the
        // response handlers find them in place.
        setNotifs();
        setMentorship();
        refreshList();

        // Pull-to-refresh stays off until the first notification response or an expanded app bar
        // turns it on.
        profileSRL.setEnabled(false);
        appBar.setNestedScrollingEnabled(false);



        // Tint the toolbar items and toggle pull-to-refresh depending on how far the app bar is collapsed
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {

                // verticalOffset is zero when expanded and grows negative while collapsing, so the
                // sum is the visible toolbar height. With height 600 and minimum height 56 the
                // threshold is 280: an offset of -400 leaves 200, switching to primary colors and
                // disabling refresh, while -100 leaves 500 and restores white and refresh.
                if(( verticalOffset + collapsingToolbar.getHeight()) < ViewCompat.getMinimumHeight(collapsingToolbar) * 5)
                {
                    mainTitleTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    mainBackButtonBTN.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    profileSRL.setEnabled(false);

                }
                else
                {
                    profileSRL.setEnabled(true);
                    profileSRL.setNestedScrollingEnabled(false);
                    mainTitleTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    mainBackButtonBTN.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                }
            }
        });
    }

    /**
     * Wires the notification list and also registers this fragment as the swipe refresh listener.
     * The endless scroll listener reports to onLoadMore, which does nothing, so only the first
     * page is shown.
     */
    public void setNotifs()
    {
        notificationListAdapter = new NotificationListRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        notificationRV.setLayoutManager(linearLayoutManager);
        notificationRV.setAdapter(notificationListAdapter);
        // With nested scrolling off the list moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        notificationRV.setNestedScrollingEnabled(false);

        profileSRL.setOnRefreshListener(this);

        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        notificationRV.addOnScrollListener(endlessRecyclerViewScrollListener);

    }

    public void setMentorship()
    {
        mentorshipRecyclerViewAdapter = new MentorshipRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        mentorshipRV.setNestedScrollingEnabled(false);
        mentorshipRV.setLayoutManager(linearLayoutManager);
        mentorshipRV.setAdapter(mentorshipRecyclerViewAdapter);
        // The method reference routes item clicks to onItemClick, which opens the chat for that
        // mentorship.
        mentorshipRecyclerViewAdapter.setClickListener(this::onItemClick);
    }

    /**
     * Fetches the profile, the ongoing mentorships and the first page of notifications, three per
     * page; results arrive as UserResponse, MentorshipResponse and NotificationResponse events.
     */
    public void refreshList()
    {
        User.getDefault().user(getContext(), profileSRL);
        Mentorship.getDefault().mentorshipOngoing(getContext(), profileSRL);
        // setPerPage returns the request, so it can be kept in apiRequest and then sent with
        // first().
        apiRequest = User.getDefault().notificationAll(getContext(), profileSRL).setPerPage(3);
        apiRequest.first();
    }


    /**
     * A missing avatar leaves the image on its placeholder; a missing specialty is treated as empty.
     */
    public void loadData(UserModel userModel)
    {
        // thumbnail(0.1f) shows a tenth-size preview while the full image loads; gray covers both
        // the wait and any failure, including a null URL.
        Glide
                .with(getContext())
                .load(userModel.info.data.avatar != null ? userModel.info.data.avatar.fullPath : null)
                .thumbnail(0.1f)
                .apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray))
                .into(profileNavIMG);

        // Kept separately so the avatar click can open the full-size viewer.
        profileURL =  userModel.info.data.avatar != null ? userModel.info.data.avatar.fullPath : "";

        nameTXT.setText(userModel.name);
        bioTXT.setText(userModel.description);
        locationTXT.setText(userModel.address1);

        expertiseSTR = userModel.specialty != null ? userModel.specialty : "";

        // Splits on commas and trims the whitespace around them: "Java , Android,UI" gives [Java,
        // Android, UI]. An empty specialty yields one empty entry, and the resulting list is
        // fixed-size.
        items = Arrays.asList(expertiseSTR.split("\\s*,\\s*"));

    }


    /**
     * Does nothing, so reaching the end of the notifications never requests another page.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount)
    {
    }

    /**
     * Any response swaps the shimmer for content and enables refresh; on failure a toast also
     * appears.
     */
    @Subscribe
    public void onResponse(User.NotificationResponse event)
    {
        CollectionTransformer transformer = event.getData(CollectionTransformer.class);

        shimmerFL.setVisibility(View.GONE);
        appBar.setVisibility(View.VISIBLE);
        scrollSV.setVisibility(View.VISIBLE);
        profileSRL.setEnabled(true);

        if(transformer.status)
        {
            // A next-page result is appended; otherwise the data is replaced and the endless
            // scroll listener is reset to match the fresh list.
            if(event.isNext())
                notificationListAdapter.addNewData(transformer.data);
            else
            {
                endlessRecyclerViewScrollListener.reset();
                notificationListAdapter.setNewData(transformer.data);
            }

            loadMorePB.setVisibility(View.GONE);

            // An empty list hides the section heading and shows the placeholder text instead.
            if (notificationListAdapter.getData().size() == 0)
            {
                myBlogTXT.setVisibility(View.GONE);
                myNotifsPlaceholder.setVisibility(View.VISIBLE);
            }
            else
            {
                myBlogTXT.setVisibility(View.VISIBLE);
                myNotifsPlaceholder.setVisibility(View.GONE);
            }

        }
        else
        {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Subscribe
    public void onResponse(User.UserResponse event)
    {
        // A successful profile fills the header through loadData; a failure shows an error
        // snackbar with the server message.
        SingleTransformer transformer = event.getData(SingleTransformer.class);


        if (transformer.status)
        {
            loadData((UserModel) transformer.data);
        }
        else
        {
            // The snackbar is set up through a chain of static calls on the library class, ending
            // with show().
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(transformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    /**
     * Answers the mentorship request of refreshList. A failed response is ignored silently.
     */
    @Subscribe
    public void onResponse(Mentorship.MentorshipResponse event)
    {
        CollectionTransformer transformer = event.getData(CollectionTransformer.class);


        if(transformer.status)
        {
                // Appends for a next page, otherwise replaces the list; unlike the notification
                // handler, no scroll listener is reset here.
                if(event.isNext())
                mentorshipRecyclerViewAdapter.addNewData(transformer.data);
            else
                mentorshipRecyclerViewAdapter.setNewData(transformer.data);

            // Exactly one of the list and the no-mentor container is visible after each successful
            // response.
            if (mentorshipRecyclerViewAdapter.getData().size() > 0)
            {
                mentorshipRV.setVisibility(View.VISIBLE);
                noMentorCON.setVisibility(View.GONE);
            }
            else
            {
                noMentorCON.setVisibility(View.VISIBLE);
                mentorshipRV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Registering in onStart and unregistering in onStop means responses posted while the
        // fragment is stopped do not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStop()
    {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @OnClick(R.id.mainBackButtonBTN)
    void mainBackButtonBTNClicked()
    {
        profile2Activity.onBackPressed();
    }

    @OnClick(R.id.profileNavIMG)
    void profileNavIMGClicked()
    {
        Log.e("outside", "aa");
        // Opens the viewer only when loadData found an avatar path.
        if(profileURL != null && !profileURL.equals(""))
        {
            Log.e("inside", "aa");
            viewFullImageDialog.newInstance(profileURL).show(getFragmentManager(), ViewFullImageDialog.TAG);
        }
    }

    @Override
    public void onRefresh()
    {
        refreshList();
    }

    @Override
    public void onSuccess()
    {
        // Called by the search mentor dialog on success; reloads all three sections.
        refreshList();
    }

    @Override
    public void onItemClick(MentorshipModel mentorshipModel)
    {
        // Passes "chat" and the mentorship id to the host activity to open that conversation.
        profile2Activity.startMentorshipChatActivity("chat",mentorshipModel.id);
    }
}
