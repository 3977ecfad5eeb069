/*
 * Finds the member row's views by id and assigns them to the holder's fields, then clears them
 * again on unbind. The row layout must contain all six ids, and each binding instance can be
 * unbound only once.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class CreateGroupChatMemberRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateGroupChatMemberRecyclerViewAdapter.ViewHolder target;

  public CreateGroupChatMemberRecyclerViewAdapter$ViewHolder_ViewBinding(CreateGroupChatMemberRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // adapterCON and onlineBTN are plain View fields and are looked up without a type check. The
    // other four are checked as TextView or ImageView and fail with the quoted field name on a
    // mismatch.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    target.moreBTN = Utils.findRequiredViewAsType(source, R.id.moreBTN, "field 'moreBTN'", ImageView.class);
    target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
  }

  @Override
  public void unbind() {
    // Nulling the stored target before clearing the fields means a repeated unbind throws instead
    // of running again.
    CreateGroupChatMemberRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.profileCIV = null;
    target.moreBTN = null;
    target.onlineBTN = null;
  }
}
