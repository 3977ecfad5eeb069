/*
 * Binds PartnersDetailsFragment's name, image, info and refresh views from the inflated layout,
 * and clears them in unbind.
 */
package net.elronia.mentorme.android.fragment.yes_information_tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class PartnersDetailsFragment_ViewBinding implements Unbinder {
  private PartnersDetailsFragment target;

  @UiThread
  public PartnersDetailsFragment_ViewBinding(PartnersDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a different view type, and puts the
    // field name in the error. All four views must exist, because onViewReady and onResponse use
    // them.
    target.partnerNameTV = Utils.findRequiredViewAsType(source, R.id.partnerNameTV, "field 'partnerNameTV'", TextView.class);
    target.partnerImageIMG = Utils.findRequiredViewAsType(source, R.id.partnerImageIMG, "field 'partnerImageIMG'", ImageView.class);
    target.partnerInfoTV = Utils.findRequiredViewAsType(source, R.id.partnerInfoTV, "field 'partnerInfoTV'", TextView.class);
    target.detailSRL = Utils.findRequiredViewAsType(source, R.id.detailSRL, "field 'detailSRL'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnersDetailsFragment target = this.target;
    // Only the first unbind succeeds; later calls see the null target and throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerNameTV = null;
    target.partnerImageIMG = null;
    target.partnerInfoTV = null;
    target.detailSRL = null;
  }
}
