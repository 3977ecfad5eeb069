/*
 * Butter Knife binding for ChatMessagesFragment. The constructor finds three views by id, checks
 * their types and stores them in the fragment. unbind nulls those fields and the target, so a
 * second unbind throws.
 */
package net.elronia.mentorme.android.fragment.mentroship;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ChatMessagesFragment_ViewBinding implements Unbinder {
  private ChatMessagesFragment target;

  public ChatMessagesFragment_ViewBinding(ChatMessagesFragment target, View source) {
    this.target = target;

    target.inboxRV = Utils.findRequiredViewAsType(source, R.id.inboxRV, "field 'inboxRV'", RecyclerView.class);
    target.messageSRL = Utils.findRequiredViewAsType(source, R.id.messageSRL, "field 'messageSRL'", SwipeRefreshLayout.class);
    // The layout id is spelled mentoshipLL and the field mentorshipLL, so renaming either side
    // needs this lookup updated too.
    target.mentorshipLL = Utils.findRequiredViewAsType(source, R.id.mentoshipLL, "field 'mentorshipLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatMessagesFragment target = this.target;
    // The target is null only after an earlier unbind, which makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inboxRV = null;
    target.messageSRL = null;
    target.mentorshipLL = null;
  }
}
