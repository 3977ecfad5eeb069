/*
 * Connects GroupChatAddMemberDialog's five view fields to views in an inflated layout, and nulls
 * them again on unbind. Each lookup is by id in source, and unbind may run only once per binding.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class GroupChatAddMemberDialog_ViewBinding implements Unbinder {
  private GroupChatAddMemberDialog target;

  @UiThread
  public GroupChatAddMemberDialog_ViewBinding(GroupChatAddMemberDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout, so all five ids must exist
    // there.
    target.exitBTN = Utils.findRequiredView(source, R.id.exitBTN, "field 'exitBTN'");
    target.menteesRV = Utils.findRequiredViewAsType(source, R.id.menteesRV, "field 'menteesRV'", RecyclerView.class);
    target.gcCreateBTN = Utils.findRequiredViewAsType(source, R.id.gcCreateBTN, "field 'gcCreateBTN'", TextView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    // The search button must be an ImageView here, matching the dialog's field type; a view of
    // another class fails the lookup.
    target.searchBTN = Utils.findRequiredViewAsType(source, R.id.searchBTN, "field 'searchBTN'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatAddMemberDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBTN = null;
    target.menteesRV = null;
    target.gcCreateBTN = null;
    target.searchET = null;
    target.searchBTN = null;
  }
}
