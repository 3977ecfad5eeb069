/*
 * Binds the adapterCON container and categoryTXT label of
 * Speciality2RecyclerViewAdapter.ViewHolder by id, and clears them in unbind. Both lookups are
 * required, and unbind throws if called again.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class Speciality2RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Speciality2RecyclerViewAdapter.ViewHolder target;

  public Speciality2RecyclerViewAdapter$ViewHolder_ViewBinding(Speciality2RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.categoryTXT = Utils.findRequiredViewAsType(source, R.id.categoryTXT, "field 'categoryTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    Speciality2RecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.categoryTXT = null;
  }
}
