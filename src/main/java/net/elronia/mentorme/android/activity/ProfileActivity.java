/*
 * Shows a profile screen under a title bar with a back button, choosing among four fragments by
 * route name. "mentor" and "mentee" open the visiting-profile fragments, while "mentor_profile"
 * and "mentee_profile" open the full profile fragments.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.profile.MenteeProfileFragment;
import net.elronia.mentorme.android.fragment.profile.MentorProfileFragment;
import net.elronia.mentorme.android.fragment.profile.VisitingMenteeFragment;
import net.elronia.mentorme.android.fragment.profile.VisitingMentorFragment;
import net.elronia.mentorme.android.route.RouteActivity;

public class ProfileActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = ProfileActivity.class.getName();

    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;

    @BindView(R.id.activityBackBTN)
    View activityBackBTN;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_profile;
    }

    @Override
    public void onViewReady() {
        activityBackBTN.setOnClickListener(this);
    }

    /**
     * Any fragment name outside these four cases leaves the screen without a fragment from this
     * method.
     */
    @Override
    public void initialFragment(String route_name, String fragment_name) {
        switch (fragment_name) {
            case "mentor":
                openProfileMentorFragment();
                break;
            case "mentee":
                openProfileMenteeFragment();
                break;
            case "mentor_profile":
                openMentorProfileFragment();
                break;
            case "mentee_profile":
                openMenteeProfileFragment();
                break;

        }
    }

    public void openProfileMenteeFragment() {
        switchFragment(VisitingMenteeFragment.newInstance());
    }

    public void openProfileMentorFragment() {
        switchFragment(VisitingMentorFragment.newInstance());
    }

    public void openMentorProfileFragment() {
        switchFragment(MentorProfileFragment.newInstance());
    }

    public void openMenteeProfileFragment() {
        switchFragment(MenteeProfileFragment.newInstance());
    }


    /**
     * Back only calls onBackPressed, so it behaves exactly like the system back key.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activityBackBTN:
                onBackPressed();
                break;
        }
    }
}
