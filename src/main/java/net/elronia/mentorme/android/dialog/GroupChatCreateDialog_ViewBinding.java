/*
 * Connects GroupChatCreateDialog's three view fields to views in an inflated layout, and nulls
 * them again on unbind. Each lookup is by id in source, and unbind may run only once per binding.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class GroupChatCreateDialog_ViewBinding implements Unbinder {
  private GroupChatCreateDialog target;

  @UiThread
  public GroupChatCreateDialog_ViewBinding(GroupChatCreateDialog target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has the wrong class.
    target.exitBTN = Utils.findRequiredView(source, R.id.exitBTN, "field 'exitBTN'");
    target.menteesRV = Utils.findRequiredViewAsType(source, R.id.menteesRV, "field 'menteesRV'", RecyclerView.class);
    target.gcCreateBTN = Utils.findRequiredViewAsType(source, R.id.gcCreateBTN, "field 'gcCreateBTN'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatCreateDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBTN = null;
    target.menteesRV = null;
    target.gcCreateBTN = null;
  }
}
