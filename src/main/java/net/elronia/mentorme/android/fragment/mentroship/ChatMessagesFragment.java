/*
 * Lists mentorships in a RecyclerView with pull-to-refresh and endless scrolling. Each resume or
 * swipe builds a fresh APIRequest and asks for its first page, and scrolling near the end asks
 * that request for its next page. Responses arrive over EventBus only while the fragment is
 * started. A next-page response appends to the list, while a first-page response replaces it and
 * resets the scroll listener. A view is shown in place of an empty list, and tapping a row opens
 * that mentorship's chat in the RouteActivity host.
 */
package net.elronia.mentorme.android.fragment.mentroship;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.MyMentorRecyclerViewAdapter;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatMessagesFragment extends BaseFragment implements MyMentorRecyclerViewAdapter.ClickListener,
    EndlessRecyclerViewScrollListener.Callback, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = ChatMessagesFragment.class.getName();

    @BindView(R.id.inboxRV) RecyclerView inboxRV;
    /**
     * Empty-state view, shown only when a successful response leaves the adapter with no rows.
     */
    @BindView(R.id.mentoshipLL) LinearLayout mentorshipLL;
    @BindView(R.id.messageSRL) SwipeRefreshLayout messageSRL;

    private LinearLayoutManager linearLayoutManager;
    private MyMentorRecyclerViewAdapter myMentorRecyclerViewAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    /**
     * Replaced on every refresh, so onLoadMore always pages the most recent request.
     */
    private APIRequest apiRequest;

    public static ChatMessagesFragment newInstance() {
        return new ChatMessagesFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_message;
    }

    @Override
    public void onViewReady() {
        setUpInboxListView();

        messageSRL.setOnRefreshListener(this);
        messageSRL.setColorSchemeResources(R.color.colorPrimary);
    }

    public void refreshList() {
        apiRequest = Mentorship.getDefault().mentorshipList(getContext(), messageSRL);
        apiRequest.first();
    }

    private void setUpInboxListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        myMentorRecyclerViewAdapter = new MyMentorRecyclerViewAdapter(getContext());

        inboxRV.setLayoutManager(linearLayoutManager);
        inboxRV.setAdapter(myMentorRecyclerViewAdapter);

        // Built on the RecyclerView's own layout manager so that the positions it checks match
        // what is on screen.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        inboxRV.addOnScrollListener(endlessRecyclerViewScrollListener);

        myMentorRecyclerViewAdapter.setClickListener(this);
    }

    @Subscribe
    public void onResponse(Mentorship.MentorshipResponse event) {
        CollectionTransformer transformer = event.getData(CollectionTransformer.class);

        // A response whose status is false leaves the list and the empty state as they were.
        if(transformer.status) {

            if(event.isNext()) {
                myMentorRecyclerViewAdapter.addNewData(transformer.data);
            } else {
                // Resets before the data is replaced so the listener's paging starts over with the
                // new first page.
                endlessRecyclerViewScrollListener.reset();
                myMentorRecyclerViewAdapter.setNewData(transformer.data);
            }

            // Checked after both branches, so an appended page also hides the empty view.
            mentorshipLL.setVisibility(myMentorRecyclerViewAdapter.getData().size() > 0? View.GONE: View.VISIBLE);
        }
    }

    /**
     * Paired with onStop; onResume runs after onStart, so the subscriber is registered before the
     * response to its refresh can arrive.
     */
    @Override public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override public void onResume() {
        super.onResume();

        refreshList();
    }

    @Override public void onRefresh() {
        refreshList();
    }

    @Override public void onItemClick(MentorshipModel model) {
        // The cast throws ClassCastException if the host activity is not a RouteActivity.
        RouteActivity routeActivity = (RouteActivity) getContext();
        routeActivity.startMentorshipChatActivity("chat", model.id);
    }

    /**
     * The page number and item count are ignored; the request keeps track of its own paging.
     */
    @Override public void onLoadMore(int page, int totalItemsCount) {
        apiRequest.nextPage();
    }
}
