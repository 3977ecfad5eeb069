/*
 * Fills the list, refresh-layout and image fields of a YesHomepageFragment from its layout, and
 * nulls them on unbind.
 */
package net.elronia.mentorme.android.fragment.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesHomepageFragment_ViewBinding implements Unbinder {
  private YesHomepageFragment target;

  @UiThread
  public YesHomepageFragment_ViewBinding(YesHomepageFragment target, View source) {
    this.target = target;

    // The list and refresh layout are type-checked against RecyclerView and SwipeRefreshLayout,
    // and a missing id or a wrong type throws.
    target.eventDetailsRV = Utils.findRequiredViewAsType(source, R.id.eventDetailsRV, "field 'eventDetailsRV'", RecyclerView.class);
    target.eventDetailsSRL = Utils.findRequiredViewAsType(source, R.id.eventDetailsSRL, "field 'eventDetailsSRL'", SwipeRefreshLayout.class);
    // image is looked up as a plain View, so only its presence is checked and not its type.
    target.image = Utils.findRequiredView(source, R.id.image, "field 'image'");
  }

  @Override
  public void unbind() {
    YesHomepageFragment target = this.target;
    // target is cleared by the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventDetailsRV = null;
    target.eventDetailsSRL = null;
    target.image = null;
  }
}
