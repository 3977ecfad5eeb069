/*
 * Binds a drawer row's ViewHolder to its view. The constructor looks up itemTXT by id in the row
 * and fails at once if it is missing, and unbind clears the field and the target.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

/**
 * Connects itemTXT to the view in the inflated drawer row.
 */
public class DrawerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawerAdapter.ViewHolder target;

  public DrawerAdapter$ViewHolder_ViewBinding(DrawerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTXT = Utils.findRequiredViewAsType(source, R.id.itemTXT, "field 'itemTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTXT = null;
  }
}
