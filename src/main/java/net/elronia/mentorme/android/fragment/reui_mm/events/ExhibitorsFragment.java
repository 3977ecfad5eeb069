/*
 * Shows one event's exhibitors as a three-column grid and keeps the host EventsActivity's raffle
 * button, entry-count badge and title in step with the server's reply. Each onResume asks Event
 * for the exhibitors of eventID. The reply comes back on the default EventBus to onResponse, which
 * receives it only while the fragment is registered, from onStart to onStop. Both onResume and
 * onResponse use eventsActivity and the adapter, which onViewReady sets up.
 */
package net.elronia.mentorme.android.fragment.reui_mm.events;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.EventsActivity;
import net.elronia.mentorme.android.adapter.reui.ExhibitorsRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.ExhibitorsModel;
import net.elronia.mentorme.server.request.Event;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExhibitorsFragment extends BaseFragment implements ExhibitorsRecyclerViewAdapter.ClickListener {
    public static final String TAG = ExhibitorsFragment.class.getName();

    @BindView(R.id.scrollSV)
    NestedScrollView scrollSV;
    @BindView(R.id.exhibitorsRV)
    RecyclerView exhibitorsRV;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.raffleEntriesBTN)
    TextView raffleEntriesBTN;

    private GridLayoutManager gridLayoutManager;
    private ExhibitorsRecyclerViewAdapter adapter;

    /**
     * Set by casting getContext() in onViewReady, so this fragment must be hosted by an
     * EventsActivity or that cast throws.
     */
    private EventsActivity eventsActivity;

    private int eventID;

    /**
     * eventID is also kept in the fragment arguments so it survives recreation.
     */
    public static ExhibitorsFragment newInstance(int eventID) {
        ExhibitorsFragment fragment = new ExhibitorsFragment();
        fragment.eventID = eventID;
        Bundle args = new Bundle();
        args.putInt("eventID", eventID);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.raffleEntriesBTN)
    void setRaffleCodeTXT() {
        eventsActivity.openRaffleCodeFragment(eventID);
    }

    @OnClick(R.id.scanBTN)
    void scanBTN() {
        eventsActivity.openScanFragment(eventID);
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_exhibitors;
    }

    @Override
    public void onViewReady() {
        if (getArguments() != null) {
            // The stored argument wins over the field, so a fragment rebuilt by the system keeps
            // its event; the field only serves as the default when the key is absent.
            eventID = getArguments().getInt("eventID", eventID);
        }
        eventsActivity = (EventsActivity) getContext();
        setUpExhibitorsListView();
        // Shown again here because RaffleCodesFragment and ScanFragment set both of them to
        // INVISIBLE.
        eventsActivity.raffleBTN().setVisibility(View.VISIBLE);
        eventsActivity.entryCountTXT().setVisibility(View.VISIBLE);

    }

    private void setUpExhibitorsListView() {
        adapter = new ExhibitorsRecyclerViewAdapter(getContext());
        gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        eventsActivity.raffleBTN().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventsActivity.openRaffleCodeFragment(eventID);
            }
        });
        exhibitorsRV.setLayoutManager(gridLayoutManager);
        exhibitorsRV.setAdapter(adapter);
        adapter.setClickListener(this);
        // The grid leaves scrolling to the enclosing scrollSV.
        exhibitorsRV.setNestedScrollingEnabled(false);
    }

    @Subscribe
    public void onResponse(Event.ExhibitorsResponse response) {
        CollectionTransformer data = response.getData(CollectionTransformer.class);
        // These are the badge's own LayoutParams, edited in place; the new size takes effect only
        // through the setLayoutParams call below.
        ViewGroup.LayoutParams params = eventsActivity.entryCountTXT().getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (data.status) {
            // The count arrives as a string: exactly "0" hides the badge, and any other value
            // reaches parseInt, which throws NumberFormatException if it is not a decimal integer.
            if (data.total_entries.equals("0")) {
                eventsActivity.entryCountTXT().setVisibility(View.GONE);
            } else {
                // Counts of 10 or more also switch the badge to wrap-content; every nonzero count
                // sets the text, for example "7".
                if (Integer.parseInt(data.total_entries) >= 10) {
                    eventsActivity.entryCountTXT().setLayoutParams(params);
                }
                eventsActivity.entryCountTXT().setText(data.total_entries);
            }
            // For example, 4 scanned of 12 gives "Exhibitors (4/12)", replacing the plain title
            // set in onResume.
            eventsActivity.setTitle("Exhibitors ("+String.valueOf(data.totalScanned)+"/"+String.valueOf(data.totalExhibitors+")"));
            adapter.setNewData(data.data);
        } else {
            // A failed status leaves the grid, badge and title unchanged and only shows the
            // server's message.
            Toast.makeText(eventsActivity, data.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventsActivity.setTitle("Exhibitors");
        // Sent on every resume, so coming back from the raffle or scan screen reloads the counts;
        // no refresh view is passed here, unlike in RaffleCodesFragment.
        Event.getDefault().exhibitors(getContext(),eventID,null);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onItemClick(ExhibitorsModel exhibitorsModel) {

    }
}
