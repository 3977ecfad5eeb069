/*
 * Shows one session's details: its time, an HTML-formatted title, a list of resources, a list of
 * moderators and a rate button. newInstance puts the session id in the Icepick @State field id,
 * and refreshList asks Yes for the program detail by that id on every resume and every pull-down.
 * Replies arrive as ProgramDetailResponse events on the default EventBus, received only between
 * onStart and onStop, and fill the text views and both adapters. Taps on the rate button or on a
 * rateable row open YesRatingDialog with a category string and the name being rated.
 */
package net.elronia.mentorme.android.fragment.yes_sessiondetails;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.YesSessionActivity;
import net.elronia.mentorme.android.adapter.YesSessionModeratorRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.YesSessionRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.YesRatingDialog;
import net.elronia.mentorme.data.model.api.ProgramDetailModel;
import net.elronia.mentorme.data.model.api.ResourceModel;
import net.elronia.mentorme.server.request.Yes;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YesSessionDetailsFragment extends BaseFragment implements View.OnClickListener,
        YesSessionRecyclerViewAdapter.ClickListener, YesSessionModeratorRecyclerViewAdapter.ClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = YesSessionDetailsFragment.class.getName();

    @BindView(R.id.resourceRV)
    RecyclerView resourceRV;
    @BindView(R.id.moderatorRV)
    RecyclerView moderatorRV;
    @BindView(R.id.coverIV)
    ImageView coverIV;
    @BindView(R.id.titleTXT)
    TextView titleTXT;
    @BindView(R.id.dateTXT)
    TextView dateTXT;
    @BindView(R.id.sessionSRP)
    SwipeRefreshLayout sessionSRP;
    @BindView(R.id.rateBTN)
    TextView rateBTN;

    private ResourceModel resourceModel;
    private YesSessionRecyclerViewAdapter yesSessionRecyclerViewAdapter;
    private YesSessionModeratorRecyclerViewAdapter yesSessionModeratorRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;
    private YesSessionActivity yesSessionActivity;
    /**
     * The session id is kept in saved state through YesSessionDetailsFragment$$Icepick rather than
     * in fragment arguments.
     */
    @State
    int id;
    /**
     * This holds the segment text of the last successful reply and is used as the name in the
     * session rating dialog; it is null until a reply arrives.
     */
    private String sessionName;

    @Override
    public int onLayoutSet() {
        return R.layout.yes_fragment_session_details;
    }

    @Override
    public void onViewReady() {
        // getActivity is cast to YesSessionActivity, so the fragment must be hosted there.
        yesSessionActivity = (YesSessionActivity) getActivity();
        resourceModel = new ResourceModel();
        yesSessionActivity.setTitleBar(true, true, "SESSION DETAILS");
        rateBTN.setOnClickListener(this);
        setUpList();
        setUpListModerate();
        sessionSRP.setOnRefreshListener(this);
    }

    public static YesSessionDetailsFragment newInstance(int id) {
        YesSessionDetailsFragment fragment = new YesSessionDetailsFragment();
        // The id is written straight into the field, so the Icepick state save is what keeps it
        // when the fragment is recreated.
        fragment.id = id;
        return fragment;
    }

    private void setUpList() {
        yesSessionRecyclerViewAdapter = new YesSessionRecyclerViewAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        resourceRV.setLayoutManager(linearLayoutManager);
        resourceRV.setAdapter(yesSessionRecyclerViewAdapter);
        resourceRV.setNestedScrollingEnabled(false);
        yesSessionRecyclerViewAdapter.setClickListener(this);
    }

    private void setUpListModerate() {
        yesSessionModeratorRecyclerViewAdapter = new YesSessionModeratorRecyclerViewAdapter(getActivity());
        // A fresh manager is created here because a LayoutManager can belong to only one
        // RecyclerView, and the shared field ends up holding the moderator list's manager.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        moderatorRV.setLayoutManager(linearLayoutManager);
        moderatorRV.setAdapter(yesSessionModeratorRecyclerViewAdapter);
        moderatorRV.setNestedScrollingEnabled(false);
        yesSessionModeratorRecyclerViewAdapter.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rateBTN) {
            // Session-level rating uses the "forum" category with sessionName, which is null if no
            // reply has arrived yet.
            YesRatingDialog dialog = YesRatingDialog.newInstance("forum", sessionName);
            dialog.show(getFragmentManager(), TAG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume means both the first load and every return to this screen send a
        // request to the server.
        refreshList();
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

    public void refreshList() {
        // Requests the detail for the current id, and the refresh layout is passed along with the
        // request.
        Yes.getDefault().programsDetail(getContext(), sessionSRP, id);
    }

    @Override
    public void onItemClick(ResourceModel resourceModel){
        // A row whose isRate is false ignores the tap; a rateable row opens the dialog under the
        // "panelist" category, while moderator rows below use "moderator".
        if (resourceModel.isRate) {
            YesRatingDialog dialog = YesRatingDialog.newInstance("panelist", resourceModel.name);
            dialog.show(getFragmentManager(), TAG);
        }
    }

    @Override
    public void onItemModeratorClick(ResourceModel resourceModel){
        if (resourceModel.isRate) {
            YesRatingDialog dialog = YesRatingDialog.newInstance("moderator", resourceModel.name);
            dialog.show(getFragmentManager(), TAG);
        }
    }


    @Subscribe
    public void onResponse(Yes.ProgramDetailResponse response) {
        // The reply is parsed into a SingleTransformer, and its data is cast to ProgramDetailModel
        // at each use.
        SingleTransformer singleTransformer = response.getData(SingleTransformer.class);
        if (singleTransformer.status) {
            this.dateTXT.setText(((ProgramDetailModel) singleTransformer.data).time);
            // segment is rendered through Html.fromHtml for the title, while the raw string is
            // kept in sessionName.
            this.titleTXT.setText((Html.fromHtml(((ProgramDetailModel) singleTransformer.data).segment)));
            this.yesSessionRecyclerViewAdapter.setNewData(((ProgramDetailModel) singleTransformer.data).resource);
            this.yesSessionModeratorRecyclerViewAdapter.setNewData(((ProgramDetailModel) singleTransformer.data).moderators);
            sessionName = ((ProgramDetailModel) singleTransformer.data).segment;

            // The button's visibility follows the server's isRate flag on every reply, so it can
            // reappear after being hidden.
            if (((ProgramDetailModel) singleTransformer.data).isRate == false) {
                rateBTN.setVisibility(View.GONE);
            } else rateBTN.setVisibility(View.VISIBLE);

        } else {
            // On a false status, the server's msg is shown as a failure toast and the screen keeps
            // its previous content.
            ToastMessage.show(getActivity(), singleTransformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }
}
