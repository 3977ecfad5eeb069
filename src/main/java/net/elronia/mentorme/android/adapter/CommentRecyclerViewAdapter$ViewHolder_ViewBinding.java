/*
 * Finds the comment row's views inside an inflated row layout and stores them in the holder's
 * fields, then sets those fields back to null on unbind. The constructor needs a layout that holds
 * every listed id, and each instance can be unbound only once.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class CommentRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentRecyclerViewAdapter.ViewHolder target;

  /**
   * Each typed lookup fails with the quoted field name when the id is absent or the view has
   * another class. The adapterCON field is declared as a plain View, so it is fetched without a
   * type check and any view class fits.
   */
  public CommentRecyclerViewAdapter$ViewHolder_ViewBinding(CommentRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.commentIV = Utils.findRequiredViewAsType(source, R.id.commentIV, "field 'commentIV'", ImageView.class);
    target.timeTXT = Utils.findRequiredViewAsType(source, R.id.timeTXT, "field 'timeTXT'", TextView.class);
    target.descriptionTXT = Utils.findRequiredViewAsType(source, R.id.descriptionTXT, "field 'descriptionTXT'", TextView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second call therefore finds null and throws, instead of clearing the fields again.
    CommentRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTXT = null;
    target.commentIV = null;
    target.timeTXT = null;
    target.descriptionTXT = null;
    target.adapterCON = null;
  }
}
