package net.elronia.mentorme.android.fragment;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

/**
 * Use DefaultFragment.newInstance static method to create new instance of this fragment. The
 * activities show it for a route name they do not know.
 */
public class DefaultFragment extends BaseFragment {

    public static final String TAG = DefaultFragment.class.getName();

    public static DefaultFragment newInstance() {
        return new DefaultFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_default;
    }

    /**
     * Nothing to set up; the layout alone is the screen for routes the activities do not know.
     */
    @Override
    public void onViewReady() {

    }
}
