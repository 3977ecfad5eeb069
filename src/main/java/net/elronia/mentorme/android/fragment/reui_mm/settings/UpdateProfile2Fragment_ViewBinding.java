/*
 * Connects UpdateProfile2Fragment's view fields to the views inside a layout root, checking that
 * each one is present and of the declared type. It also routes clicks on the hide and show
 * password icons to the fragment's setHidePass and setShowPass. unbind reverses this once: it
 * nulls every field and removes those two click listeners.
 */
package net.elronia.mentorme.android.fragment.reui_mm.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class UpdateProfile2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used there as the guard against a second call.
   */
  private UpdateProfile2Fragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these two views.
   */
  private View hidePassView;
  private View showPassView;

  /**
   * Every lookup is required: a missing view or a view of the wrong type throws, with the
   * description string naming the field. The hide and show icons are looked up once and used both
   * as fields and as click sources.
   */
  @UiThread
  public UpdateProfile2Fragment_ViewBinding(final UpdateProfile2Fragment target, View source) {
    this.target = target;

    View view;
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditText.class);
    target.contactET = Utils.findRequiredViewAsType(source, R.id.contactET, "field 'contactET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.saveBTN = Utils.findRequiredView(source, R.id.saveBTN, "field 'saveBTN'");
    target.specialtyBTN = Utils.findRequiredView(source, R.id.specialtyBTN, "field 'specialtyBTN'");
    target.specialtyTXT = Utils.findRequiredViewAsType(source, R.id.specialtyTXT, "field 'specialtyTXT'", TextView.class);
    target.fullNameTXT = Utils.findRequiredViewAsType(source, R.id.fullNameTXT, "field 'fullNameTXT'", TextView.class);
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
    target.changeAvatarTXT = Utils.findRequiredView(source, R.id.changeAvatarTXT, "field 'changeAvatarTXT'");
    target.cityET = Utils.findRequiredViewAsType(source, R.id.cityET, "field 'cityET'", EditText.class);
    target.stateET = Utils.findRequiredViewAsType(source, R.id.stateET, "field 'stateET'", EditText.class);
    target.address1ET = Utils.findRequiredViewAsType(source, R.id.address1ET, "field 'address1ET'", EditText.class);
    target.address2ET = Utils.findRequiredViewAsType(source, R.id.address2ET, "field 'address2ET'", EditText.class);
    target.specialtyLL = Utils.findRequiredView(source, R.id.specialtyLL, "field 'specialtyLL'");
    target.addressLL = Utils.findRequiredView(source, R.id.addressLL, "field 'addressLL'");
    target.passwordLL = Utils.findRequiredView(source, R.id.passwordLL, "field 'passwordLL'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The description names both the field and the method because the same view feeds the field
    // and the click handler.
    view = Utils.findRequiredView(source, R.id.hidePass, "field 'hidePass' and method 'setHidePass'");
    target.hidePass = Utils.castView(view, R.id.hidePass, "field 'hidePass'", ImageView.class);
    hidePassView = view;
    // The debouncing listener collapses rapid repeated clicks, so one tap runs setHidePass once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHidePass();
      }
    });
    view = Utils.findRequiredView(source, R.id.showPass, "field 'showPass' and method 'setShowPass'");
    target.showPass = Utils.castView(view, R.id.showPass, "field 'showPass'", ImageView.class);
    showPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowPass();
      }
    });
  }

  /**
   * target is cleared before the field resets, so a second call fails on the null check. Only the
   * two listeners set in the constructor are removed; click listeners the fragment sets itself are
   * left alone.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateProfile2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.emailET = null;
    target.userNameET = null;
    target.contactET = null;
    target.passwordET = null;
    target.saveBTN = null;
    target.specialtyBTN = null;
    target.specialtyTXT = null;
    target.fullNameTXT = null;
    target.avatarCIV = null;
    target.changeAvatarTXT = null;
    target.cityET = null;
    target.stateET = null;
    target.address1ET = null;
    target.address2ET = null;
    target.specialtyLL = null;
    target.addressLL = null;
    target.passwordLL = null;
    target.scrollView = null;
    target.hidePass = null;
    target.showPass = null;

    // Detaching the listeners drops their references to the fragment.
    hidePassView.setOnClickListener(null);
    hidePassView = null;
    showPassView.setOnClickListener(null);
    showPassView = null;
  }
}
