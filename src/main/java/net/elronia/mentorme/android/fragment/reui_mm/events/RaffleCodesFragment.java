/*
 * Lists the raffle entries of one event in a vertical list with pull-to-refresh, and shows a
 * placeholder when the list is empty. refreshList asks Event for the entries of eventID and hands
 * over the SwipeRefreshLayout. The reply arrives over the default EventBus at onResponse, which is
 * registered from onStart to onStop; it fills the adapter and chooses between showing the list and
 * showing the placeholder. A request goes out from onViewReady, from every onResume and from each
 * swipe.
 */
package net.elronia.mentorme.android.fragment.reui_mm.events;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.EventsActivity;
import net.elronia.mentorme.android.adapter.reui.RaffleRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.RaffleModel;
import net.elronia.mentorme.server.request.Event;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RaffleCodesFragment extends BaseFragment implements View.OnClickListener, RaffleRecyclerViewAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = RaffleCodesFragment.class.getName();

    @BindView(R.id.rafflesRV)
    RecyclerView rafflesRV;
    @BindView(R.id.notificationSRL)
    SwipeRefreshLayout notificationSRL;
    @BindView(R.id.commentPlaceholderCON)
    View commentPlaceholderCON;

    private APIRequest apiRequest;

    private LinearLayoutManager linearLayoutManager;
    private RaffleRecyclerViewAdapter raffleRecyclerViewAdapter;

    private EventsActivity eventsActivity;

    private int eventID;

    /**
     * eventID is also kept in the fragment arguments so it survives recreation.
     */
    public static RaffleCodesFragment newInstance(int eventID) {
        RaffleCodesFragment fragment = new RaffleCodesFragment();
        fragment.eventID = eventID;
        Bundle args = new Bundle();
        args.putInt("eventID", eventID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_raffle_codes;
    }

    @Override
    public void onViewReady() {

        if (getArguments() != null) {
            eventID = getArguments().getInt("eventID", eventID);
        }
        eventsActivity = (EventsActivity) getContext();
        // Hidden with INVISIBLE rather than GONE, so they keep their space in the activity's
        // layout; ExhibitorsFragment makes them visible again.
        eventsActivity.raffleBTN().setVisibility(View.INVISIBLE);
        eventsActivity.entryCountTXT().setVisibility(View.INVISIBLE);

        notificationSRL.setOnRefreshListener(this);
        notificationSRL.setColorSchemeResources(R.color.colorPrimary);

        setUpReactionListView();

        // onResume calls refreshList too, so a first display can send the request twice; each
        // reply goes through onResponse in the same way.
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
        eventsActivity.setTitle("Raffle Entries");
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {

    }

    private void setUpReactionListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        raffleRecyclerViewAdapter = new RaffleRecyclerViewAdapter(getContext());
        rafflesRV.setLayoutManager(linearLayoutManager);
        rafflesRV.setAdapter(raffleRecyclerViewAdapter);
        raffleRecyclerViewAdapter.setClickListener(this);
    }

    @Override
    public void onItemClick(RaffleModel raffleModel) {

    }

    @Subscribe
    public void onResponse(Event.RaffleEntryResponse response) {
        CollectionTransformer data = response.getData(CollectionTransformer.class);
        if (data.status) {
            raffleRecyclerViewAdapter.setNewData(data.data);
            // Emptiness is read back from the adapter after setNewData rather than from data.data;
            // zero items shows commentPlaceholderCON in place of the list.
            if (raffleRecyclerViewAdapter.getData().size() == 0) {
                commentPlaceholderCON.setVisibility(View.VISIBLE);
                rafflesRV.setVisibility(View.GONE);
            } else {
                commentPlaceholderCON.setVisibility(View.GONE);
                rafflesRV.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure, the list and the placeholder keep their previous visibility and only the
            // message is shown.
            Toast.makeText(eventsActivity, data.msg, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onRefresh() {
        refreshList();
    }

    private void refreshList() {
        // notificationSRL travels with the request, whereas the exhibitors request passes null.
        Event.getDefault().raffleEntries(getContext(), eventID,notificationSRL);
    }
}
