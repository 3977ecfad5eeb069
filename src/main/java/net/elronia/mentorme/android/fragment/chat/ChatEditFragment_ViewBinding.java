/*
 * Assigns each of the fragment's eight view fields from the inflated view by id, and clears them
 * again on unbind. Each lookup requires that the view exists and has the stated type; otherwise it
 * fails with an error naming the quoted field. A layout missing one of these ids therefore fails
 * when binding, not later when the field is used.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ChatEditFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can find the fragment; set to null once unbind has run.
   */
  private ChatEditFragment target;

  public ChatEditFragment_ViewBinding(ChatEditFragment target, View source) {
    this.target = target;

    target.editMenteesRV = Utils.findRequiredViewAsType(source, R.id.editMenteesRV, "field 'editMenteesRV'", RecyclerView.class);
    target.editChatModeratorRV = Utils.findRequiredViewAsType(source, R.id.editChatModeratorRV, "field 'editChatModeratorRV'", RecyclerView.class);
    target.addMemberBTN = Utils.findRequiredViewAsType(source, R.id.addMemberBTN, "field 'addMemberBTN'", LinearLayout.class);
    target.groupNameBTN = Utils.findRequiredViewAsType(source, R.id.groupNameBTN, "field 'groupNameBTN'", LinearLayout.class);
    target.addBannerBTN = Utils.findRequiredViewAsType(source, R.id.addBannerBTN, "field 'addBannerBTN'", ImageView.class);
    target.groupNameTXT = Utils.findRequiredViewAsType(source, R.id.groupNameTXT, "field 'groupNameTXT'", TextView.class);
    target.leaveBTN = Utils.findRequiredViewAsType(source, R.id.leaveBTN, "field 'leaveBTN'", TextView.class);
    target.editChatSRL = Utils.findRequiredViewAsType(source, R.id.editChatSRL, "field 'editChatSRL'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChatEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMenteesRV = null;
    target.editChatModeratorRV = null;
    target.addMemberBTN = null;
    target.groupNameBTN = null;
    target.addBannerBTN = null;
    target.groupNameTXT = null;
    target.leaveBTN = null;
    target.editChatSRL = null;
  }
}
