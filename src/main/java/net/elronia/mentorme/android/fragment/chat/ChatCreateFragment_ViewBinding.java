/*
 * Binds ChatCreateFragment's six view fields to views found by id in the given root, and nulls
 * them again on unbind.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ChatCreateFragment_ViewBinding implements Unbinder {
  private ChatCreateFragment target;

  public ChatCreateFragment_ViewBinding(ChatCreateFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated layout or the view is of another
    // type, so the layout must contain all six views with these types.
    target.groupNameET = Utils.findRequiredViewAsType(source, R.id.groupNameET, "field 'groupNameET'", EditText.class);
    target.cleaeBTN = Utils.findRequiredViewAsType(source, R.id.clearBTN, "field 'cleaeBTN'", ImageView.class);
    target.saveBTN = Utils.findRequiredViewAsType(source, R.id.saveBTN, "field 'saveBTN'", TextView.class);
    target.editMenteesRV = Utils.findRequiredViewAsType(source, R.id.editMenteesRV, "field 'editMenteesRV'", RecyclerView.class);
    target.editChatModeratorRV = Utils.findRequiredViewAsType(source, R.id.editChatModeratorRV, "field 'editChatModeratorRV'", RecyclerView.class);
    target.addMemberBTN = Utils.findRequiredViewAsType(source, R.id.addMemberBTN, "field 'addMemberBTN'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatCreateFragment target = this.target;
    // A second unbind throws here, because the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbinding; any use of them
    // afterwards raises a NullPointerException.
    target.groupNameET = null;
    target.cleaeBTN = null;
    target.saveBTN = null;
    target.editMenteesRV = null;
    target.editChatModeratorRV = null;
    target.addMemberBTN = null;
  }
}
