/*
 * Binds SelectMentorMapFragment's send button from its layout and sets the field back to null on
 * unbind.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class SelectMentorMapFragment_ViewBinding implements Unbinder {
  private SelectMentorMapFragment target;

  public SelectMentorMapFragment_ViewBinding(SelectMentorMapFragment target, View source) {
    this.target = target;

    // Throws at bind time if no view with the id sendBTN exists in source.
    target.sendBTN = Utils.findRequiredView(source, R.id.sendBTN, "field 'sendBTN'");
  }

  @Override
  public void unbind() {
    SelectMentorMapFragment target = this.target;
    // unbind works once per binding; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendBTN = null;
  }
}
