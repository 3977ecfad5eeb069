/*
 * Wires SettingsMentorFragment's progressBar and editProfileBTN fields and eight button clicks to
 * views under source, and releases them in unbind. Each click goes through a
 * DebouncingOnClickListener to the fragment method of the same name. The constructor throws if any
 * of its nine ids is missing. unbind clears both fields, removes every listener and can run only
 * once.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class SettingsMentorFragment_ViewBinding implements Unbinder {
  private SettingsMentorFragment target;

  /**
   * One View is saved per button because unbind must remove each listener. Of these, only
   * editProfileBTN is also a field on the fragment.
   */
  private View editProfileBTNView;

  private View changePassBTNView;

  private View notificationBTNView;

  private View aboutBTNView;

  private View privacyBTNView;

  private View disclaimerBTNView;

  private View termsBTNView;

  private View logoutBTNView;

  @UiThread
  public SettingsMentorFragment_ViewBinding(final SettingsMentorFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // The edit profile view is found once and used both as the fragment's field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.editProfileBTN, "field 'editProfileBTN' and method 'editProfileBTN'");
    target.editProfileBTN = view;
    editProfileBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfileBTN();
      }
    });
    // Buttons with no fragment field are looked up only to attach a listener. The description
    // string appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.changePassBTN, "method 'changePassBTN'");
    changePassBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassBTN();
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationBTN, "method 'notificationBTN'");
    notificationBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationBTN();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutBTN, "method 'aboutBTN'");
    aboutBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutBTN();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyBTN, "method 'privacyBTN'");
    privacyBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyBTN();
      }
    });
    view = Utils.findRequiredView(source, R.id.disclaimerBTN, "method 'disclaimerBTN'");
    disclaimerBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disclaimerBTN();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsBTN, "method 'termsBTN'");
    termsBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.termsBTN();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutBTN, "method 'logoutBTN'");
    logoutBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutBTN();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsMentorFragment target = this.target;
    // A null target means unbind already ran. A second call throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.editProfileBTN = null;

    // Removing each listener drops the anonymous classes' captured reference to the fragment, so
    // the views no longer reach it after unbind.
    editProfileBTNView.setOnClickListener(null);
    editProfileBTNView = null;
    changePassBTNView.setOnClickListener(null);
    changePassBTNView = null;
    notificationBTNView.setOnClickListener(null);
    notificationBTNView = null;
    aboutBTNView.setOnClickListener(null);
    aboutBTNView = null;
    privacyBTNView.setOnClickListener(null);
    privacyBTNView = null;
    disclaimerBTNView.setOnClickListener(null);
    disclaimerBTNView = null;
    termsBTNView.setOnClickListener(null);
    termsBTNView = null;
    logoutBTNView.setOnClickListener(null);
    logoutBTNView = null;
  }
}
