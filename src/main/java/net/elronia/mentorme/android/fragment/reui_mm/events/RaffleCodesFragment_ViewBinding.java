/*
 * Connects a RaffleCodesFragment to its inflated layout by looking up the list, the refresh layout
 * and the placeholder by id, and clears those fields again in unbind. No click listeners are
 * attached, so there is nothing to detach.
 */
package net.elronia.mentorme.android.fragment.reui_mm.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class RaffleCodesFragment_ViewBinding implements Unbinder {
  private RaffleCodesFragment target;

  public RaffleCodesFragment_ViewBinding(RaffleCodesFragment target, View source) {
    this.target = target;

    target.rafflesRV = Utils.findRequiredViewAsType(source, R.id.rafflesRV, "field 'rafflesRV'", RecyclerView.class);
    target.notificationSRL = Utils.findRequiredViewAsType(source, R.id.notificationSRL, "field 'notificationSRL'", SwipeRefreshLayout.class);
    target.commentPlaceholderCON = Utils.findRequiredView(source, R.id.commentPlaceholderCON, "field 'commentPlaceholderCON'");
  }

  @Override
  public void unbind() {
    RaffleCodesFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rafflesRV = null;
    target.notificationSRL = null;
    target.commentPlaceholderCON = null;
  }
}
