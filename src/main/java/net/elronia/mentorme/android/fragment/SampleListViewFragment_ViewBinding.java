/*
 * Binds the fragment's defaultLV field to the ListView with that id in the given view, and sets it
 * back to null on unbind. The constructor throws if the view is missing or is not a ListView.
 */
package net.elronia.mentorme.android.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class SampleListViewFragment_ViewBinding implements Unbinder {
  private SampleListViewFragment target;

  @UiThread
  public SampleListViewFragment_ViewBinding(SampleListViewFragment target, View source) {
    this.target = target;

    target.defaultLV = Utils.findRequiredViewAsType(source, R.id.defaultLV, "field 'defaultLV'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleListViewFragment target = this.target;
    // unbind may run once; target is cleared so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultLV = null;
  }
}
