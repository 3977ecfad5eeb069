/*
 * Connects an exhibitors row's views to the holder's fields with ButterKnife. The constructor
 * looks up each view by id and stores it, and unbind clears the fields and can run only once.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.elronia.mentorme.R;

public class ExhibitorsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExhibitorsRecyclerViewAdapter.ViewHolder target;

  public ExhibitorsRecyclerViewAdapter$ViewHolder_ViewBinding(
      ExhibitorsRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field exhibitIMG is filled from the view with id exhibitorIMG. The field name and the id
    // differ, so renaming either one needs matching changes here and in the holder's annotation.
    target.exhibitIMG = Utils.findRequiredViewAsType(source, R.id.exhibitorIMG, "field 'exhibitIMG'", CircleImageView.class);
    target.overlayIMG = Utils.findRequiredViewAsType(source, R.id.overlayIMG, "field 'overlayIMG'", CircleImageView.class);
    target.checkIMG = Utils.findRequiredViewAsType(source, R.id.checkIMG, "field 'checkIMG'", CircleImageView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.exhibitorFL = Utils.findRequiredView(source, R.id.exhibitorFL, "field 'exhibitorFL'");
    target.exhibitorNameTXT = Utils.findRequiredViewAsType(source, R.id.exhibitorNameTXT, "field 'exhibitorNameTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitorsRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exhibitIMG = null;
    target.overlayIMG = null;
    target.checkIMG = null;
    target.adapterCON = null;
    target.exhibitorFL = null;
    target.exhibitorNameTXT = null;
  }
}
