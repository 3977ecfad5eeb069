/*
 * Binds the four views of a NotificationListRecyclerViewAdapter row into its ViewHolder fields by
 * id, and unbind releases them. unbind works only once; after that the binding rejects further
 * calls.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class NotificationListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null marks a cleared binding.
   */
  private NotificationListRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public NotificationListRecyclerViewAdapter$ViewHolder_ViewBinding(
      NotificationListRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id makes these lookups throw with the quoted field name. findRequiredViewAsType
    // also checks that the view is a TextView.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.timeTXT = Utils.findRequiredViewAsType(source, R.id.timeTXT, "field 'timeTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListRecyclerViewAdapter.ViewHolder target = this.target;
    // A repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to its row views.
    target.adapterCON = null;
    target.nameTXT = null;
    target.timeTXT = null;
    target.contentTXT = null;
  }
}
