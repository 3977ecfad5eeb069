/*
 * Binds the expertise row's container and text view to the holder with ButterKnife. It clears them
 * on unbind, which may run only once.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ExpertiseRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertiseRecyclerViewAdapter.ViewHolder target;

  public ExpertiseRecyclerViewAdapter$ViewHolder_ViewBinding(
      ExpertiseRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.expertiseTXT = Utils.findRequiredViewAsType(source, R.id.expertiseTXT, "field 'expertiseTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertiseRecyclerViewAdapter.ViewHolder target = this.target;
    // Throws if unbind was already called, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.expertiseTXT = null;
  }
}
