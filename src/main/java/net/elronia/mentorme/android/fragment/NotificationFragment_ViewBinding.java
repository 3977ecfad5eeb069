/*
 * Fills the fragment's three view fields, the notification RecyclerView, the SwipeRefreshLayout
 * and a placeholder view, by id from the inflated layout through ButterKnife's Utils, and sets
 * them back to null on unbind. The constructor throws if an id is missing or a view has the wrong
 * type.
 */
package net.elronia.mentorme.android.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.notificationRV = Utils.findRequiredViewAsType(source, R.id.notificationRV, "field 'notificationRV'", RecyclerView.class);
    target.notificationSRL = Utils.findRequiredViewAsType(source, R.id.notificationSRL, "field 'notificationSRL'", SwipeRefreshLayout.class);
    target.commentPlaceholderCON = Utils.findRequiredView(source, R.id.commentPlaceholderCON, "field 'commentPlaceholderCON'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // target is cleared below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null and must not be used.
    target.notificationRV = null;
    target.notificationSRL = null;
    target.commentPlaceholderCON = null;
  }
}
