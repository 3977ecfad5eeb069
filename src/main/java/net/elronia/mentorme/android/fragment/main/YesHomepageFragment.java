/*
 * Shows the user's programs in a pull-to-refresh list and opens a session screen when one is
 * tapped. Once the view is ready, it sets the host activity's title bar, builds the adapter and
 * list, and requests programs through Yes. Results arrive as Yes.ProgramResponse events, so they
 * reach this fragment only while it is registered on the event bus, between onStart and onStop. A
 * response marked as a next page appends to the list, and any other response replaces it. Programs
 * are requested when the view is ready, on every resume and on each pull to refresh.
 */
package net.elronia.mentorme.android.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.YesMainActivity;
import net.elronia.mentorme.android.adapter.AllProgramRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.ProgramModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Yes;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YesHomepageFragment extends BaseFragment
        implements View.OnClickListener, AllProgramRecyclerViewAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = YesHomepageFragment.class.getName();

    public static YesHomepageFragment newInstance() {
        return new YesHomepageFragment();
    }

    @BindView(R.id.eventDetailsRV)
    RecyclerView eventDetailsRV;
    @BindView(R.id.eventDetailsSRL)
    SwipeRefreshLayout eventDetailsSRL;
    @BindView(R.id.image)
    View image;

    AllProgramRecyclerViewAdapter allProgramRecyclerViewAdapter;
    /**
     * Set in onViewReady; onItemClick relies on it being set by then.
     */
    YesMainActivity yesMainActivity;
    LinearLayoutManager linearLayoutManager;

    @Override
    public void onViewReady() {
        // The cast means only a YesMainActivity can host this fragment; any other host throws
        // ClassCastException here.
        yesMainActivity = (YesMainActivity) getContext();
        // UserData.getUserModel() must return a model at this point, or reading name throws a
        // NullPointerException.
        yesMainActivity.setTitleBar(true, true, false, false, false, false,"WELCOME " + UserData.getUserModel().name);

        // The adapter must exist before any response arrives, because onResponse writes straight
        // into it.
        setUpListView();
        yesMainActivity.schedActive();

        eventDetailsRV.setOnClickListener(this);
        image.setOnClickListener(this);
        eventDetailsSRL.setOnRefreshListener(this);

        Yes.getDefault().programs(getContext(),eventDetailsSRL);
    }

    @Override
    public int onLayoutSet() {
        return R.layout.yes_fragment_homepage;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the started state, so a response posted while the fragment is
        // stopped is not delivered to it.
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
        // Runs on the first resume as well, so a fresh fragment asks for programs twice: once here
        // and once in onViewReady.
        refreshList();
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    public void refreshList(){
        Yes.getDefault().programs(getContext(),eventDetailsSRL);
    }

    @Subscribe
    public void onResponse(Yes.ProgramResponse response) {
        // When status is false the list is left as it was; on success, isNext chooses between
        // appending and replacing.
        CollectionTransformer transformer = response.getData(CollectionTransformer.class);
        if(transformer.status) {
            if (response.isNext()) {
                allProgramRecyclerViewAdapter.addNewData(transformer.data);
            } else {
                allProgramRecyclerViewAdapter.setNewData(transformer.data);
            }
        }
    }

    private void setUpListView() {
        allProgramRecyclerViewAdapter = new AllProgramRecyclerViewAdapter(getContext());

        linearLayoutManager = new LinearLayoutManager(getContext());

        eventDetailsRV.setLayoutManager(linearLayoutManager);
        eventDetailsRV.setAdapter(allProgramRecyclerViewAdapter);
        // Stops the list from taking part in nested scrolling, so it does not pass scroll events
        // to an enclosing scrolling parent.
        eventDetailsRV.setNestedScrollingEnabled(false);
        // The adapter reports taps to onItemClick below.
        allProgramRecyclerViewAdapter.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onItemClick(ProgramModel data) {
        // Passes the literal "session" and the tapped program's id to the host activity.
        yesMainActivity.startYesSessionActivity("session", data.id);
    }
}
