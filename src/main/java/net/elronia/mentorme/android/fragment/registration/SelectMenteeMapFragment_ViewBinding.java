/*
 * Binds SelectMenteeMapFragment's send button from its layout and clears that reference on unbind.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class SelectMenteeMapFragment_ViewBinding implements Unbinder {
  private SelectMenteeMapFragment target;

  public SelectMenteeMapFragment_ViewBinding(SelectMenteeMapFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with the id sendBTN.
    target.sendBTN = Utils.findRequiredView(source, R.id.sendBTN, "field 'sendBTN'");
  }

  @Override
  public void unbind() {
    SelectMenteeMapFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendBTN = null;
  }
}
