/*
 * Connects the dialog's five view fields to views found in an inflated layout, and clears them
 * again. The constructor looks up each field by id in source, and unbind sets them all back to
 * null. unbind may run only once per binding.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class CreateGroupChatAddMemberDialog_ViewBinding implements Unbinder {
  private CreateGroupChatAddMemberDialog target;

  @UiThread
  public CreateGroupChatAddMemberDialog_ViewBinding(CreateGroupChatAddMemberDialog target,
      View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with this id, and the typed lookups also
    // fail when the view is of a different class, so the layout must contain all five ids.
    target.exitBTN = Utils.findRequiredView(source, R.id.exitBTN, "field 'exitBTN'");
    target.menteesRV = Utils.findRequiredViewAsType(source, R.id.menteesRV, "field 'menteesRV'", RecyclerView.class);
    target.gcCreateBTN = Utils.findRequiredViewAsType(source, R.id.gcCreateBTN, "field 'gcCreateBTN'", TextView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.searchBTN = Utils.findRequiredView(source, R.id.searchBTN, "field 'searchBTN'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupChatAddMemberDialog target = this.target;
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
