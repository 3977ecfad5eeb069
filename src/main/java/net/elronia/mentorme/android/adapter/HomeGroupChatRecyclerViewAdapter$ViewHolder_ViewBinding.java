/*
 * Connects a group-chat row holder to its layout. The constructor looks up five views by id in the
 * row and stores them in the holder's fields, and unbind clears them again. Each lookup is
 * required, so a missing id or a view of the wrong type fails at construction, and the error names
 * the quoted field.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class HomeGroupChatRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGroupChatRecyclerViewAdapter.ViewHolder target;

  public HomeGroupChatRecyclerViewAdapter$ViewHolder_ViewBinding(
      HomeGroupChatRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.messageTXT = Utils.findRequiredViewAsType(source, R.id.messageTXT, "field 'messageTXT'", TextView.class);
    target.timeTXT = Utils.findRequiredViewAsType(source, R.id.timeTXT, "field 'timeTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeGroupChatRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind is refused rather than silently ignored, because the first call already
    // dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.nameTXT = null;
    target.messageTXT = null;
    target.timeTXT = null;
    target.profileCIV = null;
  }
}
