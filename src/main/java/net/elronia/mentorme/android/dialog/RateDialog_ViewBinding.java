/*
 * Wires RateDialog's five star ImageViews and its Okay TextView to views with matching ids in the
 * layout. Each lookup throws with the field name if the view is missing or of the wrong type.
 * unbind nulls all six fields and throws if it is called a second time.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  @UiThread
  public RateDialog_ViewBinding(RateDialog target, View source) {
    this.target = target;

    target.rate1IV = Utils.findRequiredViewAsType(source, R.id.rate1IV, "field 'rate1IV'", ImageView.class);
    target.rate2IV = Utils.findRequiredViewAsType(source, R.id.rate2IV, "field 'rate2IV'", ImageView.class);
    target.rate3IV = Utils.findRequiredViewAsType(source, R.id.rate3IV, "field 'rate3IV'", ImageView.class);
    target.rate4IV = Utils.findRequiredViewAsType(source, R.id.rate4IV, "field 'rate4IV'", ImageView.class);
    target.rate5IV = Utils.findRequiredViewAsType(source, R.id.rate5IV, "field 'rate5IV'", ImageView.class);
    target.okayBTN = Utils.findRequiredViewAsType(source, R.id.okayBTN, "field 'okayBTN'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already cleared, so a repeated unbind fails loudly.
    RateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, a click or response handled after unbinding would throw
    // NullPointerException in RateDialog.
    target.rate1IV = null;
    target.rate2IV = null;
    target.rate3IV = null;
    target.rate4IV = null;
    target.rate5IV = null;
    target.okayBTN = null;
  }
}
