/*
 * Lists the user's notifications in a paged RecyclerView inside Settings2Activity. refreshList
 * asks for the first page and onLoadMore asks for the next page, both through the same APIRequest.
 * Replies arrive as EventBus events in onResponse, which either appends a later page or resets
 * paging and replaces the list. The fragment is registered on the EventBus only between onStart
 * and onStop, so replies posted outside that window do not reach it. Tapping an item opens an
 * activity chosen by the item's type.
 */
package net.elronia.mentorme.android.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.Settings2Activity;
import net.elronia.mentorme.android.adapter.NotificationListRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.NotificationModel;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationFragment extends BaseFragment implements View.OnClickListener, NotificationListRecyclerViewAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener, EndlessRecyclerViewScrollListener.Callback {
    public static final String TAG = NotificationFragment.class.getName();
    @BindView(R.id.notificationRV)
    RecyclerView notificationRV;
    @BindView(R.id.notificationSRL)
    SwipeRefreshLayout notificationSRL;
    @BindView(R.id.commentPlaceholderCON)
    View commentPlaceholderCON;
    /**
     * Cast from the host context in onViewReady, so this fragment must be hosted by
     * Settings2Activity or the cast throws.
     */
    private Settings2Activity settings2Activity;
    private NotificationListRecyclerViewAdapter notificationListRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced on each refreshList; onLoadMore always pages the most recent request.
     */
    private APIRequest apiRequest;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onViewReady() {
        settings2Activity = (Settings2Activity) getContext();
        notificationSRL.setOnRefreshListener(this);
        notificationSRL.setColorSchemeResources(R.color.colorPrimary);
        setUpReactionListView();
        refreshList();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for the first page again, and its reply replaces the whole list.
        refreshList();
        settings2Activity.setTitle("NOTIFICATIONS");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so onResponse only runs while the fragment
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void setUpReactionListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        notificationListRecyclerViewAdapter = new NotificationListRecyclerViewAdapter(getContext());
        // The scroll listener calls back into onLoadMore on this fragment when the list nears its
        // end.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        notificationRV.addOnScrollListener(endlessRecyclerViewScrollListener);
        notificationRV.setLayoutManager(linearLayoutManager);
        notificationRV.setAdapter(notificationListRecyclerViewAdapter);
        notificationListRecyclerViewAdapter.setClickListener(this);
    }

    @Subscribe
    public void onResponse(User.NotificationResponse response) {
        // A reply whose status is false is dropped, and the list stays as it was.
        CollectionTransformer collectionTransformer = response.getData(CollectionTransformer.class);
        if (collectionTransformer.status) {
            // A next-page reply is appended. A first-page reply resets the scroll listener so
            // paging starts over, then replaces the adapter's data.
            if (response.isNext()) {
                notificationListRecyclerViewAdapter.addNewData(collectionTransformer.data);
                dd("data: " + collectionTransformer.data);
            } else {
                endlessRecyclerViewScrollListener.reset();
                notificationListRecyclerViewAdapter.setNewData(collectionTransformer.data);
                dd("data: " + collectionTransformer.data);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    private void refreshList() {
        apiRequest = User.getDefault().notificationAll(getContext(), notificationSRL);
        apiRequest.first();
    }

    @Override
    public void onItemClick(NotificationModel item) {
        // type is compared ignoring case, so "ARTICLE_COMMENT" opens the comment screen. Types
        // that match none of the four branches do nothing, and type must not be null.
        if (item.type.equalsIgnoreCase("article") || item.type.equalsIgnoreCase("article_reaction"))
            settings2Activity.startMyArticlesActivity("details", item.referenceId);
        else if (item.type.equalsIgnoreCase("article_comment"))
            settings2Activity.starArticleCommentActivity("comment", item.referenceId, "yes");
        else if (item.type.equalsIgnoreCase("chat"))
            settings2Activity.startChatActivity("chat", item.referenceId);
        else if (item.type.equalsIgnoreCase("mentorship"))
            settings2Activity.startMentorshipChatActivity("chat", item.referenceId);
    }

    @Override
    public void onLoadMore(int offset, int page) {
        // offset and page are not used; the APIRequest keeps its own page position from the last
        // refreshList.
        apiRequest.nextPage();
    }
}
