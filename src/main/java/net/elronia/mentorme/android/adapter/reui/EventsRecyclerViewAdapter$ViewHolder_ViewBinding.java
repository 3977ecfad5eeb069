/*
 * Connects an events row's views to the holder's fields using ButterKnife. The constructor looks
 * up each view by id in the row and stores it on the holder, and unbind clears those fields again.
 * Construction must come before unbind, and unbind can run only once.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class EventsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null on unbind so that a second unbind can be detected.
   */
  private EventsRecyclerViewAdapter.ViewHolder target;

  public EventsRecyclerViewAdapter$ViewHolder_ViewBinding(EventsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the row has no view with that id or
    // the view has a different type. A layout change therefore fails here, when the holder is
    // built, rather than later.
    target.eventThumbIMG = Utils.findRequiredViewAsType(source, R.id.eventThumbIMG, "field 'eventThumbIMG'", ImageView.class);
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.loadMore, "field 'loadMore'", TextView.class);
    target.eventMenuBTN = Utils.findRequiredView(source, R.id.eventMenuBTN, "field 'eventMenuBTN'");
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.scanBTN = Utils.findRequiredView(source, R.id.scanBTN, "field 'scanBTN'");
  }

  @Override
  public void unbind() {
    EventsRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventThumbIMG = null;
    target.titleTXT = null;
    target.contentTXT = null;
    target.loadMore = null;
    target.eventMenuBTN = null;
    target.adapterCON = null;
    target.scanBTN = null;
  }
}
