/*
 * Finds the single name label in the row layout and assigns it to the holder, then clears it on
 * unbind. Each instance can be unbound only once.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class DefaultListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DefaultListViewAdapter.ViewHolder target;

  public DefaultListViewAdapter$ViewHolder_ViewBinding(DefaultListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field name if nameTXT is missing from the layout or is not a TextView.
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling the target first makes a repeated unbind throw IllegalStateException.
    DefaultListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTXT = null;
  }
}
