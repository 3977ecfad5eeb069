/*
 * Binds the two expandable list views of a SettingsFragment to views found by id in its layout,
 * and clears them again on unbind.
 */
package net.elronia.mentorme.android.fragment.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.widget.ExpandableHeightListView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // ExpandableHeightListView, so binding fails at once rather than on first use.
    target.profileEHLV = Utils.findRequiredViewAsType(source, R.id.profileEHLV, "field 'profileEHLV'", ExpandableHeightListView.class);
    target.aboutEHLV = Utils.findRequiredViewAsType(source, R.id.aboutEHLV, "field 'aboutEHLV'", ExpandableHeightListView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // The first unbind clears target, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment stop holding these views once its view is gone.
    target.profileEHLV = null;
    target.aboutEHLV = null;
  }
}
