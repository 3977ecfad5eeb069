/*
 * Attaches the tappable container and the label of one category row to a
 * PublicCategoryRecyclerViewAdapter.ViewHolder, and unbind later nulls both fields. unbind works
 * once; a second call throws.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class PublicCategoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicCategoryRecyclerViewAdapter.ViewHolder target;

  public PublicCategoryRecyclerViewAdapter$ViewHolder_ViewBinding(
      PublicCategoryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or, for categoryTXT, if the
    // view is not a TextView.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.categoryTXT = Utils.findRequiredViewAsType(source, R.id.categoryTXT, "field 'categoryTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicCategoryRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.categoryTXT = null;
  }
}
