/*
 * Looks up the four child views of a partner row by resource id and stores them in the matching
 * fields of a YesMediaPartnersRVAdapter.ViewHolder, and clears those fields again on unbind. The
 * constructor must run before the holder's view fields are read, and unbind can succeed only once
 * per binding.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesMediaPartnersRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YesMediaPartnersRVAdapter.ViewHolder target;

  public YesMediaPartnersRVAdapter$ViewHolder_ViewBinding(YesMediaPartnersRVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is not found under source,
    // or if the view is not of the given class, so the row layout must contain all four ids.
    target.partnerNameTV = Utils.findRequiredViewAsType(source, R.id.partnerNameTV, "field 'partnerNameTV'", TextView.class);
    target.partnerInfoTV = Utils.findRequiredViewAsType(source, R.id.partnerInfoTV, "field 'partnerInfoTV'", TextView.class);
    target.partnerIV = Utils.findRequiredViewAsType(source, R.id.partnerIV, "field 'partnerIV'", ImageView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    YesMediaPartnersRVAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so releasing the same binding twice is
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerNameTV = null;
    target.partnerInfoTV = null;
    target.partnerIV = null;
    target.adapterCON = null;
  }
}
