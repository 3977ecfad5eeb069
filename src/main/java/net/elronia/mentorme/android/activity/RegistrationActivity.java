/*
 * Maps a route path to one of the registration fragments, each shown through switchFragment, and
 * turns the back button into the system back action. onViewReady registers the activity as the
 * back button's only listener, and onClick reacts only to that id.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.landing.SignUpFragment;
import net.elronia.mentorme.android.fragment.registration.ForgotFragment;
import net.elronia.mentorme.android.fragment.registration.SelectMentorMapFragment;
import net.elronia.mentorme.android.fragment.registration.SuccessRequestFragment;
import net.elronia.mentorme.android.fragment.registration.TypesFragment;
import net.elronia.mentorme.android.route.RouteActivity;

/**
 * Hosts the screens opened from the login screen: forgot password, sign up and the account type
 * choice. Its fragments set the title shown in the title bar.
 */
public class RegistrationActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = RegistrationActivity.class.getName();

    @BindView(R.id.activityBackBTN)
    View activityBackBTN;
    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_registration;
    }

    @Override
    public void onViewReady() {
        activityBackBTN.setOnClickListener(this);
    }

    /**
     * An unknown path opens nothing.
     */
    @Override
    public void initialFragment(String type, String path) {

        // A null path throws NullPointerException, as any switch on a String does. The type
        // argument plays no part in the choice, and a path matching none of the three cases leaves
        // the activity without a fragment.
        switch (path) {
            case "forgot":
                openForgotFragment();
                break;
            case "signup":
                openSignUpFragment();
                break;
            case "type":
                openTypesFragment();
                break;
        }
    }

    public void openForgotFragment() {
        switchFragment(ForgotFragment.newInstance());
    }

    /**
     * Opens the same SignUpFragment that the landing screen uses as its second page.
     */
    public void openSignUpFragment() {
        switchFragment(SignUpFragment.newInstance());
    }

    public void openTypesFragment() {
        switchFragment(TypesFragment.newInstance());
    }

    /**
     * Shown once a forgot-password request has been accepted.
     */
    public void openSuccessFragment() {
        switchFragment(SuccessRequestFragment.newInstance());
    }

    /**
     * No path in initialFragment leads here, so this screen opens only when some caller invokes
     * the method directly.
     */
    public void openSelectMentorMapFragment() {
        switchFragment(SelectMentorMapFragment.newInstance());
    }

    @Override
    public void onClick(View v) {
        // Only activityBackBTN is given this listener in onViewReady. Any other id falls through
        // the switch with no effect.
        switch (v.getId()) {
            case R.id.activityBackBTN:
                // Behaves exactly like the system back key.
                onBackPressed();
                break;
        }
    }
}
