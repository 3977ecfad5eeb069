/*
 * Binds SuccessRequestFragment's okay button, typed as a TextView, from its layout, and releases
 * the reference on unbind.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class SuccessRequestFragment_ViewBinding implements Unbinder {
  private SuccessRequestFragment target;

  public SuccessRequestFragment_ViewBinding(SuccessRequestFragment target, View source) {
    this.target = target;

    // Throws if okayBTN is missing from the layout or is not a TextView, so the failure shows at
    // bind time.
    target.okayBTN = Utils.findRequiredViewAsType(source, R.id.okayBTN, "field 'okayBTN'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessRequestFragment target = this.target;
    // The first unbind sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okayBTN = null;
  }
}
