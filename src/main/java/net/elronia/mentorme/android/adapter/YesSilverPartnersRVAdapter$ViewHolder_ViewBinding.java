/*
 * Connects a partner row holder's two text views, its image view and its container to their views
 * in the partner layout, and releases them on unbind. Missing ids fail in the constructor; unbind
 * may succeed only once per binding.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesSilverPartnersRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YesSilverPartnersRVAdapter.ViewHolder target;

  public YesSilverPartnersRVAdapter$ViewHolder_ViewBinding(
      YesSilverPartnersRVAdapter.ViewHolder target, View source) {
    this.target = target;

    target.partnerNameTV = Utils.findRequiredViewAsType(source, R.id.partnerNameTV, "field 'partnerNameTV'", TextView.class);
    target.partnerInfoTV = Utils.findRequiredViewAsType(source, R.id.partnerInfoTV, "field 'partnerInfoTV'", TextView.class);
    target.partnerIV = Utils.findRequiredViewAsType(source, R.id.partnerIV, "field 'partnerIV'", ImageView.class);
    // adapterCON is fetched without a type check because the holder only needs it as a View for
    // tags and clicks.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    YesSilverPartnersRVAdapter.ViewHolder target = this.target;
    // Repeat calls throw, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerNameTV = null;
    target.partnerInfoTV = null;
    target.partnerIV = null;
    target.adapterCON = null;
  }
}
