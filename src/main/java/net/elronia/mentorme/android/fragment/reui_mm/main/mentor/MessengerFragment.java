/*
 * A tabbed messages screen that runs under two hosts. onViewReady stores the context as
 * MentorActivity when it is one and otherwise as MainActivity, then connects the pager and the
 * tabs. onResume tells whichever host was stored that messages are showing. Only one of
 * mentorActivity and mainActivity is set, and onResume relies on onViewReady having stored it.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.adapter.MessagesPagerAdapter;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

/**
 * The mentor's messages screen with tabs; item is the starting page and is kept across recreation
 * through Icepick. MentorActivity hosts it from its drawer, MainActivity from its messages tab.
 */
public class MessengerFragment extends BaseFragment {
    public static final String TAG = MessengerFragment.class.getName();
    @BindView(R.id.landingVP)
    ViewPager landingVP;
    @BindView(R.id.landingTL)
    TabLayout landingTL;
    private MentorActivity mentorActivity;
    private MainActivity mainActivity;
    private MessagesPagerAdapter messagesPagerAdapter;
    /**
     * Defaults to page 1, the group chats; newInstance overrides it.
     */
    @State
    int item = 1;

    /**
     * item is the page index the pager opens on; for example, newInstance(0) opens the first tab.
     */
    public static MessengerFragment newInstance(int item) {
        MessengerFragment messengerFragment = new MessengerFragment();
        messengerFragment.item = item;
        return messengerFragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_messages;
    }

    @Override
    public void onViewReady() {
        if (getContext() instanceof MentorActivity) {
            mentorActivity = (MentorActivity) getContext();
            mentorActivity.setTitleBar("Messages", true);
        } else {
            // Under any host other than these two, this cast throws ClassCastException.
            mainActivity = (MainActivity) getContext();
        }

        messagesPagerAdapter = new MessagesPagerAdapter(getChildFragmentManager(), getContext());
        landingVP.setAdapter(messagesPagerAdapter);
        // The page is chosen after the adapter is set, because the pager has no pages before that.
        // The tabs are linked last so they take the adapter's pages and the selected one.
        landingVP.setCurrentItem(item);
        landingTL.setupWithViewPager(landingVP);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mentorActivity != null) {
            mentorActivity.setSelectedItem("Messages");
        } else {
            mainActivity.messagesActive();
        }
    }
}
