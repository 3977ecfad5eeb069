package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

/**
 * The mentee's resources section. No request supplies resources yet, so the screen shows only
 * its empty state and the progress bar stays hidden.
 */
public class ResourcesMenteeFragment extends BaseFragment {

    public static final String TAG = ResourcesMenteeFragment.class.getName();

    @BindView(R.id.scrollSV)
    NestedScrollView scrollSV;

    @BindView(R.id.progressBar)
    View progressBar;

    /**
     * Set in onViewReady and read in onResume.
     */
    private MenteeActivity menteeActivity;

    public static ResourcesMenteeFragment newInstance() {
        return new ResourcesMenteeFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_resources;
    }

    @Override
    public void onViewReady() {
        // The cast assumes the host is MenteeActivity.
        menteeActivity = (MenteeActivity) getContext();
        menteeActivity.setTitleBar("Resources", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the drawer marks Resources again after another screen changed
        // the selection.
        menteeActivity.setSelectedItem("Resources");
    }
}
