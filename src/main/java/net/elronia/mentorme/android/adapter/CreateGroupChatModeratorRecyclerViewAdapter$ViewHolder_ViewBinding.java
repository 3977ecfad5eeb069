/*
 * Finds the moderator row's views by id and places them in the holder's fields, then sets those
 * fields back to null on unbind. The layout must contain all five ids, and each instance can be
 * unbound once.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class CreateGroupChatModeratorRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateGroupChatModeratorRecyclerViewAdapter.ViewHolder target;

  public CreateGroupChatModeratorRecyclerViewAdapter$ViewHolder_ViewBinding(CreateGroupChatModeratorRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // adapterCON and onlineBTN are stored as plain Views with no type check. nameTXT, positionTXT
    // and profileCIV are checked against their declared classes.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
  }

  @Override
  public void unbind() {
    // Taking the target into a local and clearing the field first makes a repeated unbind throw
    // IllegalStateException.
    CreateGroupChatModeratorRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.profileCIV = null;
    target.onlineBTN = null;
  }
}
