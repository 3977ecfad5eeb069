/*
 * Inflates fragment_sample_recycler_view and binds its RecyclerView, but onViewReady gives it no
 * layout manager or adapter, so it draws no items.
 */
package net.elronia.mentorme.android.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

/**
 * Sample screen with a RecyclerView; nothing opens it.
 */
public class SampleRecyclerViewFragment extends BaseFragment {

    @BindView(R.id.defaultRV)
    RecyclerView defaultRV;

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_sample_recycler_view;
    }

    @Override
    public void onViewReady() {
    }
}
