/*
 * Connects ChangePasswordDialog's three password fields, six show/hide icons and change button to
 * a layout root, and later releases them. The constructor finds each view by id, casting the icons
 * to ImageView and the fields to EditText. It sets a debouncing click listener on each icon and on
 * the button, calling the matching dialog method. unbind nulls the dialog's fields and removes
 * every listener, and it may run only once.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  private ChangePasswordDialog target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the dialog's own
   * fields are nulled.
   */
  private View showPassView;
  private View hidePassView;
  private View showPass2View;
  private View hidePass2View;
  private View showPass3View;
  private View hidePass3View;
  private View changePassBTNView;

  public ChangePasswordDialog_ViewBinding(final ChangePasswordDialog target, View source) {
    this.target = target;

    View view;
    // The text fields take no clicks, so each is found and cast in one step and kept only in the
    // dialog.
    target.currentPassET = Utils.findRequiredViewAsType(source, R.id.currentPassET, "field 'currentPassET'", EditText.class);
    target.passET = Utils.findRequiredViewAsType(source, R.id.passET, "field 'passET'", EditText.class);
    target.confirmPassET = Utils.findRequiredViewAsType(source, R.id.confirmPassET, "field 'confirmPassET'", EditText.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView; both messages name the field.
    view = Utils.findRequiredView(source, R.id.showPass, "field 'showPass' and method 'setShowPass'");
    target.showPass = Utils.castView(view, R.id.showPass, "field 'showPass'", ImageView.class);
    showPassView = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until the main
    // thread runs a posted re-enable, so a quick double tap runs only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.hidePass, "field 'hidePass' and method 'setHidePass'");
    target.hidePass = Utils.castView(view, R.id.hidePass, "field 'hidePass'", ImageView.class);
    hidePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHidePass();
      }
    });
    view = Utils.findRequiredView(source, R.id.showPass2, "field 'showPass2' and method 'setShowPass2'");
    target.showPass2 = Utils.castView(view, R.id.showPass2, "field 'showPass2'", ImageView.class);
    showPass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowPass2();
      }
    });
    view = Utils.findRequiredView(source, R.id.hidePass2, "field 'hidePass2' and method 'setHidePass2'");
    target.hidePass2 = Utils.castView(view, R.id.hidePass2, "field 'hidePass2'", ImageView.class);
    hidePass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHidePass2();
      }
    });
    view = Utils.findRequiredView(source, R.id.showPass3, "field 'showPass3' and method 'setShowPass3'");
    target.showPass3 = Utils.castView(view, R.id.showPass3, "field 'showPass3'", ImageView.class);
    showPass3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowPass3();
      }
    });
    view = Utils.findRequiredView(source, R.id.hidePass3, "field 'hidePass3' and method 'setHidePass3'");
    target.hidePass3 = Utils.castView(view, R.id.hidePass3, "field 'hidePass3'", ImageView.class);
    hidePass3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHidePass3();
      }
    });
    // The button has no field in the dialog, so only its view is kept for unbinding and the
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.changePassBTN, "method 'changePassBTN'");
    changePassBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassBTN();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordDialog target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPassET = null;
    target.passET = null;
    target.confirmPassET = null;
    target.showPass = null;
    target.hidePass = null;
    target.showPass2 = null;
    target.hidePass2 = null;
    target.showPass3 = null;
    target.hidePass3 = null;

    // Each view's listener is removed before its reference is dropped, which releases the dialog
    // held by the anonymous listeners.
    showPassView.setOnClickListener(null);
    showPassView = null;
    hidePassView.setOnClickListener(null);
    hidePassView = null;
    showPass2View.setOnClickListener(null);
    showPass2View = null;
    hidePass2View.setOnClickListener(null);
    hidePass2View = null;
    showPass3View.setOnClickListener(null);
    showPass3View = null;
    hidePass3View.setOnClickListener(null);
    hidePass3View = null;
    changePassBTNView.setOnClickListener(null);
    changePassBTNView = null;
  }
}
