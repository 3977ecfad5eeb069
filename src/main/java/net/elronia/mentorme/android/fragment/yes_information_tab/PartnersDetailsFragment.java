/*
 * Shows one partner's name, info and image, looked up by partner id and type. onViewReady only
 * sets the title and hooks up pull-to-refresh. The request is sent from onResume and from each
 * swipe through refreshlist. The reply arrives as an EventBus event in onResponse, which fills the
 * three views when status is true. Bus registration runs from onStart to onStop, so a reply posted
 * after onStop is not delivered.
 */
package net.elronia.mentorme.android.fragment.yes_information_tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.YesInformationActivity;
import net.elronia.mentorme.android.adapter.YesPlatinumPartnersRVAdapter;
import net.elronia.mentorme.data.model.api.PartnerDetailModel;
import net.elronia.mentorme.server.request.Yes;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PartnersDetailsFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = PartnersDetailsFragment.class.getName();
    @BindView(R.id.detailSRL)
    SwipeRefreshLayout detailSRL;
    @BindView(R.id.partnerInfoTV)
    TextView partnerInfoTV;
    @BindView(R.id.partnerImageIMG)
    ImageView partnerImageIMG;
    @BindView(R.id.partnerNameTV)
    TextView partnerNameTV;

    LinearLayoutManager linearLayoutManager;

    YesPlatinumPartnersRVAdapter yesPlatinumPartnersRVAdapter;
    YesInformationActivity yesInformationActivity;

    @State
    int typeID;

    @State
    int partnerDetailsID;

    PartnerDetailModel partnerDetailModel;

    /**
     * Sets the fields directly rather than through arguments: id becomes partnerDetailsID and type
     * becomes typeID.
     */
    public static PartnersDetailsFragment newInstance(int id, int type) {

        PartnersDetailsFragment fragment = new PartnersDetailsFragment();
        fragment.partnerDetailsID = id;
        fragment.typeID = type;
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.yes_fragment_partner_details;
    }

    @Override
    public void onViewReady() {
        // Requires a YesInformationActivity host; any other context makes the cast throw.
        yesInformationActivity = (YesInformationActivity) getContext();
        yesInformationActivity.setTitleBar(true, true, "PARTNERS");
        detailSRL.setOnRefreshListener(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so this is where the first request is sent and also why returning
        // to the screen reloads the partner.
        refreshlist();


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
    public void onClick(View view) {

    }

    @Subscribe
    public void onResponse(Yes.PartnerDetailResponse response) {

        // When status is false the views keep their last content.
        SingleTransformer<PartnerDetailModel> mySingleTransformer = response.getData(SingleTransformer.class);

        if (mySingleTransformer.status) {

            partnerNameTV.setText(mySingleTransformer.data.name);
            partnerInfoTV.setText(mySingleTransformer.data.info);
            // The header drawable shows while the image loads and if the load fails. fit sizes the
            // image to the view once it is measured, and centerCrop fills the view.
            Picasso.with(getContext())
                    .load(mySingleTransformer.data.image)
                    .placeholder(R.drawable.header)
                    .error(R.drawable.header)
                    .centerCrop()
                    .fit()
                    .into(partnerImageIMG);

        }

    }

    @Override
    public void onRefresh() {

        refreshlist();

    }

    public void refreshlist() {

        // Both partnerDetailsID and typeID go into the request, and detailSRL is passed along with
        // them.
        Yes.getDefault().partnerDetail(getContext(), partnerDetailsID, typeID, detailSRL);

    }

}
