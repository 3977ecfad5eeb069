/*
 * Wires a RaffleWonDialog to its inflated layout with ButterKnife. The constructor finds the
 * raffle code text and the next button, stores them in the dialog's fields, and routes clicks on
 * the next and cancel buttons to setNextBTN and setCloseBTN. unbind must run exactly once;
 * afterwards the dialog's view fields are null and both listeners are removed.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class RaffleWonDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private RaffleWonDialog target;

  private View nextBTNView;

  private View cancelBTNView;

  @UiThread
  public RaffleWonDialog_ViewBinding(RaffleWonDialog target, View source) {
    this.target = target;

    // Throws if the layout has no raffleCodeTXT view or if that view is not a TextView, so a
    // mismatched layout fails at bind time rather than later.
    target.raffleCodeTXT = Utils.findRequiredViewAsType(source, R.id.raffleCodeTXT, "field 'raffleCodeTXT'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nextBTN, "field 'nextBTN' and method 'setNextBTN'");
    target.nextBTN = view;
    nextBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNextBTN();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBTN, "method 'setCloseBTN'");
    cancelBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCloseBTN();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RaffleWonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.raffleCodeTXT = null;
    target.nextBTN = null;

    nextBTNView.setOnClickListener(null);
    nextBTNView = null;
    cancelBTNView.setOnClickListener(null);
    cancelBTNView = null;
  }
}
