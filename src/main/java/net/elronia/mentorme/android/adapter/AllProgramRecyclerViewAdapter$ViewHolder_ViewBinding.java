/*
 * Binds the title, time, description and container views of a program row to its ViewHolder's
 * fields and clears them again. The constructor fails if the layout lacks any of the four ids, and
 * unbind nulls the fields so the holder drops the row's views.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class AllProgramRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllProgramRecyclerViewAdapter.ViewHolder target;

  public AllProgramRecyclerViewAdapter$ViewHolder_ViewBinding(
      AllProgramRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.timeTXT = Utils.findRequiredViewAsType(source, R.id.timeTXT, "field 'timeTXT'", TextView.class);
    target.descriptionTXT = Utils.findRequiredViewAsType(source, R.id.descriptionTXT, "field 'descriptionTXT'", TextView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    AllProgramRecyclerViewAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTXT = null;
    target.timeTXT = null;
    target.descriptionTXT = null;
    target.adapterCON = null;
  }
}
