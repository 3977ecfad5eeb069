/*
 * Finds confirmBTN and cancelBTN by id and stores them in Logout2Dialog's fields; each lookup
 * throws if the id is not in the layout. No click listeners are attached here, because the dialog
 * sets its own in onViewReady. unbind nulls both fields and throws if it is called a second time.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class Logout2Dialog_ViewBinding implements Unbinder {
  private Logout2Dialog target;

  @UiThread
  public Logout2Dialog_ViewBinding(Logout2Dialog target, View source) {
    this.target = target;

    target.confirmBTN = Utils.findRequiredViewAsType(source, R.id.confirmBTN, "field 'confirmBTN'", TextView.class);
    target.cancelBTN = Utils.findRequiredViewAsType(source, R.id.cancelBTN, "field 'cancelBTN'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Logout2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBTN = null;
    target.cancelBTN = null;
  }
}
