/*
 * Looks up the row views of a MentorRecyclerViewAdapter.ViewHolder by id in the given source view
 * and stores them in the holder's fields. unbind clears those fields again and may run only once
 * per binding.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MentorRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MentorRecyclerViewAdapter.ViewHolder target;

  public MentorRecyclerViewAdapter$ViewHolder_ViewBinding(MentorRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the source view. The typed lookups also throw
    // when the view is not of the requested class.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.selectorBTN = Utils.findRequiredViewAsType(source, R.id.selectorBTN, "field 'selectorBTN'", ImageView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    MentorRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.selectorBTN = null;
    target.profileCIV = null;
  }
}
