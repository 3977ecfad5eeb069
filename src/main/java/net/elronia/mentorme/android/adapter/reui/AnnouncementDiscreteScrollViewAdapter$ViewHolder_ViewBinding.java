/*
 * Wires the announcement row holder's container view and image view out of the inflated row,
 * failing fast if either id is absent. It later clears both so the holder no longer references the
 * views.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class AnnouncementDiscreteScrollViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnnouncementDiscreteScrollViewAdapter.ViewHolder target;

  public AnnouncementDiscreteScrollViewAdapter$ViewHolder_ViewBinding(
      AnnouncementDiscreteScrollViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnnouncementDiscreteScrollViewAdapter.ViewHolder target = this.target;
    // A second unbind call throws rather than passing silently, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.imageIV = null;
  }
}
