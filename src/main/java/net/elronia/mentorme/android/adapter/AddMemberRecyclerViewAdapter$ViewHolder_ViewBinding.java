/*
 * Binds the views of an add-member row to the fields of its ViewHolder and clears them again. The
 * constructor looks up each id in the row's root view, with a checked cast where the field has a
 * widget type, and fails if the layout lacks one. unbind nulls the same fields so the holder no
 * longer references the row.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class AddMemberRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddMemberRecyclerViewAdapter.ViewHolder target;

  public AddMemberRecyclerViewAdapter$ViewHolder_ViewBinding(
      AddMemberRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddMemberRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, since the reference is dropped
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.profileCIV = null;
    target.onlineBTN = null;
    target.checkBox = null;
  }
}
