/*
 * Binds the row views of RaffleRecyclerViewAdapter.ViewHolder by id from the row's source view,
 * and clears them in unbind. Every lookup is required, and unbind may run only once per binding.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import net.elronia.mentorme.R;

public class RaffleRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RaffleRecyclerViewAdapter.ViewHolder target;

  public RaffleRecyclerViewAdapter$ViewHolder_ViewBinding(RaffleRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.content2TXT = Utils.findRequiredViewAsType(source, R.id.content2TXT, "field 'content2TXT'", TextView.class);
    // Must be a LottieAnimationView in the layout, or the typed lookup fails.
    target.fireworksANIM = Utils.findRequiredViewAsType(source, R.id.fireworksANIM, "field 'fireworksANIM'", LottieAnimationView.class);
    target.ticketCon = Utils.findRequiredView(source, R.id.ticketCon, "field 'ticketCon'");
  }

  @Override
  public void unbind() {
    RaffleRecyclerViewAdapter.ViewHolder target = this.target;
    // A repeat unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder must not use these fields after this point.
    target.adapterCON = null;
    target.nameTXT = null;
    target.contentTXT = null;
    target.content2TXT = null;
    target.fireworksANIM = null;
    target.ticketCon = null;
  }
}
