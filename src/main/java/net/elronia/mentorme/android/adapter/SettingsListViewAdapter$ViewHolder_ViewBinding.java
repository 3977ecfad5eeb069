/*
 * Binds nameTXT and descriptionTXT of a settings row holder to views found by id in the source
 * view, and nulls both in unbind so the holder no longer refers to them. unbind throws if it is
 * called a second time.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class SettingsListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingsListViewAdapter.ViewHolder target;

  public SettingsListViewAdapter$ViewHolder_ViewBinding(SettingsListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.descriptionTXT = Utils.findRequiredViewAsType(source, R.id.descriptionTXT, "field 'descriptionTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsListViewAdapter.ViewHolder target = this.target;
    // target was nulled on the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTXT = null;
    target.descriptionTXT = null;
  }
}
