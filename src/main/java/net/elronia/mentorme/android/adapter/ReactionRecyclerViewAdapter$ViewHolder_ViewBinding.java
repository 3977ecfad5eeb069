/*
 * Wires the four view fields of a reaction row holder to views found by id inside the source view,
 * and clears them again in unbind. The constructor fills every field at once, and unbind may run
 * only once for each binding.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ReactionRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReactionRecyclerViewAdapter.ViewHolder target;

  public ReactionRecyclerViewAdapter$ViewHolder_ViewBinding(ReactionRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is not in the source view, so a layout missing any of
    // these ids fails at bind time rather than leaving a null field.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReactionRecyclerViewAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.profileCIV = null;
  }
}
