/*
 * Binds ChangePassword2Fragment's three password inputs, confirm button, three header texts and
 * avatar image from the inflated layout, and clears them all on unbind. Every lookup is required.
 * A missing view, or one whose type differs from the field's, ends binding with an
 * IllegalStateException that quotes the field name.
 */
package net.elronia.mentorme.android.fragment.reui_mm.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ChangePassword2Fragment_ViewBinding implements Unbinder {
  private ChangePassword2Fragment target;

  public ChangePassword2Fragment_ViewBinding(ChangePassword2Fragment target, View source) {
    this.target = target;

    target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.oldPasswordET, "field 'oldPasswordET'", EditText.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPasswordET, "field 'newPasswordET'", EditText.class);
    target.newConfirmPasswordET = Utils.findRequiredViewAsType(source, R.id.newConfirmPasswordET, "field 'newConfirmPasswordET'", EditText.class);
    // confirmBTN is looked up without a cast, so a view of any type with this id binds.
    target.confirmBTN = Utils.findRequiredView(source, R.id.confirmBTN, "field 'confirmBTN'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.locationTXT = Utils.findRequiredViewAsType(source, R.id.locationTXT, "field 'locationTXT'", TextView.class);
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangePassword2Fragment target = this.target;
    // Only one unbind is allowed; the first call nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
