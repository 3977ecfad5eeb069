/*
 * Binds a Specialty2Dialog to its layout with ButterKnife. It fills the exit button, category
 * list, progress bar and search button fields, and sends taps on the dismiss view to
 * setDissmissView. The exit and search buttons get no listener here; the dialog sets those itself
 * in onViewReady. unbind clears the four fields and the dismiss listener, and may run only once.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class Specialty2Dialog_ViewBinding implements Unbinder {
  private Specialty2Dialog target;

  private View dismissView;

  @UiThread
  public Specialty2Dialog_ViewBinding(Specialty2Dialog target, View source) {
    this.target = target;

    target.exitBTN = Utils.findRequiredView(source, R.id.exitBTN, "field 'exitBTN'");
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.categoryRV, "field 'categoryRV'", RecyclerView.class);
    // Looks up R.id.progressBAR; the layout id, not the field name progressBar, decides which view
    // is found.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBAR, "field 'progressBar'", ProgressBar.class);
    target.searchBTN = Utils.findRequiredViewAsType(source, R.id.searchBTN, "field 'searchBTN'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dismissView, "method 'setDissmissView'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDissmissView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Specialty2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBTN = null;
    target.categoryRV = null;
    target.progressBar = null;
    target.searchBTN = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
