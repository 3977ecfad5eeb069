/*
 * Binds a category row's container and label to its ViewHolder's fields and clears them again. The
 * constructor fails if either id is missing from the layout, and unbind nulls both fields.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class CategoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryRecyclerViewAdapter.ViewHolder target;

  public CategoryRecyclerViewAdapter$ViewHolder_ViewBinding(
      CategoryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.categoryTXT = Utils.findRequiredViewAsType(source, R.id.categoryTXT, "field 'categoryTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.categoryTXT = null;
  }
}
