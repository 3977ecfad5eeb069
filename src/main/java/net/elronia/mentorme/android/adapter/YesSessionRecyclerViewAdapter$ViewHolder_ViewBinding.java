/*
 * Connects the five view fields of a session row holder to their views in the row layout and
 * clears them on unbind. Each lookup runs in the constructor, and typed fields are class-checked,
 * so a layout without one of these ids, or with a view of the wrong type, fails when the holder is
 * created.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesSessionRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YesSessionRecyclerViewAdapter.ViewHolder target;

  public YesSessionRecyclerViewAdapter$ViewHolder_ViewBinding(
      YesSessionRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Only adapterCON is taken as a plain View; the quoted label names the field in the error
    // message.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.profileIMG = Utils.findRequiredViewAsType(source, R.id.profileIMG, "field 'profileIMG'", ImageView.class);
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.rateStarBTN = Utils.findRequiredViewAsType(source, R.id.rateStarBTN, "field 'rateStarBTN'", ImageView.class);
  }

  @Override
  public void unbind() {
    YesSessionRecyclerViewAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of nulling
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.profileIMG = null;
    target.titleTXT = null;
    target.nameTXT = null;
    target.rateStarBTN = null;
  }
}
