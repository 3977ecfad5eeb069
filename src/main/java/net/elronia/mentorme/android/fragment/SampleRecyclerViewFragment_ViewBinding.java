/*
 * Binds the fragment's defaultRV field to the RecyclerView with that id in the given view, and
 * sets it back to null on unbind. The constructor throws if the view is missing or is not a
 * RecyclerView.
 */
package net.elronia.mentorme.android.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class SampleRecyclerViewFragment_ViewBinding implements Unbinder {
  private SampleRecyclerViewFragment target;

  @UiThread
  public SampleRecyclerViewFragment_ViewBinding(SampleRecyclerViewFragment target, View source) {
    this.target = target;

    target.defaultRV = Utils.findRequiredViewAsType(source, R.id.defaultRV, "field 'defaultRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleRecyclerViewFragment target = this.target;
    // target is cleared right after this check, so only the first unbind succeeds and a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultRV = null;
  }
}
