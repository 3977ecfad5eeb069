/*
 * Connects the five view fields of a moderator row holder to the matching views inside the row
 * layout and clears them again on unbind. The constructor looks up each id in source and checks
 * the class of every typed field, so a missing or wrongly typed view fails when the holder is
 * built rather than on first use.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesSessionModeratorRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YesSessionModeratorRecyclerViewAdapter.ViewHolder target;

  public YesSessionModeratorRecyclerViewAdapter$ViewHolder_ViewBinding(
      YesSessionModeratorRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // adapterCON is looked up as a plain View with no type check; the quoted text names the field
    // in the error raised if the id is absent.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.profileIMG = Utils.findRequiredViewAsType(source, R.id.profileIMG, "field 'profileIMG'", ImageView.class);
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.rateStarBTN = Utils.findRequiredViewAsType(source, R.id.rateStarBTN, "field 'rateStarBTN'", ImageView.class);
  }

  @Override
  public void unbind() {
    YesSessionModeratorRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbinding twice is an error, not a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.profileIMG = null;
    target.titleTXT = null;
    target.nameTXT = null;
    target.rateStarBTN = null;
  }
}
