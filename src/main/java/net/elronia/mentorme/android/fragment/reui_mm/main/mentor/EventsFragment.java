/*
 * Shows the mentor's list of events in a RecyclerView and routes taps on an event's buttons to the
 * host activity or a web dialog. onViewReady sets the title and builds the list, and each onResume
 * sends an events request. Its reply arrives on onResponse(EventsResponse), which EventBus
 * delivers only between onStart and onStop. A successful reply replaces the list contents; a
 * failed one shows the server message in a toast.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.adapter.reui.EventsRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.reui.WebView2Dialog;
import net.elronia.mentorme.data.model.api.EventsModel;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.server.request.Event;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EventsFragment extends BaseFragment implements EventsRecyclerViewAdapter.ClickListener {
    public static final String TAG = EventsFragment.class.getName();

    @BindView(R.id.scrollSV)
    NestedScrollView scrollSV;

    @BindView(R.id.eventsRV)
    RecyclerView eventsRV;
    private EventsRecyclerViewAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set from getContext() in onViewReady, so the host must be a MentorActivity; onResume and the
     * click callbacks rely on it already being set.
     */
    private MentorActivity mentorActivity;

    public static EventsFragment newInstance() {
        return new EventsFragment();
    }

    @Override
    public int onLayoutSet() { return R.layout.fragment_events; }

    @Override
    public void onViewReady() {
        this.mentorActivity = (MentorActivity) getContext();
        this.mentorActivity.setTitleBar("Events", true);
        this.setUpEventsListView();
    }

    private void setUpEventsListView(){
        adapter = new EventsRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        eventsRV.setLayoutManager(linearLayoutManager);
        eventsRV.setAdapter(adapter);
        adapter.setClickListener(this);
        // The list sits inside the NestedScrollView, so turning off its own nested scrolling lets
        // the outer view scroll the page as one piece.
        eventsRV.setNestedScrollingEnabled(false);
    }

    //region ONRESUME ONSTOP
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so a response posted while the
        // fragment is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mentorActivity.setSelectedItem("Events");
        // The request is sent on every resume, so returning to this screen reloads the list; the
        // result comes back through onResponse(EventsResponse).
        Event.getDefault().events(getContext(), null);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    //endregion

    @Subscribe
    public void onResponse(Auth.LoginResponse response) { }
    /**
     * On success the whole adapter content is replaced by t.data rather than appended. On failure
     * the list keeps its previous rows and only the toast appears. The response message is logged
     * in both cases.
     */
    @Subscribe
    public void onResponse(Event.EventsResponse response) {
        CollectionTransformer t = response.getData(CollectionTransformer.class);
        if (t.status){
            adapter.setNewData(t.data);
        }else{
            Toast.makeText(mentorActivity, t.msg, Toast.LENGTH_SHORT).show();
        }

        Log.d(TAG, response.getMessage());
    }


    @Override
    public void onItemClick(EventsModel model) {

    }

    @Override
    public void onEventMenuClick(EventsModel model) {
        // Opens the events activity in "exhibitors" mode for this event's id; onScanClick uses the
        // same call with "scan".
        mentorActivity.startEventsActivity("exhibitors",model.id);
    }

    @Override
    public void onViewMoreClick(EventsModel model) {
        // Shows the event's pageLink in a dialog on top of this screen instead of leaving the
        // fragment.
        WebView2Dialog dialog =  WebView2Dialog.newInstance(model.pageLink);
        dialog.show(getFragmentManager(), TAG);

    }

    @Override
    public void onScanClick(EventsModel model) {
        mentorActivity.startEventsActivity("scan",model.id);

    }
}
