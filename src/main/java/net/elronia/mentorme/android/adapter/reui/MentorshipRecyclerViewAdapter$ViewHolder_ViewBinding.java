/*
 * Binds the mentorship row's container, avatar image and name text to the holder with ButterKnife.
 * Unbind clears those fields and throws if it is called a second time.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MentorshipRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MentorshipRecyclerViewAdapter.ViewHolder target;

  public MentorshipRecyclerViewAdapter$ViewHolder_ViewBinding(
      MentorshipRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    // Throws an exception naming profileNavIMG if the row has no view with this id or that view is
    // not an ImageView.
    target.profileNavIMG = Utils.findRequiredViewAsType(source, R.id.profileNavIMG, "field 'profileNavIMG'", ImageView.class);
    target.mentorShipNameTXT = Utils.findRequiredViewAsType(source, R.id.mentorShipNameTXT, "field 'mentorShipNameTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    MentorshipRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.profileNavIMG = null;
    target.mentorShipNameTXT = null;
  }
}
