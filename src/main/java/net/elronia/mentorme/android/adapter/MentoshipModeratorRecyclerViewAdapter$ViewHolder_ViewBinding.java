/*
 * Binds the row views of a MentoshipModeratorRecyclerViewAdapter.ViewHolder by looking each id up
 * in the source view. unbind clears those fields once, and repeated unbind calls throw.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MentoshipModeratorRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MentoshipModeratorRecyclerViewAdapter.ViewHolder target;

  public MentoshipModeratorRecyclerViewAdapter$ViewHolder_ViewBinding(MentoshipModeratorRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    // onlineBTN is kept as a plain View, and moreBTN must be an ImageView. A missing id or wrong
    // type in any one lookup fails the whole constructor.
    target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
    target.moreBTN = Utils.findRequiredViewAsType(source, R.id.moreBTN, "field 'moreBTN'", ImageView.class);
  }

  @Override
  public void unbind() {
    MentoshipModeratorRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above reject a second unbind.
    this.target = null;

    target.adapterCON = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.profileCIV = null;
    target.onlineBTN = null;
    target.moreBTN = null;
  }
}
