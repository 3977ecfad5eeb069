/*
 * Looks up SelectMentorFragment's mentor list and two buttons in its layout, assigns them to the
 * fragment's fields, and sets them to null again on unbind.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class SelectMentorFragment_ViewBinding implements Unbinder {
  private SelectMentorFragment target;

  public SelectMentorFragment_ViewBinding(SelectMentorFragment target, View source) {
    this.target = target;

    // The list is checked to be a RecyclerView, while both buttons are taken as plain views; a
    // missing id throws at bind time, not on first use.
    target.mentorsRV = Utils.findRequiredViewAsType(source, R.id.mentorsRV, "field 'mentorsRV'", RecyclerView.class);
    target.sendBTN = Utils.findRequiredView(source, R.id.sendBTN, "field 'sendBTN'");
    target.findBTN = Utils.findRequiredView(source, R.id.findBTN, "field 'findBTN'");
  }

  @Override
  public void unbind() {
    SelectMentorFragment target = this.target;
    // Guards against a second unbind, since target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mentorsRV = null;
    target.sendBTN = null;
    target.findBTN = null;
  }
}
