/*
 * Binds the container view and categoryTXT of a specialty row holder to views found by id in the
 * source view, and nulls both in unbind. unbind throws if it runs twice.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class SpecialityRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialityRecyclerViewAdapter.ViewHolder target;

  public SpecialityRecyclerViewAdapter$ViewHolder_ViewBinding(SpecialityRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.categoryTXT = Utils.findRequiredViewAsType(source, R.id.categoryTXT, "field 'categoryTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialityRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.adapterCON = null;
    target.categoryTXT = null;
  }
}
