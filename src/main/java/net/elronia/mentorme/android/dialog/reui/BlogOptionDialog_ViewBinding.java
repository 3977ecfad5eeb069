/*
 * Wires BlogOptionDialog's views from a layout root and clears them again. The constructor finds
 * the edit, delete and outer views by id and stores them in the dialog's fields. It also attaches
 * debouncing click listeners that call the matching dialog methods, and unbind undoes all of this
 * once.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class BlogOptionDialog_ViewBinding implements Unbinder {
  private BlogOptionDialog target;

  /**
   * These are kept apart from the dialog's fields so unbind can still remove the listeners after
   * those fields are nulled.
   */
  private View editBTNView;
  private View deleteBTNView;
  private View outerLLView;

  public BlogOptionDialog_ViewBinding(final BlogOptionDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with an exception that names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.editBTN, "field 'editBTN' and method 'editBTNClicked'");
    target.editBTN = Utils.castView(view, R.id.editBTN, "field 'editBTN'", TextView.class);
    editBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editBTNClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBTN, "field 'deleteBTN' and method 'deleteBTNClicked'");
    target.deleteBTN = Utils.castView(view, R.id.deleteBTN, "field 'deleteBTN'", TextView.class);
    deleteBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBTNClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.outerLL, "field 'outerLL' and method 'outerLLClicked'");
    target.outerLL = view;
    outerLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outerLLClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BlogOptionDialog target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editBTN = null;
    target.deleteBTN = null;
    target.outerLL = null;

    // Removing each listener drops the view's hold on the anonymous class, which in turn
    // references the dialog.
    editBTNView.setOnClickListener(null);
    editBTNView = null;
    deleteBTNView.setOnClickListener(null);
    deleteBTNView = null;
    outerLLView.setOnClickListener(null);
    outerLLView = null;
  }
}
