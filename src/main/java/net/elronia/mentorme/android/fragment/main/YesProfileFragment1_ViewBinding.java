/*
 * Butter Knife binding for YesProfileFragment1. The constructor looks up nine views in the
 * inflated layout by id, checks their types and assigns them to the fragment's fields. unbind
 * clears those fields and the stored target once, so calling it again throws.
 */
package net.elronia.mentorme.android.fragment.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesProfileFragment1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private YesProfileFragment1 target;

  public YesProfileFragment1_ViewBinding(YesProfileFragment1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the error message names the field.
    target.scanBTN = Utils.findRequiredViewAsType(source, R.id.scanBTN, "field 'scanBTN'", TextView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.addressTXT = Utils.findRequiredViewAsType(source, R.id.addressTXT, "field 'addressTXT'", TextView.class);
    target.emailTXT = Utils.findRequiredViewAsType(source, R.id.emailTXT, "field 'emailTXT'", TextView.class);
    target.contactTXT = Utils.findRequiredViewAsType(source, R.id.contactTXT, "field 'contactTXT'", TextView.class);
    target.qr = Utils.findRequiredViewAsType(source, R.id.qr, "field 'qr'", LinearLayout.class);
    target.qrWV = Utils.findRequiredViewAsType(source, R.id.qrWV, "field 'qrWV'", WebView.class);
    target.editBTN = Utils.findRequiredViewAsType(source, R.id.editBTN, "field 'editBTN'", ImageView.class);
  }

  @Override
  public void unbind() {
    YesProfileFragment1 target = this.target;
    // A second unbind call reaches this line with a null target and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to the layout being
    // torn down.
    target.scanBTN = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.addressTXT = null;
    target.emailTXT = null;
    target.contactTXT = null;
    target.qr = null;
    target.qrWV = null;
    target.editBTN = null;
  }
}
