/*
 * Wires the four views of a NotificationRecyclerViewAdapter row into its ViewHolder by id and
 * clears them in unbind, which may run only once.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class NotificationRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; any later call sees null and throws.
   */
  private NotificationRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public NotificationRecyclerViewAdapter$ViewHolder_ViewBinding(
      NotificationRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the failure raised when source lacks this id. The
    // TextView lookups also verify the view's class.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.timeTXT = Utils.findRequiredViewAsType(source, R.id.timeTXT, "field 'timeTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationRecyclerViewAdapter.ViewHolder target = this.target;
    // Prevents a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor stored.
    target.adapterCON = null;
    target.nameTXT = null;
    target.timeTXT = null;
    target.contentTXT = null;
  }
}
