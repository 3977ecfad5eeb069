/*
 * Uses ButterKnife to bind MentorshipProfileDialog's view fields to the views with matching ids in
 * the inflated layout, and clears them again on unbind. Each binding allows a single unbind.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MentorshipProfileDialog_ViewBinding implements Unbinder {
  private MentorshipProfileDialog target;

  /**
   * Every lookup is required. A missing id, or a view of another class, throws at once with the
   * quoted field name, so a layout change fails when the dialog is bound rather than on first use.
   */
  public MentorshipProfileDialog_ViewBinding(MentorshipProfileDialog target, View source) {
    this.target = target;

    target.typeTXT = Utils.findRequiredViewAsType(source, R.id.typeTXT, "field 'typeTXT'", TextView.class);
    // The field nameTXT is bound to the view whose id is userNameTXT, so the field name and the
    // layout id differ.
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.userNameTXT, "field 'nameTXT'", TextView.class);
    target.locationTXT = Utils.findRequiredViewAsType(source, R.id.locationTXT, "field 'locationTXT'", TextView.class);
    target.bioTXT = Utils.findRequiredViewAsType(source, R.id.bioTXT, "field 'bioTXT'", TextView.class);
    target.activeTXT = Utils.findRequiredViewAsType(source, R.id.activeTXT, "field 'activeTXT'", TextView.class);
    target.ratingTXT = Utils.findRequiredViewAsType(source, R.id.ratingTXT, "field 'ratingTXT'", TextView.class);
    target.cancelBTN = Utils.findRequiredViewAsType(source, R.id.cancelBTN, "field 'cancelBTN'", ImageView.class);
    target.numRatingTXT = Utils.findRequiredViewAsType(source, R.id.numRatingTXT, "field 'numRatingTXT'", TextView.class);
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
    target.starIV = Utils.findRequiredViewAsType(source, R.id.starIV, "field 'starIV'", ImageView.class);
    // ratingLL, viewBTN and profileCON are plain Views, so no type check is made for them.
    target.ratingLL = Utils.findRequiredView(source, R.id.ratingLL, "field 'ratingLL'");
    target.viewBTN = Utils.findRequiredView(source, R.id.viewBTN, "field 'viewBTN'");
    target.profileCON = Utils.findRequiredView(source, R.id.profileCON, "field 'profileCON'");
    target.expertiseRV = Utils.findRequiredViewAsType(source, R.id.expertiseRV, "field 'expertiseRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MentorshipProfileDialog target = this.target;
    // A second unbind throws rather than silently doing nothing. target is cleared before the
    // fields, so the binding no longer refers to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the dialog's view fields stay null until a new binding is made.
    target.typeTXT = null;
    target.nameTXT = null;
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
    target.profileCON = null;
    target.expertiseRV = null;
    target.progressBar = null;
  }
}
