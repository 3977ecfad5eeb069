/*
 * Binds MessengerFragment's tab layout and view pager by id and type, failing at once if either is
 * missing. unbind clears both fields and the target.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.elronia.mentorme.R;

public class MessengerFragment_ViewBinding implements Unbinder {
  private MessengerFragment target;

  public MessengerFragment_ViewBinding(MessengerFragment target, View source) {
    this.target = target;

    target.landingTL = Utils.findRequiredViewAsType(source, R.id.landingTL, "field 'landingTL'", TabLayout.class);
    target.landingVP = Utils.findRequiredViewAsType(source, R.id.landingVP, "field 'landingVP'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessengerFragment target = this.target;
    // A null target means the binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landingTL = null;
    target.landingVP = null;
  }
}
