/*
 * Shows a mentee's profile screen inside ProfileActivity. Once the layout is ready it titles the
 * activity and wires the accept button, whose click opens the mentorship success dialog.
 */
package net.elronia.mentorme.android.fragment.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ProfileActivity;
import net.elronia.mentorme.android.dialog.MentorshipSuccessDialog;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

public class VisitingMenteeFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = VisitingMenteeFragment.class.getName();
    private ProfileActivity profileActivity;
    @BindView(R.id.acceptBTN)
    View acceptBTN;
    @BindView(R.id.rejectBTN)
    View rejectBTN;
    @BindView(R.id.nameTXT)
    TextView nameTXT;
    @BindView(R.id.positionTXT)
    TextView positionTXT;
    @BindView(R.id.locationTXT)
    TextView locationTXT;
    @BindView(R.id.verifiedCON)
    View verifiedCON;

    public static VisitingMenteeFragment newInstance() {
        return new VisitingMenteeFragment();
    }

    @Override
    public void onViewReady() {
        // The fragment must be hosted by ProfileActivity; any other host makes this cast throw
        // ClassCastException.
        profileActivity = (ProfileActivity) getContext();
        profileActivity.setTitle("Mentee Profile");

        // Only acceptBTN is given this listener, so onClick only needs to check for that id.
        acceptBTN.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_profile_mentee;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.acceptBTN) {
            // getFragmentManager returns the manager hosting this fragment. The dialog is shown
            // under its own TAG so it can be found by that tag later.
            MentorshipSuccessDialog.newInstance().show(getFragmentManager(), MentorshipSuccessDialog.TAG);
        }
    }
}
