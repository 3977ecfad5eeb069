/*
 * Fills About2Fragment's four text fields from the inflated layout and clears them again on
 * unbind. Each lookup throws an IllegalStateException naming the field if its view is missing or
 * has another type.
 */
package net.elronia.mentorme.android.fragment.reui_mm.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class About2Fragment_ViewBinding implements Unbinder {
  private About2Fragment target;

  public About2Fragment_ViewBinding(About2Fragment target, View source) {
    this.target = target;

    target.privacyPolicyTXT = Utils.findRequiredViewAsType(source, R.id.privacyPolicyTXT, "field 'privacyPolicyTXT'", TextView.class);
    target.termsTXT = Utils.findRequiredViewAsType(source, R.id.termsTXT, "field 'termsTXT'", TextView.class);
    target.disclaimerTXT = Utils.findRequiredViewAsType(source, R.id.disclaimerTXT, "field 'disclaimerTXT'", TextView.class);
    target.versionTXT = Utils.findRequiredViewAsType(source, R.id.versionTXT, "field 'versionTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    About2Fragment target = this.target;
    // The first unbind nulls target, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyPolicyTXT = null;
    target.termsTXT = null;
    target.disclaimerTXT = null;
    target.versionTXT = null;
  }
}
