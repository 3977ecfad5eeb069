/*
 * Inflates fragment_sample_list_view and binds its ListView, but onViewReady sets nothing up, so
 * the list has no adapter and stays empty.
 */
package net.elronia.mentorme.android.fragment;

import android.widget.ListView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

/**
 * Sample screen with a ListView; nothing opens it.
 */
public class SampleListViewFragment extends BaseFragment {

    @BindView(R.id.defaultLV)
    ListView defaultLV;

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_sample_list_view;
    }

    @Override
    public void onViewReady() {
    }
}
