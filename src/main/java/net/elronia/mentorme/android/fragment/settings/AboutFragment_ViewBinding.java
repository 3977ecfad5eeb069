/*
 * Connects AboutFragment's four TextView fields to views inside an inflated layout and later
 * detaches them. The constructor looks up each id in the source view and casts it to TextView,
 * failing when a view is missing or has another type. unbind nulls the fields so the fragment
 * keeps no view references, and it may succeed only once per binding object.
 */
package net.elronia.mentorme.android.fragment.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.privacyPolicyTXT = Utils.findRequiredViewAsType(source, R.id.privacyPolicyTXT, "field 'privacyPolicyTXT'", TextView.class);
    target.termsTXT = Utils.findRequiredViewAsType(source, R.id.termsTXT, "field 'termsTXT'", TextView.class);
    target.disclaimerTXT = Utils.findRequiredViewAsType(source, R.id.disclaimerTXT, "field 'disclaimerTXT'", TextView.class);
    target.versionTXT = Utils.findRequiredViewAsType(source, R.id.versionTXT, "field 'versionTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyPolicyTXT = null;
    target.termsTXT = null;
    target.disclaimerTXT = null;
    target.versionTXT = null;
  }
}
