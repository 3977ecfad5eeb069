/*
 * Connects a MyMenteesRecyclerViewAdapter.ViewHolder to the six views of its row. The constructor
 * looks each one up in source by id and stores it in the holder, and unbind sets those fields back
 * to null. A binding can be cleared only once.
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

public class MyMenteesRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MyMenteesRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public MyMenteesRecyclerViewAdapter$ViewHolder_ViewBinding(
      MyMenteesRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field via the quoted text, when source has no view with this id.
    // findRequiredViewAsType additionally requires a view of the matching class.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
    target.timeTXT = Utils.findRequiredViewAsType(source, R.id.timeTXT, "field 'timeTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMenteesRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind again throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the holder no longer refers to any row view.
    target.adapterCON = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.profileCIV = null;
    target.onlineBTN = null;
    target.timeTXT = null;
  }
}
