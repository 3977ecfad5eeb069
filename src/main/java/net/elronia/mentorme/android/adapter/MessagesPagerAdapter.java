package net.elronia.mentorme.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.elronia.mentorme.android.fragment.chat.ChatGroupFragment;
import net.elronia.mentorme.android.fragment.mentroship.ChatMessagesFragment;

/**
 * Pages of the messages tabs: page 0 lists the user's mentorships, page 1 the group chats. The
 * pages reach the hosting activity through their own context.
 */
public class MessagesPagerAdapter extends FragmentPagerAdapter {

    public MessagesPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the group chats. FragmentPagerAdapter calls getItem only
        // for a page it has not created yet.
        switch (position) {
            case 0:
                return ChatMessagesFragment.newInstance();
            default:
                return ChatGroupFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // getItem and getPageTitle must agree with this count; a new page needs a case in both
        // switches, or it shows as the group chats.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Mentorship";
            default:
                return "Group Chats";
        }
    }
}
