/*
 * Binds the resources screen's scroll view and progress indicator to the fragment when
 * constructed, and nulls both once in unbind.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ResourcesMenteeFragment_ViewBinding implements Unbinder {
  private ResourcesMenteeFragment target;

  public ResourcesMenteeFragment_ViewBinding(ResourcesMenteeFragment target, View source) {
    this.target = target;

    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    // The progress indicator is looked up as a plain View, so any view type under that id is
    // accepted.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    ResourcesMenteeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollSV = null;
    target.progressBar = null;
  }
}
