/*
 * Provides a settings menu that turns each button into navigation. Some buttons start the host
 * activity's settings flow with a mode string ("edit", "notification", "about"). Others open the
 * change-password, web-page or logout dialogs. onViewReady stores the host activity that the click
 * handlers and onResume use. The fragment is registered with EventBus while started.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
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

public class SettingsMenteeFragment extends BaseFragment {
  public final static String TAG = SettingsMenteeFragment.class.getName();

  public static SettingsMenteeFragment newInstance() {
    return new SettingsMenteeFragment();
  }

  private APIRequest apiRequest;
  private MenteeActivity menteeActivity;

  @BindView(R.id.progressBar)
  View progressBar;

  @BindView(R.id.editProfileBTN)
  View editProfileBTN;

  @OnClick(R.id.editProfileBTN)
  void editProfileBTN(){
    // The mode string picks the settings page. An empty second argument is passed for every mode
    // used here.
    menteeActivity.startSettings2Activity("edit","");
    Log.e(">>>>>>>>>>","Edit profile Clicked");
  }

  @OnClick(R.id.changePassBTN)
    void changePassBTN(){
      // The dialog is tagged with this fragment's TAG and goes on the parent fragment manager.
      ChangePasswordDialog.newInstance().show(getFragmentManager(), TAG);
  }

  @OnClick(R.id.notificationBTN)
    void notificationBTN(){
    menteeActivity.startSettings2Activity("notification", "");
  }

  @OnClick(R.id.aboutBTN)
  void aboutBTN(){
    menteeActivity.startSettings2Activity("about", "");
  }

  @OnClick(R.id.privacyBTN)
       void privacyBTN(){
    // The web-page dialogs go on the child fragment manager. The password and logout dialogs go on
    // the parent one.
    WebView2Dialog.newInstance("http://app-server.example/privacy-policy")
        .show(getChildFragmentManager(), WebView2Dialog.TAG);
  }

  @OnClick(R.id.disclaimerBTN)
    void disclaimerBTN(){
    WebView2Dialog.newInstance("http://app-server.example/disclaimer")
        .show(getChildFragmentManager(), WebView2Dialog.TAG);
  }

  @OnClick(R.id.termsBTN)
    void termsBTN(){
    WebView2Dialog.newInstance("http://app-server.example/terms-and-condition")
        .show(getChildFragmentManager(), WebView2Dialog.TAG);
  }

  @OnClick(R.id.logoutBTN)
  void logoutBTN(){

    // The dialog is added under LogoutDialog.TAG, so a lookup by that tag finds this
    // Logout2Dialog.
    Logout2Dialog.newInstance()
        .show(getFragmentManager(), LogoutDialog.TAG);
  }


  @Override
  public int onLayoutSet() {
    return R.layout.fragment_settings2;
  }

  @Override
  public void onViewReady() {
    // The host must be a MenteeActivity, or this cast throws. The click handlers and onResume all
    // use menteeActivity.
    menteeActivity = (MenteeActivity) getContext();
    menteeActivity.setTitleBar("Settings",true);
  }

  @Override
  public void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Marks Settings as the selected item each time the fragment returns to the foreground.
    menteeActivity.setSelectedItem("Settings");
  }

  @Subscribe
  public void onResponse(Auth.LoginResponse response) {
  }

  @Override
  public void onStop() {
    // Unregistering before super.onStop pairs with the registration in onStart, so events stop
    // while the fragment is stopped.
    EventBus.getDefault().unregister(this);
    super.onStop();
  }
}
