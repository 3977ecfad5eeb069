/*
 * Wires the comment row holder's six views (container, avatar, name, date, text and the long-press
 * layout) out of the inflated row. It throws if any id is missing or a typed view has the wrong
 * class, and unbind clears them all once.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class Comment2RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Comment2RecyclerViewAdapter.ViewHolder target;

  public Comment2RecyclerViewAdapter$ViewHolder_ViewBinding(
      Comment2RecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The container and the comment layout are bound as plain View, since only tags and listeners
    // are set on them.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.commentIV = Utils.findRequiredViewAsType(source, R.id.commentIV, "field 'commentIV'", ImageView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.commentTXT = Utils.findRequiredViewAsType(source, R.id.commentTXT, "field 'commentTXT'", TextView.class);
    target.commentLayout = Utils.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
  }

  @Override
  public void unbind() {
    Comment2RecyclerViewAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: target is nulled here, so a repeat call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.commentIV = null;
    target.nameTXT = null;
    target.dateTXT = null;
    target.commentTXT = null;
    target.commentLayout = null;
  }
}
