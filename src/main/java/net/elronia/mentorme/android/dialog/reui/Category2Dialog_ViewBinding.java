/*
 * Binds Category2Dialog's exit button, category list and progress bar from a layout root. The exit
 * button gets a debouncing click listener that calls exitBTNClicked, and unbind nulls these fields
 * and removes that listener.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class Category2Dialog_ViewBinding implements Unbinder {
  private Category2Dialog target;

  private View exitBTNView;

  public Category2Dialog_ViewBinding(final Category2Dialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exitBTN, "field 'exitBTN' and method 'exitBTNClicked'");
    target.exitBTN = view;
    exitBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitBTNClicked();
      }
    });
    // Only the exit button gets a listener, so it alone is kept in a field for unbind.
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.categoryRV, "field 'categoryRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBAR, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Category2Dialog target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBTN = null;
    target.categoryRV = null;
    target.progressBar = null;

    exitBTNView.setOnClickListener(null);
    exitBTNView = null;
  }
}
