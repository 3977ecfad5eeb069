/*
 * Looks up the six row views of a MentorsipMemberRecyclerViewAdapter.ViewHolder by id in the
 * source view and assigns them to the holder's fields. unbind nulls every field and throws
 * IllegalStateException if called again.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MentorsipMemberRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MentorsipMemberRecyclerViewAdapter.ViewHolder target;

  public MentorsipMemberRecyclerViewAdapter$ViewHolder_ViewBinding(MentorsipMemberRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // adapterCON and onlineBTN are fetched as plain View, while the others are checked against
    // TextView or ImageView. Any missing id or wrong type makes the constructor throw.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    target.moreBTN = Utils.findRequiredViewAsType(source, R.id.moreBTN, "field 'moreBTN'", ImageView.class);
    target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
  }

  @Override
  public void unbind() {
    MentorsipMemberRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind fail at the null check.
    this.target = null;

    target.adapterCON = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.profileCIV = null;
    target.moreBTN = null;
    target.onlineBTN = null;
  }
}
