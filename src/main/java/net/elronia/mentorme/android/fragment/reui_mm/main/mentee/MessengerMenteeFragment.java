/*
 * Shows the mentee's messages as tabs over a ViewPager, opening on the page given by item.
 * newInstance sets item, and the @State annotation marks it for the Icepick save and restore code.
 * When the view is ready, the fragment sets the host's title, attaches the pager adapter on the
 * child fragment manager, selects the page and links the tabs.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.adapter.MessagesPagerAdapter;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

public class MessengerMenteeFragment extends BaseFragment {
    public static final String TAG = MessengerMenteeFragment.class.getName();
    @BindView(R.id.landingVP)
    ViewPager landingVP;
    @BindView(R.id.landingTL)
    TabLayout landingTL;
    private MenteeActivity menteeActivity;
    private MessagesPagerAdapter messagesPagerAdapter;
    /**
     * Index of the page shown first; it is 1 unless newInstance sets another value.
     */
    @State
    int item = 1;

    public static MessengerMenteeFragment newInstance(int item) {
        MessengerMenteeFragment messengerMenteeFragment = new MessengerMenteeFragment();
        messengerMenteeFragment.item = item;
        return messengerMenteeFragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_messages;
    }

    @Override
    public void onViewReady() {
        menteeActivity = (MenteeActivity) getContext();
        menteeActivity.setTitleBar("Messages", true);

        messagesPagerAdapter = new MessagesPagerAdapter(getChildFragmentManager(), menteeActivity);
        landingVP.setAdapter(messagesPagerAdapter);
        // The page is selected before the tabs are linked, so the tab row starts on the same page
        // as the pager.
        landingVP.setCurrentItem(item);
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

    @Override
    public void onResume() {
        super.onResume();
        menteeActivity.setSelectedItem("Messages");
    }
}
