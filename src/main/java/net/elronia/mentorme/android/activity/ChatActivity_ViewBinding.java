/*
 * Finds the header views of ChatActivity by id under a root view and stores them in its fields,
 * then clears them again on unbind.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseActivity_ViewBinding;

public class ChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // With no root given, the window's decor view is used, so the ids are looked up across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is not found, and the error message names the field; the typed
    // lookups also check the view class.
    target.activityBackBTN = Utils.findRequiredView(source, R.id.activityBackBTN, "field 'activityBackBTN'");
    target.activityTitleTXT = Utils.findRequiredViewAsType(source, R.id.activityTitleTXT, "field 'activityTitleTXT'", TextView.class);
    target.infoBTN = Utils.findRequiredViewAsType(source, R.id.infoBTN, "field 'infoBTN'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind fails here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackBTN = null;
    target.activityTitleTXT = null;
    target.infoBTN = null;

    // The base binding is cleared after this class's own fields are cleared.
    super.unbind();
  }
}
