/*
 * Lists the current user's chats with the "own" filter in a paged list with pull-to-refresh.
 * refreshList starts a new first-page request, triggered both in onResume and on swipe. Results
 * return as MyChatResponse through EventBus while the fragment is started. Only mentors see the
 * create-chat button, and both tapping a chat and the button hand navigation to the RouteActivity
 * host. An empty-state layout is shown whenever the adapter holds no items.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.MessageRecyclerViewAdapter;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.model.api.ChatModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Chat;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatGroupFragment extends BaseFragment implements MessageRecyclerViewAdapter.ClickListener, EndlessRecyclerViewScrollListener.Callback, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = ChatGroupFragment.class.getName();

    public static ChatGroupFragment newInstance() {
        return new ChatGroupFragment();
    }

    /**
     * Reset when a first page arrives, so that paging restarts after a refresh.
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.inboxRV)
    RecyclerView inboxRV;
    @BindView(R.id.createGCBTN)
    View createGCBTN;
    @BindView(R.id.groupChatLL)
    LinearLayout groupChatLL;
    @BindView(R.id.messageSRL)
    SwipeRefreshLayout messageSRL;

    private MessageRecyclerViewAdapter messageRecyclerViewAdapter;
    /**
     * Created by refreshList and advanced by onLoadMore, so a refresh must happen before the first
     * load-more.
     */
    private APIRequest apiRequest;

    @Override
    public void onViewReady() {
        setUpInboxListView();
        // Only the exact type string "mentor" shows the create button; every other type hides it.
        if (UserData.getUserModel().type.equals("mentor")){
            createGCBTN.setVisibility(View.VISIBLE);
        } else {
            createGCBTN.setVisibility(View.GONE);
        }
        messageSRL.setOnRefreshListener(this);
        messageSRL.setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_group_message;
    }

    public void refreshList() {
        // Replacing the request means that the next nextPage call continues from the fresh first
        // page.
        apiRequest = Chat.getDefault().myChat(getContext(), "own", messageSRL);
        apiRequest.first();
    }

    private void setUpInboxListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        messageRecyclerViewAdapter = new MessageRecyclerViewAdapter(getContext());
        inboxRV.setLayoutManager(linearLayoutManager);
        inboxRV.setAdapter(messageRecyclerViewAdapter);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        inboxRV.addOnScrollListener(endlessRecyclerViewScrollListener);
        messageRecyclerViewAdapter.setClickListener(this);
    }

    @Subscribe
    public void onResponse(Chat.MyChatResponse response) {
        CollectionTransformer data = response.getData(CollectionTransformer.class);
        if (data.status) {
            // A later page is appended; a first page replaces the list and resets the scroll
            // listener.
            if (response.isNext()) {
                messageRecyclerViewAdapter.addNewData(data.data);
            } else {
                endlessRecyclerViewScrollListener.reset();
                messageRecyclerViewAdapter.setNewData(data.data);
            }
            // Checked after either path: for example, 0 items shows the empty-state layout and 3
            // items hides it; a failed status leaves it unchanged.
            groupChatLL.setVisibility(messageRecyclerViewAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so responses arriving while stopped are dropped for
        // this fragment.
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
        // Reloads on every resume, so returning from a chat shows the current list.
        refreshList();
    }

    /**
     * Requires the host to be a RouteActivity; the chat id is passed on to open that chat.
     */
    @Override
    public void onItemClick(ChatModel chatModel) {
        ((RouteActivity) getContext()).startChatActivity("chat", chatModel.id);
    }

    @OnClick(R.id.createGCBTN)
    void setCreateGCBTN() {
        ((RouteActivity) getContext()).startChatsActivity("create_chat");
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        apiRequest.nextPage();
    }
}
