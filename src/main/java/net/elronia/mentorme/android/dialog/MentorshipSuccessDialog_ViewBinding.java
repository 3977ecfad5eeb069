/*
 * Binds the success dialog's two buttons by id from the inflated layout and nulls them on unbind.
 * Both lookups are required and throw if an id is absent, and a second unbind throws because
 * target has already been cleared.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MentorshipSuccessDialog_ViewBinding implements Unbinder {
  private MentorshipSuccessDialog target;

  public MentorshipSuccessDialog_ViewBinding(MentorshipSuccessDialog target, View source) {
    this.target = target;

    target.sendMessageBTN = Utils.findRequiredView(source, R.id.sendMessageBTN, "field 'sendMessageBTN'");
    target.exitBTN = Utils.findRequiredView(source, R.id.exitBTN, "field 'exitBTN'");
  }

  @Override
  public void unbind() {
    MentorshipSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendMessageBTN = null;
    target.exitBTN = null;
  }
}
