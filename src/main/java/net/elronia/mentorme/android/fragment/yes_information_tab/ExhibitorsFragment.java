/*
 * Lists exhibitors in a RecyclerView and opens a detail screen when one is tapped. onViewReady
 * sets the title bar, builds the adapter through setUpList, hooks up pull-to-refresh and requests
 * the list through Yes. onResume and each swipe request it again through refreshList. Results
 * arrive as EventBus events in onResponse, which either appends a page or replaces the list. Bus
 * registration spans onStart to onStop, so only responses posted in that window reach this
 * fragment.
 */
package net.elronia.mentorme.android.fragment.yes_information_tab;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.YesInformationActivity;
import net.elronia.mentorme.android.adapter.yes.YesExhibitorsAdapter;
import net.elronia.mentorme.data.model.api.ListofExhibitorsModel;
import net.elronia.mentorme.server.request.Yes;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExhibitorsFragment extends BaseFragment implements View.OnClickListener,
        YesExhibitorsAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = ExhibitorsFragment.class.getName();
    @BindView(R.id.exhibitorsRV)
    RecyclerView exhibitorsRV;
    private LinearLayoutManager linearLayoutManager;
    private YesExhibitorsAdapter myAdapter;
    @BindView(R.id.mySRL)
    SwipeRefreshLayout mySRL;

    YesInformationActivity yesInformationActivity;

    public static ExhibitorsFragment newInstance() {
        return new ExhibitorsFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.yes_fragment_exhibitors;
    }

    @Override
    public void onViewReady() {
        // Assumes the host is a YesInformationActivity, or the cast throws. onItemClick relies on
        // this field being set.
        yesInformationActivity = (YesInformationActivity) getContext();
        yesInformationActivity.setTitleBar(true, true, "EXHIBITORS");
        // setUpList runs before the first request, so myAdapter is not null when onResponse fills
        // it.
        setUpList();
        mySRL.setOnRefreshListener(this);
        exhibitorsRV.setOnClickListener(this);

        Yes.getDefault().listofExhibitors(getContext(), mySRL);

    }

    /**
     * Creates a new adapter and layout manager each time the view is ready, and registers this
     * fragment for item taps.
     */
    private void setUpList() {

        myAdapter = new YesExhibitorsAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        exhibitorsRV.setLayoutManager(linearLayoutManager);
        exhibitorsRV.setAdapter(myAdapter);
        myAdapter.setClickListener(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();


        refreshList();
    }

    @Subscribe
    public void onResponse(Yes.ListofExhibitorsResponse response) {

        // A response whose status is false leaves the adapter unchanged.
        CollectionTransformer<ListofExhibitorsModel> myCollectionTransformer = response.getData(CollectionTransformer.class);

        if (myCollectionTransformer.status) {

            // When isNext is true the response is a further page and its items are appended with
            // addNewData. Otherwise setNewData replaces the whole list.
            if (response.isNext()) {
                myAdapter.addNewData(myCollectionTransformer.data);

            } else {
                myAdapter.setNewData(myCollectionTransformer.data);

            }

        }
    }


    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void refreshList() {

        Yes.getDefault().listofExhibitors(getContext(), mySRL);
    }

    @Override
    public void onRefresh() {

        refreshList();
    }

    @Override
    public void onItemClick(ListofExhibitorsModel model) {

        yesInformationActivity.openExhibitorDetailsFragment(model.id);
        Log.e("EEEEEEEEE", ">>> " + model.id);

    }

}
