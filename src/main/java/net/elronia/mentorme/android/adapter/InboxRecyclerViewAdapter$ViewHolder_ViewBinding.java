/*
 * Connects a chat-message row holder to whichever of its layouts was inflated. The constructor
 * finds nine views by id: seven are cast to their declared widget types and two are kept as plain
 * View. unbind nulls every field and forgets the holder. All lookups are required, so a layout
 * that lacks any of these ids, or holds a different widget type under one, fails when the binding
 * is built.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class InboxRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InboxRecyclerViewAdapter.ViewHolder target;

  public InboxRecyclerViewAdapter$ViewHolder_ViewBinding(InboxRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.messageTXT = Utils.findRequiredViewAsType(source, R.id.messageTXT, "field 'messageTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
    target.fileCON = Utils.findRequiredViewAsType(source, R.id.fileCON, "field 'fileCON'", LinearLayout.class);
    target.fileTXT = Utils.findRequiredViewAsType(source, R.id.fileTXT, "field 'fileTXT'", TextView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
  }

  @Override
  public void unbind() {
    InboxRecyclerViewAdapter.ViewHolder target = this.target;
    // A holder can be unbound once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTXT = null;
    target.dateTXT = null;
    target.messageTXT = null;
    target.profileCIV = null;
    target.imageIV = null;
    target.fileCON = null;
    target.fileTXT = null;
    target.adapterCON = null;
    target.onlineBTN = null;
  }
}
