/*
 * Binds NotifiactionDialog's list, back button, refresh layout and placeholder container to the
 * views with matching ids, and nulls them on unbind.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class NotifiactionDialog_ViewBinding implements Unbinder {
  private NotifiactionDialog target;

  /**
   * Each lookup is required, so a missing id, or a list or refresh view of another class, throws
   * with the quoted field name when the dialog is bound.
   */
  public NotifiactionDialog_ViewBinding(NotifiactionDialog target, View source) {
    this.target = target;

    target.notificationRV = Utils.findRequiredViewAsType(source, R.id.notificationRV, "field 'notificationRV'", RecyclerView.class);
    target.mainBackButtonBTN = Utils.findRequiredView(source, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN'");
    target.notificationSRL = Utils.findRequiredViewAsType(source, R.id.notificationSRL, "field 'notificationSRL'", SwipeRefreshLayout.class);
    target.commentPlaceholderCON = Utils.findRequiredView(source, R.id.commentPlaceholderCON, "field 'commentPlaceholderCON'");
  }

  @Override
  public void unbind() {
    // target is read and cleared before the fields are nulled, so a second unbind finds null and
    // throws.
    NotifiactionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationRV = null;
    target.mainBackButtonBTN = null;
    target.notificationSRL = null;
    target.commentPlaceholderCON = null;
  }
}
