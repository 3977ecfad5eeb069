/*
 * Connects a MessageRecyclerViewAdapter.ViewHolder to the views in its row layout and later
 * disconnects them. The constructor looks up each view by id in source and stores it in the
 * matching holder field. unbind clears those fields and may run only once per binding.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MessageRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private MessageRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public MessageRecyclerViewAdapter$ViewHolder_ViewBinding(
      MessageRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field from the quoted text if source has no
    // view with this id. The AsType variant also checks the view's class.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.messageTXT = Utils.findRequiredViewAsType(source, R.id.messageTXT, "field 'messageTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
    target.timeTXT = Utils.findRequiredViewAsType(source, R.id.timeTXT, "field 'timeTXT'", TextView.class);
    target.endedTXT = Utils.findRequiredViewAsType(source, R.id.endedTXT, "field 'endedTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the holder no longer refers to any of its row views.
    target.adapterCON = null;
    target.nameTXT = null;
    target.messageTXT = null;
    target.profileCIV = null;
    target.onlineBTN = null;
    target.timeTXT = null;
    target.endedTXT = null;
  }
}
