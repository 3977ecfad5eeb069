/*
 * Shows the event's partners in five stacked vertical lists, one per tier in the order platinum,
 * gold, silver, bronze and media, inside a swipe-to-refresh layout. onViewReady casts the host to
 * YesInformationActivity, sets its title bar, wires each RecyclerView to its own adapter and asks
 * Yes for the partner list. onResume and a pull-down ask for the list again. Replies come back as
 * events on the default EventBus, which this fragment listens to only between onStart and onStop,
 * and onResponse splits the returned collection by index across the five adapters. Tapping any
 * partner row hands its id and type_id to the host activity to open a details screen.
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
import net.elronia.mentorme.android.adapter.YesBronzePartnersRVAdapter;
import net.elronia.mentorme.android.adapter.YesGoldPartnersRVAdapter;
import net.elronia.mentorme.android.adapter.YesMediaPartnersRVAdapter;
import net.elronia.mentorme.android.adapter.YesPlatinumPartnersRVAdapter;
import net.elronia.mentorme.android.adapter.YesSilverPartnersRVAdapter;
import net.elronia.mentorme.data.model.api.PartnerTypeModel;
import net.elronia.mentorme.data.model.api.PartnersModel;
import net.elronia.mentorme.server.request.Yes;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is the click listener for all five adapters, so a single onItemClick serves every
 * tier.
 */
public class PartnersFragment extends BaseFragment implements View.OnClickListener,
        YesPlatinumPartnersRVAdapter.ClickListener,
        YesGoldPartnersRVAdapter.ClickListener,
        YesSilverPartnersRVAdapter.ClickListener,
        YesBronzePartnersRVAdapter.ClickListener,
        YesMediaPartnersRVAdapter.ClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * These views are filled in by PartnersFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.partnersRV)
    RecyclerView partnersRV;
    @BindView(R.id.partners2RV)
    RecyclerView partners2RV;
    @BindView(R.id.partners3RV)
    RecyclerView partners3RV;
    @BindView(R.id.partners4RV)
    RecyclerView partners4RV;
    @BindView(R.id.partners5RV)
    RecyclerView partners5RV;
    @BindView(R.id.partnersSRL)
    SwipeRefreshLayout partnersSRL;

    /**
     * The adapters are kept as fields so onResponse can push new rows into each list without going
     * back through the RecyclerViews.
     */
    YesPlatinumPartnersRVAdapter yesPlatinumPartnersRVAdapter;
    YesGoldPartnersRVAdapter yesGoldPartnersRVAdapter;
    YesSilverPartnersRVAdapter yesSilverPartnersRVAdapter;
    YesBronzePartnersRVAdapter yesBronzePartnersRVAdapter;
    YesMediaPartnersRVAdapter yesMediaPartnersRVAdapter;

    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager linearLayoutManager2;
    LinearLayoutManager linearLayoutManager3;
    LinearLayoutManager linearLayoutManager4;
    LinearLayoutManager linearLayoutManager5;

    /**
     * The host activity is cached in onViewReady and used for the title bar and for opening
     * partner details.
     */
    YesInformationActivity yesInformationActivity;

    public static final String TAG = PartnersFragment.class.getName();

    @Override
    public int onLayoutSet() {
        return R.layout.yes_fragment_partners;
    }

    @Override
    public void onViewReady() {
        // The cast requires the fragment to be hosted by YesInformationActivity and throws
        // ClassCastException for any other host.
        yesInformationActivity = (YesInformationActivity) getContext();
        yesInformationActivity.setTitleBar(true, true, "PARTNERS");
        // All five adapters are created before the request further down in this method, so a reply
        // to that request finds them in place.
        setUpListView();
        setUpListView2();
        setUpListView3();
        setUpListView4();
        setUpListView5();
        partnersSRL.setOnRefreshListener(this);
        partnersRV.setOnClickListener(this);
        Yes.getDefault().listofPartners(getContext(), partnersSRL);
    }

    public static PartnersFragment newInstance() {
        return new PartnersFragment();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the platinum list from its adapter, its own LinearLayoutManager (a layout manager can
     * serve only one RecyclerView) and this fragment as row click listener; setUpListView2 through
     * setUpListView5 repeat the same steps for gold, silver, bronze and media.
     */
    private void setUpListView() {
        yesPlatinumPartnersRVAdapter = new YesPlatinumPartnersRVAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        partnersRV.setLayoutManager(linearLayoutManager);
        partnersRV.setAdapter(yesPlatinumPartnersRVAdapter);
        // Nested scrolling is turned off for this list, so it does not take part in nested scroll
        // dispatch with its parent.
        partnersRV.setNestedScrollingEnabled(false);
        yesPlatinumPartnersRVAdapter.setClickListener(this);
    }

    private void setUpListView2() {
        yesGoldPartnersRVAdapter = new YesGoldPartnersRVAdapter(getContext());
        linearLayoutManager2 = new LinearLayoutManager(getContext());
        partners2RV.setLayoutManager(linearLayoutManager2);
        partners2RV.setAdapter(yesGoldPartnersRVAdapter);
        partners2RV.setNestedScrollingEnabled(false);
        yesGoldPartnersRVAdapter.setClickListener(this);
    }

    private void setUpListView3() {
        yesSilverPartnersRVAdapter = new YesSilverPartnersRVAdapter(getContext());
        linearLayoutManager3 = new LinearLayoutManager(getContext());
        partners3RV.setLayoutManager(linearLayoutManager3);
        partners3RV.setAdapter(yesSilverPartnersRVAdapter);
        partners3RV.setNestedScrollingEnabled(false);
        yesSilverPartnersRVAdapter.setClickListener(this);
    }

    private void setUpListView4() {
        yesBronzePartnersRVAdapter = new YesBronzePartnersRVAdapter(getContext());
        linearLayoutManager4 = new LinearLayoutManager(getContext());
        partners4RV.setLayoutManager(linearLayoutManager4);
        partners4RV.setAdapter(yesBronzePartnersRVAdapter);
        partners4RV.setNestedScrollingEnabled(false);
        yesBronzePartnersRVAdapter.setClickListener(this);
    }

    private void setUpListView5() {
        yesMediaPartnersRVAdapter = new YesMediaPartnersRVAdapter(getContext());
        linearLayoutManager5 = new LinearLayoutManager(getContext());
        partners5RV.setLayoutManager(linearLayoutManager5);
        partners5RV.setAdapter(yesMediaPartnersRVAdapter);
        partners5RV.setNestedScrollingEnabled(false);
        yesMediaPartnersRVAdapter.setClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop bound the window in which onResponse can
        // receive replies; a reply posted while the fragment is stopped is not delivered to it.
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
        // The list is reloaded on every resume, including the first, in addition to the request
        // made in onViewReady.
        refreshList();
    }

    @Override
    public void onItemClick(PartnersModel partnersModel) {
     // The partner id and its type_id both go to the host activity, which opens the details screen
     // for that partner.
     yesInformationActivity.openPartnersDetailsFragment(partnersModel.id, partnersModel.type_id);
        Log.e("EEEEEEEEE", ">>> " + partnersModel.id);
    }

    /**
     * onResume and onRefresh share this method, and the refresh layout is passed along with the
     * request.
     */
    public void refreshList() {
        Yes.getDefault().listofPartners(getContext(), partnersSRL);
    }

    @Subscribe
    public void onResponse(Yes.ListofPartnersResponse response) {
        // The reply body is parsed into a CollectionTransformer; only a true status updates the
        // lists, and otherwise the current rows stay as they are.
        CollectionTransformer collectionTransformer = response.getData(CollectionTransformer.class);
        if(collectionTransformer.status) {
           // This relies on the reply holding at least five PartnerTypeModel entries in a fixed
           // order: index 0 platinum, 1 gold, 2 silver, 3 bronze, 4 media. Each entry's partners
           // list replaces that adapter's data.
           yesPlatinumPartnersRVAdapter.setNewData(((PartnerTypeModel) collectionTransformer.data.get(0)).partners);
           yesGoldPartnersRVAdapter.setNewData(((PartnerTypeModel) collectionTransformer.data.get(1)).partners);
           yesSilverPartnersRVAdapter.setNewData(((PartnerTypeModel) collectionTransformer.data.get(2)).partners);
           yesBronzePartnersRVAdapter.setNewData(((PartnerTypeModel) collectionTransformer.data.get(3)).partners);
           yesMediaPartnersRVAdapter.setNewData(((PartnerTypeModel) collectionTransformer.data.get(4)).partners);
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }
}
