/*
 * Shows one exhibitor's name, description and picture, fetched by id. newInstance stores the id,
 * and onViewReady sets the title bar, hooks up pull-to-refresh and sends the first request through
 * Yes. The result comes back as an EventBus event that onResponse handles. The fragment is on the
 * bus only between onStart and onStop, so a response posted outside that window does not reach it.
 * Each swipe calls refreshlist, which repeats the same request.
 */
package net.elronia.mentorme.android.fragment.yes_information_tab;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.YesInformationActivity;
import net.elronia.mentorme.data.model.api.ExhibitorDetailModel;
import net.elronia.mentorme.server.request.Yes;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExhibitorDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = ExhibitorDetailsFragment.class.getName();
    @BindView(R.id.exhibitIMG)
    ImageView exhibitIMG;
    @BindView(R.id.titleTXT)
    TextView titleTXT;
    @BindView(R.id.descriptionTXT)
    TextView descriptionTXT;
    @BindView(R.id.mySRL)
    SwipeRefreshLayout mySRL;
    @State
    int id;

    YesInformationActivity yesInformationActivity;

    public static ExhibitorDetailsFragment newInstance(int id) {

        ExhibitorDetailsFragment fragment = new ExhibitorDetailsFragment();
        // The id goes into the field, not into fragment arguments, so it is carried across
        // recreation by the @State save.
        fragment.id = id;
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.yes_fragment_exhibitor_details;
    }

    @Override
    public void onViewReady() {
        // The host must be a YesInformationActivity; any other context makes this cast throw
        // ClassCastException.
        yesInformationActivity = (YesInformationActivity) getContext();
        yesInformationActivity.setTitleBar(true, true, "EXHIBITORS");
        mySRL.setOnRefreshListener(this);
        Yes.getDefault().exhibitorDetail(getContext(), id, mySRL);
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onResponse(Yes.ExhibitorDetailResponse response) {

        SingleTransformer<ExhibitorDetailModel> mySingleTransformer = response.getData(SingleTransformer.class);

        if (mySingleTransformer.status) {

            titleTXT.setText(mySingleTransformer.data.name);
            descriptionTXT.setText(mySingleTransformer.data.info);
            // The header drawable shows while the image loads and if it fails. fit waits for the
            // view's measured size, and centerCrop fills the view by cropping the overflow.
            Picasso.with(getContext())
                    .load(mySingleTransformer.data.image)
                    .placeholder(R.drawable.header)
                    .error(R.drawable.header)
                    .fit()
                    .centerCrop().into(exhibitIMG);

        }

    }


    @Override
    public void onStop() {

        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onRefresh() {

        refreshlist();
    }

    public void refreshlist() {

        Yes.getDefault().exhibitorDetail(getContext(), id, mySRL);

    }

}
