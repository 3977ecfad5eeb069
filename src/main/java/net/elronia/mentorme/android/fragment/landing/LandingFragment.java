/*
 * Shows the landing screen as tabs. Once the view is ready, it builds a pager adapter on the child
 * fragment manager, attaches it to the ViewPager and links the TabLayout to that pager, so tabs
 * and pages move together.
 */
package net.elronia.mentorme.android.fragment.landing;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.android.adapter.LandingPagerAdapter;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

public class LandingFragment extends BaseFragment {

    public static final String TAG = LandingFragment.class.getName();

    @BindView(R.id.landingTL)
    TabLayout landingTL;

    @BindView(R.id.landingVP)
    ViewPager landingVP;

    private LandingPagerAdapter landingPagerAdapter;

    private LandingActivity landingActivity;

    public static LandingFragment newInstance() {

        return new LandingFragment();
    }


    @Override
    public int onLayoutSet() {
        return R.layout.fragment_landing;
    }

    @Override
    public void onViewReady() {

        // Assumes the host is a LandingActivity; any other context throws a ClassCastException
        // here.
        landingActivity = (LandingActivity)getContext();

        // Using the child fragment manager makes the page fragments nested inside this fragment
        // rather than siblings in the activity.
        landingPagerAdapter = new LandingPagerAdapter(getChildFragmentManager(), landingActivity);
        landingVP.setAdapter(landingPagerAdapter);
        landingTL.setupWithViewPager(landingVP);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
