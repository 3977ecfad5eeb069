/*
 * Looks up confirmBTN and skipBTN in source and assigns them to the dialog, then nulls both in
 * unbind. A second unbind throws IllegalStateException.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesValidationDialog_ViewBinding implements Unbinder {
  private YesValidationDialog target;

  public YesValidationDialog_ViewBinding(YesValidationDialog target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must hold both ids as TextView views.
    target.confirmBTN = Utils.findRequiredViewAsType(source, R.id.confirmBTN, "field 'confirmBTN'", TextView.class);
    target.skipBTN = Utils.findRequiredViewAsType(source, R.id.skipBTN, "field 'skipBTN'", TextView.class);
  }

  @Override
  public void unbind() {
    YesValidationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBTN = null;
    target.skipBTN = null;
  }
}
