package net.elronia.mentorme.android.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.DefaultRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.SampleModel;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

/**
 * Sample screen: a RecyclerView of sample items through DefaultRecyclerViewAdapter.
 */
public class SampleRecyclerViewFragment extends BaseFragment {

    public static final String TAG = SampleRecyclerViewFragment.class.getName();

    @BindView(R.id.defaultRV)
    RecyclerView defaultRV;

    private DefaultRecyclerViewAdapter defaultRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;

    public static SampleRecyclerViewFragment newInstance() {
        return new SampleRecyclerViewFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_sample_recycler_view;
    }

    @Override
    public void onViewReady() {
        setUpListView();
    }

    private void setUpListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        defaultRecyclerViewAdapter = new DefaultRecyclerViewAdapter(getContext());
        defaultRV.setLayoutManager(linearLayoutManager);
        defaultRV.setAdapter(defaultRecyclerViewAdapter);
        defaultRecyclerViewAdapter.setNewData(getSampleData());
    }

    /**
     * Ten sample items with ids 1 to 10.
     */
    private List<SampleModel> getSampleData() {
        List<SampleModel> data = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            SampleModel sampleModel = new SampleModel();
            sampleModel.id = i;
            data.add(sampleModel);
        }
        return data;
    }
}
