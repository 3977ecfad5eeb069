/*
 * Shows the mentee's list of events in a RecyclerView and sends taps on an event to other screens.
 * When the view is ready, it sets the host activity's title and wires up the adapter. It registers
 * on the default EventBus in onStart, asks for events in onResume and gets the reply in
 * onResponse, which either fills the adapter or shows the server message. Registration comes
 * before the request, so the reply arrives while the fragment is listening; it unregisters in
 * onStop.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.adapter.reui.EventsRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.reui.WebView2Dialog;
import net.elronia.mentorme.data.model.api.EventsModel;
import net.elronia.mentorme.server.request.Event;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EventsMenteeFragment extends BaseFragment implements EventsRecyclerViewAdapter.ClickListener {
    public static final String TAG = EventsMenteeFragment.class.getName();
    @BindView(R.id.scrollSV)
    NestedScrollView scrollSV;
    @BindView(R.id.eventsRV)
    RecyclerView eventsRV;
    private LinearLayoutManager linearLayoutManager;
    private EventsRecyclerViewAdapter adapter;
    private MenteeActivity menteeActivity;

    public static EventsMenteeFragment newInstance() {
        return new EventsMenteeFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_events;
    }

    @Override
    public void onViewReady() {
        // The host must be a MenteeActivity or the cast throws; onResume and every click callback
        // read this field.
        menteeActivity = (MenteeActivity) getContext();
        menteeActivity.setTitleBar("Events", true);
        setUpEventsListView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void setUpEventsListView() {
        adapter = new EventsRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        eventsRV.setLayoutManager(linearLayoutManager);
        eventsRV.setAdapter(adapter);
        adapter.setClickListener(this);
        // With nested scrolling off, the list does not scroll by itself and moves with the
        // enclosing NestedScrollView instead.
        eventsRV.setNestedScrollingEnabled(false);
    }

    @Subscribe
    public void onResponse(Event.EventsResponse response) {
        CollectionTransformer transformer = response.getData(CollectionTransformer.class);
        // A successful reply replaces the whole list. A failed one leaves the list as it was and
        // shows the message as a toast. The response message is logged in both cases.
        if (transformer.status) {
            adapter.setNewData(transformer.data);
        } else {
            Toast.makeText(menteeActivity, transformer.msg, Toast.LENGTH_SHORT).show();
        }
        Log.d(TAG, response.getMessage());
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reloads the list; the reply comes
        // back through onResponse.
        Event.getDefault().events(getContext(), null);
        menteeActivity.setSelectedItem("Events");
    }


    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onEventMenuClick(EventsModel model) {
        menteeActivity.startEventsActivity("exhibitors", model.id);
    }

    @Override
    public void onViewMoreClick(EventsModel model) {
        WebView2Dialog.newInstance(model.pageLink).show(getFragmentManager(), TAG);
    }

    @Override
    public void onScanClick(EventsModel model) {
        menteeActivity.startEventsActivity("scan", model.id);
    }

    @Override
    public void onItemClick(EventsModel model) {

    }
}
