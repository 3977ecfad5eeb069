/*
 * Binds LandingFragment's tab strip and pager from the inflated layout, and clears both fields
 * again on unbind, which may run only once.
 */
package net.elronia.mentorme.android.fragment.landing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.elronia.mentorme.R;

public class LandingFragment_ViewBinding implements Unbinder {
  private LandingFragment target;

  @UiThread
  public LandingFragment_ViewBinding(LandingFragment target, View source) {
    this.target = target;

    // Both lookups are required; a layout missing either id fails here with the field name in the
    // message.
    target.landingTL = Utils.findRequiredViewAsType(source, R.id.landingTL, "field 'landingTL'", TabLayout.class);
    target.landingVP = Utils.findRequiredViewAsType(source, R.id.landingVP, "field 'landingVP'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail the check above.
    this.target = null;

    target.landingTL = null;
    target.landingVP = null;
  }
}
