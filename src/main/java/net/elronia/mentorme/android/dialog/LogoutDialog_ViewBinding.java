/*
 * Looks up LogoutDialog's confirmBTN and cancelBTN by id in the source view as TextViews and
 * assigns them, and unbind sets both back to null. The stored target is nulled first, so a second
 * unbind throws IllegalStateException.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  public LogoutDialog_ViewBinding(LogoutDialog target, View source) {
    this.target = target;

    target.confirmBTN = Utils.findRequiredViewAsType(source, R.id.confirmBTN, "field 'confirmBTN'", TextView.class);
    target.cancelBTN = Utils.findRequiredViewAsType(source, R.id.cancelBTN, "field 'cancelBTN'", TextView.class);
  }

  @Override
  public void unbind() {
    LogoutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBTN = null;
    target.cancelBTN = null;
  }
}
