/*
 * Attaches the eight views of a MyMentorRecyclerViewAdapter row to the fields of its ViewHolder
 * and later detaches them. The constructor resolves each id against source, so all eight ids must
 * be present in the row layout. unbind nulls the same fields and rejects a second call.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MyMentorRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding is already gone.
   */
  private MyMentorRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public MyMentorRecyclerViewAdapter$ViewHolder_ViewBinding(
      MyMentorRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the id is missing. The AsType
    // calls also fail if the found view is not of the given class.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.messageTXT = Utils.findRequiredViewAsType(source, R.id.messageTXT, "field 'messageTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
    target.timeTXT = Utils.findRequiredViewAsType(source, R.id.timeTXT, "field 'timeTXT'", TextView.class);
    // Both status labels are bound so the adapter can show one and hide the other.
    target.ongoingTXT = Utils.findRequiredViewAsType(source, R.id.ongoingTXT, "field 'ongoingTXT'", TextView.class);
    target.endedTXT = Utils.findRequiredViewAsType(source, R.id.endedTXT, "field 'endedTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMentorRecyclerViewAdapter.ViewHolder target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including both status labels.
    target.adapterCON = null;
    target.nameTXT = null;
    target.messageTXT = null;
    target.profileCIV = null;
    target.onlineBTN = null;
    target.timeTXT = null;
    target.ongoingTXT = null;
    target.endedTXT = null;
  }
}
