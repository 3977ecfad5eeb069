/*
 * Binds ChatChangeNameFragment's three view fields to views looked up by id in the given root, and
 * clears them again on unbind.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ChatChangeNameFragment_ViewBinding implements Unbinder {
  private ChatChangeNameFragment target;

  public ChatChangeNameFragment_ViewBinding(ChatChangeNameFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all three views.
    target.groupNameET = Utils.findRequiredViewAsType(source, R.id.groupNameET, "field 'groupNameET'", EditText.class);
    target.cleaeBTN = Utils.findRequiredViewAsType(source, R.id.clearBTN, "field 'cleaeBTN'", ImageView.class);
    target.saveBTN = Utils.findRequiredViewAsType(source, R.id.saveBTN, "field 'saveBTN'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatChangeNameFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameET = null;
    target.cleaeBTN = null;
    target.saveBTN = null;
  }
}
