/*
 * Lists panelists in a RecyclerView and opens a rating dialog for the one tapped. onViewReady sets
 * the title bar, builds the adapter, hooks up pull-to-refresh and sends the first panelist request
 * through Yes. onResume and each swipe repeat the request through refreshList. Results come back
 * as EventBus events to onResponse, which appends a further page or replaces the list. Events
 * arrive only while the fragment is registered, from onStart until onStop.
 */
package net.elronia.mentorme.android.fragment.yes_information_tab;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.YesInformationActivity;
import net.elronia.mentorme.android.adapter.yes.YesPanelistAdapter;
import net.elronia.mentorme.android.dialog.YesRating2Dialog;
import net.elronia.mentorme.data.model.api.PanelistModel;
import net.elronia.mentorme.server.request.Yes;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PanelFragment extends BaseFragment implements View.OnClickListener,
        YesPanelistAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = PanelFragment.class.getName();
    @BindView(R.id.speakersRV)
    RecyclerView speakersRV;
    private YesPanelistAdapter myAdapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.mySRL)
    SwipeRefreshLayout mySRL;
    private String speakerName;

    YesInformationActivity yesInformationActivity;

    public static PanelFragment newInstance() {
        return new PanelFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.yes_fragment_speakers;
    }

    @Override
    public void onViewReady() {
        // The host must be a YesInformationActivity, or this cast throws ClassCastException.
        yesInformationActivity = (YesInformationActivity) getContext();
        yesInformationActivity.setTitleBar(true, true, "SPEAKERS");
        // Builds the adapter before the first request is sent, so onResponse has a list to fill.
        setUpList();
        mySRL.setOnRefreshListener(this);
        speakersRV.setOnClickListener(this);


        Yes.getDefault().panelist(getContext(), mySRL);
    }

    private void setUpList() {

        myAdapter = new YesPanelistAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        speakersRV.setLayoutManager(linearLayoutManager);
        speakersRV.setAdapter(myAdapter);
        myAdapter.setClickListener(this);
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // This pairs with the unregister in onStop. EventBus throws if the same subscriber
        // registers twice without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshList();
    }

    @Override
    public void onStop() {

        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onResponse(Yes.PanelistResponse response) {

        // A response whose status is false changes nothing on screen.
        CollectionTransformer<PanelistModel> myCollectionTransformer = response.getData(CollectionTransformer.class);

        if (myCollectionTransformer.status) {

            // When isNext is true the page is added to what the adapter already holds. Otherwise
            // setNewData replaces all of it.
            if (response.isNext()) {
                myAdapter.addNewData(myCollectionTransformer.data);

            } else {
                myAdapter.setNewData(myCollectionTransformer.data);

            }

        }

    }

    public void refreshList() {

        Yes.getDefault().panelist(getContext(), mySRL);

    }

    @Override
    public void onRefresh() {

        refreshList();
    }

    @Override
    public void onItemClick(PanelistModel model) {

        // The dialog gets the fixed kind "panelist" and the tapped panelist's name, and is shown
        // under this class's TAG.
        YesRating2Dialog dialog = YesRating2Dialog.newInstance("panelist", model.name);
        dialog.show(getFragmentManager(), TAG);

    }

}
