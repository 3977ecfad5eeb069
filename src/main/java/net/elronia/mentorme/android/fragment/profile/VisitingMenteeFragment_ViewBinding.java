/*
 * Binds VisitingMenteeFragment's six view fields to views found by id in the inflated layout and
 * nulls them again on unbind, which may run only once.
 */
package net.elronia.mentorme.android.fragment.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class VisitingMenteeFragment_ViewBinding implements Unbinder {
  private VisitingMenteeFragment target;

  /**
   * Untyped lookups fill the plain View fields, while typed ones also check that the view is a
   * TextView. Any missing or mismatched view throws with the quoted field name.
   */
  public VisitingMenteeFragment_ViewBinding(VisitingMenteeFragment target, View source) {
    this.target = target;

    target.acceptBTN = Utils.findRequiredView(source, R.id.acceptBTN, "field 'acceptBTN'");
    target.rejectBTN = Utils.findRequiredView(source, R.id.rejectBTN, "field 'rejectBTN'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.locationTXT = Utils.findRequiredViewAsType(source, R.id.locationTXT, "field 'locationTXT'", TextView.class);
    target.verifiedCON = Utils.findRequiredView(source, R.id.verifiedCON, "field 'verifiedCON'");
  }

  @Override
  public void unbind() {
    VisitingMenteeFragment target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acceptBTN = null;
    target.rejectBTN = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.locationTXT = null;
    target.verifiedCON = null;
  }
}
