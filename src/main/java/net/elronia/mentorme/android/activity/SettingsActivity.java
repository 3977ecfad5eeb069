package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.dialog.NotifiactionDialog;
import net.elronia.mentorme.android.fragment.registration.UpdateProfileFragment;
import net.elronia.mentorme.android.fragment.settings.ChangePasswordFragment;
import net.elronia.mentorme.android.route.RouteActivity;

/**
 * Hosts the profile editor, the password change and the notification list; the route name picks
 * the screen, and "type" in the fragment bundle is the user type the editor works for.
 */
public class SettingsActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = SettingsActivity.class.getName();

    @BindView(R.id.activityBackBTN)
    View activityBackBTN;
    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_settings;
    }

    @Override
    public void onViewReady() {
        activityBackBTN.setOnClickListener(this);
    }

    /**
     * "edit" and unknown route names both open the profile editor.
     */
    @Override
    public void initialFragment(String route, String fragments) {
        // A String switch throws NullPointerException when fragments is null.
        switch (fragments) {
            case "edit":
                // If the bundle has no "type", the editor gets null, which is what
                // Bundle.getString returns for a missing key.
                openEditProfileFragment(getFragmentBundle().getString("type"));
                break;

            case "password":
                openChangePasswordFragment();
                break;

            case "notification":
                openNotificationDialog();
                break;

            default:
                // Same call as "edit", so an unknown or misspelled route name still opens the
                // editor.
                openEditProfileFragment(getFragmentBundle().getString("type"));
                break;
        }
    }

    public void openEditProfileFragment(String type) {
        switchFragment(UpdateProfileFragment.newInstance(type));
    }

    public void openChangePasswordFragment() {
        switchFragment(ChangePasswordFragment.newInstance());
    }

    /**
     * The notification list is a full-screen dialog over this activity; it casts its host to
     * SettingsActivity.
     */
    public void openNotificationDialog() {
        setTitle("NOTIFICATIONS");
        // The dialog is added under NotifiactionDialog.TAG, so findFragmentByTag with that tag
        // finds it while it is open.
        NotifiactionDialog.newInstance().show(getSupportFragmentManager(), NotifiactionDialog.TAG);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.activityBackBTN:
                onBackPressed();
                break;
        }
    }
}
