/*
 * Binds ResourcesFragment's scrollSV and progressBar to views under source, and clears them in
 * unbind. A missing id makes the constructor throw. Calling unbind a second time throws
 * IllegalStateException.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ResourcesFragment_ViewBinding implements Unbinder {
  private ResourcesFragment target;

  @UiThread
  public ResourcesFragment_ViewBinding(ResourcesFragment target, View source) {
    this.target = target;

    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a later call fails at the null check
    // above.
    this.target = null;

    target.scrollSV = null;
    target.progressBar = null;
  }
}
