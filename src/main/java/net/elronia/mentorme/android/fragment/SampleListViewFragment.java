package net.elronia.mentorme.android.fragment;

import android.widget.ListView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.DefaultListViewAdapter;
import net.elronia.mentorme.data.model.api.SampleModel;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

/**
 * Sample screen: a ListView of sample items through DefaultListViewAdapter.
 */
public class SampleListViewFragment extends BaseFragment {

    public static final String TAG = SampleListViewFragment.class.getName();

    @BindView(R.id.defaultLV)
    ListView defaultLV;

    private DefaultListViewAdapter defaultListViewAdapter;

    public static SampleListViewFragment newInstance() {
        return new SampleListViewFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_sample_list_view;
    }

    @Override
    public void onViewReady() {
        setUpListView();
    }

    private void setUpListView() {
        defaultListViewAdapter = new DefaultListViewAdapter(getContext());
        defaultLV.setAdapter(defaultListViewAdapter);
        defaultListViewAdapter.setNewData(getSampleData());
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
