/*
 * Connects ChangePasswordFragment's eight view fields to an inflated layout and later detaches
 * them. The three password inputs, three header labels and avatar image are cast to their declared
 * types. The confirm button is looked up as a plain View, so any view type is accepted for it.
 * unbind nulls all eight fields and throws if called a second time on the same binding.
 */
package net.elronia.mentorme.android.fragment.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.oldPasswordET, "field 'oldPasswordET'", EditText.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPasswordET, "field 'newPasswordET'", EditText.class);
    target.newConfirmPasswordET = Utils.findRequiredViewAsType(source, R.id.newConfirmPasswordET, "field 'newConfirmPasswordET'", EditText.class);
    // findRequiredView skips the type cast because the field is declared as View; it still fails
    // if the id is absent.
    target.confirmBTN = Utils.findRequiredView(source, R.id.confirmBTN, "field 'confirmBTN'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.locationTXT = Utils.findRequiredViewAsType(source, R.id.locationTXT, "field 'locationTXT'", TextView.class);
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // The cleared target makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.oldPasswordET = null;
    target.newPasswordET = null;
    target.newConfirmPasswordET = null;
    target.confirmBTN = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.locationTXT = null;
    target.avatarCIV = null;
  }
}
