/*
 * Connects a ChatGroupFragment to its inflated layout. The constructor looks up four views by id,
 * stores them in the fragment's fields and sends the create button's clicks to the fragment's
 * setCreateGCBTN. unbind reverses this exactly once, clearing the fields and removing the click
 * listener so the fragment no longer holds views.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ChatGroupFragment_ViewBinding implements Unbinder {
  private ChatGroupFragment target;

  /**
   * Kept here as well as in the fragment so that unbind can still remove the click listener after
   * the fragment's field has been cleared.
   */
  private View createGCBTNView;

  @UiThread
  public ChatGroupFragment_ViewBinding(final ChatGroupFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the layout lacks the id,
    // so a renamed view shows up at bind time.
    target.inboxRV = Utils.findRequiredViewAsType(source, R.id.inboxRV, "field 'inboxRV'", RecyclerView.class);
    target.messageSRL = Utils.findRequiredViewAsType(source, R.id.messageSRL, "field 'messageSRL'", SwipeRefreshLayout.class);
    target.groupChatLL = Utils.findRequiredViewAsType(source, R.id.groupChatLL, "field 'groupChatLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.createGCBTN, "field 'createGCBTN' and method 'setCreateGCBTN'");
    target.createGCBTN = view;
    createGCBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCreateGCBTN();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupFragment target = this.target;
    // A second unbind call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inboxRV = null;
    target.messageSRL = null;
    target.groupChatLL = null;
    target.createGCBTN = null;

    createGCBTNView.setOnClickListener(null);
    createGCBTNView = null;
  }
}
