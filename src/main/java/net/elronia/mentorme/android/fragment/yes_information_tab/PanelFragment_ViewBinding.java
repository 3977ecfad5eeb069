/*
 * Binds PanelFragment's speaker list and refresh layout from the inflated view, and nulls them in
 * unbind.
 */
package net.elronia.mentorme.android.fragment.yes_information_tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class PanelFragment_ViewBinding implements Unbinder {
  private PanelFragment target;

  @UiThread
  public PanelFragment_ViewBinding(PanelFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another type.
    target.speakersRV = Utils.findRequiredViewAsType(source, R.id.speakersRV, "field 'speakersRV'", RecyclerView.class);
    target.mySRL = Utils.findRequiredViewAsType(source, R.id.mySRL, "field 'mySRL'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanelFragment target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speakersRV = null;
    target.mySRL = null;
  }
}
