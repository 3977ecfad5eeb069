/*
 * Fills two settings lists, profile and about, and maps taps back to actions by each entry's
 * numeric id. Both adapters report to the one handler, onSettingItemClickListener, so ids must
 * stay distinct across the two lists. The handler opens settings screens through the host
 * activity, web pages in a WebViewDialog, or the logout dialog. The host must be a MainActivity,
 * which also receives the settingActive and title calls on every resume.
 */
package net.elronia.mentorme.android.fragment.main;

import android.content.pm.PackageManager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.adapter.SettingsListViewAdapter;
import net.elronia.mentorme.android.dialog.LogoutDialog;
import net.elronia.mentorme.android.dialog.WebViewDialog;
import net.elronia.mentorme.data.model.api.SettingsModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.widget.ExpandableHeightListView;

public class SettingsFragment extends BaseFragment implements
        SettingsListViewAdapter.ClickListener{
    public static final String TAG = SettingsFragment.class.getName();

    @BindView(R.id.profileEHLV)
    ExpandableHeightListView profileEHLV;

    @BindView(R.id.aboutEHLV)
    ExpandableHeightListView aboutEHLV;

    private SettingsListViewAdapter profileAdapter;

    private SettingsListViewAdapter aboutAdapter;

    private SettingsListViewAdapter dashboardAdapter;

    private MainActivity settingsActivity;

    public static SettingsFragment newInstance() {

        return new SettingsFragment();
    }

    @Override
    public int onLayoutSet() {

        return R.layout.fragment_settings;
    }

    @Override
    public void onViewReady() {

        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        settingsActivity = (MainActivity) getContext();

        setupProfileListView();
        setupAboutListView();
    }

    @Override
    public void onResume() {
        super.onResume();

        settingsActivity.settingActive();
        settingsActivity.setTitle(getString(R.string.title_main_settings));
    }

    private void setupProfileListView() {
        profileAdapter = new SettingsListViewAdapter(getContext());
        profileAdapter.setClickListener(this);
        profileEHLV.setAdapter(profileAdapter);
        // The profile list is built once per view, so a change of login type only shows after the
        // view is recreated.
        profileAdapter.setNewData(getProfileData());
    }

    private List<SettingsModel> getProfileData() {
        List<SettingsModel> models = new ArrayList<>();

        SettingsModel editProfile = new SettingsModel();
        // The id, not the position, drives onSettingItemClickListener, so entries can be reordered
        // freely while their ids and cases stay matched.
        editProfile.id = 1;
        editProfile.name = "Edit Profile";
        editProfile.description = "Update your profile information";
        models.add(editProfile);

        // Change Password, id 2, is listed only when the user's login_type equals "email",
        // ignoring case. Other users see ids 1 and 3 only. login_type must be non-null here, or
        // this call throws.
        if(UserData.getUserModel().login_type.equalsIgnoreCase("email")) {
            SettingsModel changePassword = new SettingsModel();
            changePassword.id = 2;
            changePassword.name = "Change Password";
            changePassword.description = "Update your password regularly";
            models.add(changePassword);
        }

        SettingsModel notification = new SettingsModel();
        notification.id = 3;
        notification.name = "Notifications";
        notification.description = "List of all notifications";
        models.add(notification);

        return models;
    }

    private void setupAboutListView() {
        aboutAdapter = new SettingsListViewAdapter(getContext());
        aboutAdapter.setClickListener(this);
        aboutEHLV.setAdapter(aboutAdapter);
        aboutAdapter.setNewData(getOthersData());
    }

    private List<SettingsModel> getOthersData() {
        List<SettingsModel> models = new ArrayList<>();

        SettingsModel shareApp = new SettingsModel();
        shareApp.id = 4;
        shareApp.name = "Share";
        shareApp.description = "Share Mentor Me.";

        SettingsModel aboutMentor = new SettingsModel();
        aboutMentor.id = 5;
        aboutMentor.name = "About Mentor Me";
        // The About entry's description is the version text from getAppVersion, not fixed wording.
        aboutMentor.description = getAppVersion();
        models.add(aboutMentor);

        SettingsModel privacyPolicy = new SettingsModel();
        privacyPolicy.id = 6;
        privacyPolicy.name = "Privacy Policy";
        privacyPolicy.description = "Mobile Privacy Statement";
        models.add(privacyPolicy);

        SettingsModel disclaimer = new SettingsModel();
        disclaimer.id = 7;
        disclaimer.name = "Disclaimer";
        disclaimer.description = "Mobile App Disclaimer";
        models.add(disclaimer);

        SettingsModel terms = new SettingsModel();
        terms.id = 8;
        terms.name = "Terms and Condition";
        terms.description = "Mobile App Terms and Condition";
        models.add(terms);

        SettingsModel logOut = new SettingsModel();
        logOut.id = 9;
        logOut.name = "Log Out";
        logOut.description = "We hate to see you leave.";
        models.add(logOut);

        return models;
    }

    /**
     * Reads versionName from the package info for this app. For example, versionName "1.2" gives
     * "App Build version 1.2 (Beta)". If the lookup throws NameNotFoundException, the text without
     * a version number is returned.
     */
    private String getAppVersion() {
        String appBuildVersion = "App Build version -- (Beta)";

        try {
            appBuildVersion = "App Build version " + getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName + " (Beta)";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appBuildVersion;
    }

    @Override
    public void onSettingItemClickListener(int id) {
        // Ids with no case here, such as 5, do nothing when tapped.
        switch (id) {
            case 1:
                // edit profile
                settingsActivity.startSettingsActivity("edit", "");
                break;
            case 2:
                // change password
                settingsActivity.startSettingsActivity("password", "");
                break;
            case 3:
                // notification
                settingsActivity.startSettingsActivity("notification", "");
                break;
            case 6:
                // privacy policy
                WebViewDialog
                        .newInstance("http://mentorme.example/privacy-policy")
                        .show(getChildFragmentManager(), WebViewDialog.TAG);
                break;
            case 7:
                // disclaimer
                WebViewDialog
                        .newInstance("http://mentorme.example/disclaimer")
                        .show(getChildFragmentManager(), WebViewDialog.TAG);
                break;
            case 8:
                // terms and condition
                WebViewDialog
                        .newInstance("http://mentorme.example/terms-and-condition")
                        .show(getChildFragmentManager(), WebViewDialog.TAG);
                break;
            case 9:
                // logout
                LogoutDialog
                        .newInstance()
                        .show(getFragmentManager(), LogoutDialog.TAG);
                break;
        }
    }
}
