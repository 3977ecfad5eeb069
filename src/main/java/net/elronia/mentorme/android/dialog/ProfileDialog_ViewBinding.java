/*
 * Wires ProfileDialog's fifteen view fields to views found by id in the dialog's layout, and
 * clears them again on unbind. Every lookup is required: a missing id or a view of the wrong type
 * throws, and the message names the quoted field.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ProfileDialog_ViewBinding implements Unbinder {
  private ProfileDialog target;

  @UiThread
  public ProfileDialog_ViewBinding(ProfileDialog target, View source) {
    this.target = target;

    target.typeTXT = Utils.findRequiredViewAsType(source, R.id.typeTXT, "field 'typeTXT'", TextView.class);
    // The field nameTXT is bound from the id userNameTXT; the names differ, so renaming either one
    // means changing this line.
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.userNameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.locationTXT = Utils.findRequiredViewAsType(source, R.id.locationTXT, "field 'locationTXT'", TextView.class);
    target.bioTXT = Utils.findRequiredViewAsType(source, R.id.bioTXT, "field 'bioTXT'", TextView.class);
    target.activeTXT = Utils.findRequiredViewAsType(source, R.id.activeTXT, "field 'activeTXT'", TextView.class);
    target.ratingTXT = Utils.findRequiredViewAsType(source, R.id.ratingTXT, "field 'ratingTXT'", TextView.class);
    target.cancelBTN = Utils.findRequiredViewAsType(source, R.id.cancelBTN, "field 'cancelBTN'", ImageView.class);
    target.numRatingTXT = Utils.findRequiredViewAsType(source, R.id.numRatingTXT, "field 'numRatingTXT'", TextView.class);
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
    target.starIV = Utils.findRequiredViewAsType(source, R.id.starIV, "field 'starIV'", ImageView.class);
    // These three fields are declared as plain View, so the untyped lookup is used and no cast is
    // checked.
    target.ratingLL = Utils.findRequiredView(source, R.id.ratingLL, "field 'ratingLL'");
    target.viewBTN = Utils.findRequiredView(source, R.id.viewBTN, "field 'viewBTN'");
    target.mainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    ProfileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, leaving it unable to touch
    // the dialog again.
    this.target = null;

    // After this, each view field in ProfileDialog is null, so code such as onResponse that
    // reaches a view after unbinding throws NullPointerException.
    target.typeTXT = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.locationTXT = null;
    target.bioTXT = null;
    target.activeTXT = null;
    target.ratingTXT = null;
    target.cancelBTN = null;
    target.numRatingTXT = null;
    target.avatarCIV = null;
    target.starIV = null;
    target.ratingLL = null;
    target.viewBTN = null;
    target.mainLayout = null;
    target.progressBar = null;
  }
}
