/*
 * Binds EventsMenteeFragment's scroll view and event list to the views in its layout, and fails at
 * once if either id is missing or has another type. unbind nulls both fields and throws on a
 * second call, because the first call clears target.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class EventsMenteeFragment_ViewBinding implements Unbinder {
  private EventsMenteeFragment target;

  @UiThread
  public EventsMenteeFragment_ViewBinding(EventsMenteeFragment target, View source) {
    this.target = target;

    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    target.eventsRV = Utils.findRequiredViewAsType(source, R.id.eventsRV, "field 'eventsRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventsMenteeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollSV = null;
    target.eventsRV = null;
  }
}
