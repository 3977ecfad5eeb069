/*
 * Settings screen for a mentor inside MentorActivity. It sets the title and marks the "Settings"
 * item on each resume, and turns button clicks into screen changes or dialogs. Edit profile,
 * notifications and about start the settings activity with a mode string and an empty second
 * argument. Password change and logout open dialogs. Privacy, disclaimer and terms each open a web
 * view dialog on a fixed page address.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.dialog.LogoutDialog;
import net.elronia.mentorme.android.dialog.reui.ChangePasswordDialog;
import net.elronia.mentorme.android.dialog.reui.Logout2Dialog;
import net.elronia.mentorme.android.dialog.reui.WebView2Dialog;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.server.request.APIRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsMentorFragment extends BaseFragment {

    public static final String TAG = SettingsMentorFragment.class.getName();

    //region Properties
    @BindView(R.id.progressBar)View progressBar;
    @BindView(R.id.editProfileBTN)View editProfileBTN;
    private APIRequest apiRequest;
    private MentorActivity mentorActivity;
    //endregion

    public SettingsMentorFragment() {
    }

    public static SettingsMentorFragment newInstance() {
        return new SettingsMentorFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_settings2;
    }

    //region ViewLoads
    @Override
    public void onViewReady() {
        // The cast needs a MentorActivity host. onResume and every click handler that opens a
        // screen use this field.
        mentorActivity = (MentorActivity)getContext();
        mentorActivity.setTitleBar("Settings", true);
    }

    @Subscribe
    public void onResponse(Auth.LoginResponse response) {
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws on register when a class has no @Subscribe method, and the onResponse
        // method above meets that need.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mentorActivity.setSelectedItem("Settings");
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    //endregion

    //region Clicks

    @OnClick(R.id.editProfileBTN) void editProfileBTN(){

        // The first argument selects the settings page: "edit" here, and "notification" and
        // "about" below.
        mentorActivity.startSettings2Activity("edit", "");
        Log.e(">>>>>>>>>>", "Edit profile Clicked");
    }

    @OnClick(R.id.changePassBTN) void changePassBTN(){
        ChangePasswordDialog changePasswordDialog = ChangePasswordDialog.newInstance();
        // ChangePasswordDialog is shown on the parent fragment manager under this fragment's TAG.
        changePasswordDialog.show(getFragmentManager(), TAG);
    }

    @OnClick(R.id.notificationBTN) void notificationBTN(){
        mentorActivity.startSettings2Activity("notification", "");
    }

    @OnClick(R.id.aboutBTN) void aboutBTN(){
        mentorActivity.startSettings2Activity("about", "");
    }

    @OnClick(R.id.privacyBTN) void privacyBTN(){
        WebView2Dialog privacyDialog = WebView2Dialog.newInstance("http://app-host.example/privacy-policy");
        // The web view dialogs use the child fragment manager, so they belong to this fragment.
        // The password and logout dialogs use getFragmentManager.
        privacyDialog.show(getChildFragmentManager(), WebView2Dialog.TAG);
    }

    @OnClick(R.id.disclaimerBTN) void disclaimerBTN(){
        WebView2Dialog privacyDialog = WebView2Dialog.newInstance("http://app-host.example/disclaimer");
        privacyDialog.show(getChildFragmentManager(), WebView2Dialog.TAG);
    }

    @OnClick(R.id.termsBTN) void termsBTN(){
        WebView2Dialog privacyDialog = WebView2Dialog.newInstance("http://app-host.example/terms-and-condition");
        privacyDialog.show(getChildFragmentManager(), WebView2Dialog.TAG);
    }

    @OnClick(R.id.logoutBTN) void logoutBTN(){
        Logout2Dialog logout2Dialog = Logout2Dialog.newInstance();
        logout2Dialog.show(getFragmentManager(), LogoutDialog.TAG);

    }

    //endregion

}
