/*
 * Finds the six row views of a MentorsipRateMemberRecyclerViewAdapter.ViewHolder by id within the
 * source view and writes them into the holder. unbind releases them and can run only once.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MentorsipRateMemberRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MentorsipRateMemberRecyclerViewAdapter.ViewHolder target;

  public MentorsipRateMemberRecyclerViewAdapter$ViewHolder_ViewBinding(MentorsipRateMemberRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Only adapterCON is taken as a plain View. cityTXT and typeTXT are required TextViews like
    // name and position, so the layout must contain all of them with those types or the
    // constructor throws.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.cityTXT = Utils.findRequiredViewAsType(source, R.id.cityTXT, "field 'cityTXT'", TextView.class);
    target.typeTXT = Utils.findRequiredViewAsType(source, R.id.typeTXT, "field 'typeTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    MentorsipRateMemberRecyclerViewAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.cityTXT = null;
    target.typeTXT = null;
    target.profileCIV = null;
  }
}
