/*
 * Connects a mentorship row holder to its layout. The constructor finds six views by id in the row
 * and assigns them to the holder, and unbind sets each back to null so the holder no longer
 * references them. Every lookup is required, so a missing id or a wrong view type fails at
 * construction and names the field.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class HomeMentorshipRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMentorshipRecyclerViewAdapter.ViewHolder target;

  public HomeMentorshipRecyclerViewAdapter$ViewHolder_ViewBinding(
      HomeMentorshipRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    target.timeTXT = Utils.findRequiredViewAsType(source, R.id.timeTXT, "field 'timeTXT'", TextView.class);
    target.idTXT = Utils.findRequiredViewAsType(source, R.id.idTXT, "field 'idTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMentorshipRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.profileCIV = null;
    target.timeTXT = null;
    target.idTXT = null;
  }
}
