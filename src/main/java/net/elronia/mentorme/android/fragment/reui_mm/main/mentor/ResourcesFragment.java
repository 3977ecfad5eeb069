package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

/**
 * The mentor's resources section. No request supplies resources yet, so the screen shows only
 * its empty state and the progress bar stays hidden.
 */
public class ResourcesFragment extends BaseFragment {

    public static final String TAG = ResourcesFragment.class.getName();

    @BindView(R.id.scrollSV)
    NestedScrollView scrollSV;

    @BindView(R.id.progressBar)
    View progressBar;

    private MentorActivity mentorActivity;

    public static ResourcesFragment newInstance() {
        return new ResourcesFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_resources;
    }

    @Override
    public void onViewReady() {
        // The cast assumes the host is MentorActivity.
        mentorActivity = (MentorActivity) getContext();
        // The activity writes the title into its own title bar.
        mentorActivity.setTitleBar("Resources", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the drawer marks Resources again after another screen changed
        // the selection.
        mentorActivity.setSelectedItem("Resources");
    }
}
