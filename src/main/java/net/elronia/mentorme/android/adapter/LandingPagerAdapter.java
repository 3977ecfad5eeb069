/*
 * Supplies the two landing pages and their tab titles. Positions 0 and 1 are the only ones used,
 * because getCount returns 2.
 */
package net.elronia.mentorme.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.android.fragment.landing.LoginFragment;
import net.elronia.mentorme.android.fragment.landing.SignUpFragment;

/**
 * Pages of the landing tabs: page 0 logs in, page 1 signs up. The pages reach the activity
 * through their own context.
 */
public class LandingPagerAdapter extends FragmentPagerAdapter {

    public LandingPagerAdapter(FragmentManager fragmentManager, LandingActivity landingActivity) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment already exists for the position,
        // and then keeps the one it gets. Every position other than 0 yields the sign-up page.
        switch (position) {
            case 0:
                return LoginFragment.newInstance();
            default:
                return SignUpFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // These titles use the same split as getItem, so the two switches must be changed
        // together.
        switch (position) {
            case 0:
                return "Login";
            default:
                return "Sign Up";
        }
    }
}
