/*
 * Binds ExhibitorsFragment's list and refresh layout from the inflated view, and nulls them again
 * in unbind.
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

public class ExhibitorsFragment_ViewBinding implements Unbinder {
  private ExhibitorsFragment target;

  @UiThread
  public ExhibitorsFragment_ViewBinding(ExhibitorsFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or belongs to a view of the wrong type.
    target.exhibitorsRV = Utils.findRequiredViewAsType(source, R.id.exhibitorsRV, "field 'exhibitorsRV'", RecyclerView.class);
    target.mySRL = Utils.findRequiredViewAsType(source, R.id.mySRL, "field 'mySRL'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorsFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exhibitorsRV = null;
    target.mySRL = null;
  }
}
