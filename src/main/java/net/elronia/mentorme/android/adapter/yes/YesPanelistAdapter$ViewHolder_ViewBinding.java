/*
 * Fills and clears the image, name and container fields of a YesPanelistAdapter.ViewHolder. The
 * constructor finds each view by id in the row view. unbind nulls them and refuses a second call
 * by throwing once target is cleared.
 */
package net.elronia.mentorme.android.adapter.yes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesPanelistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YesPanelistAdapter.ViewHolder target;

  @UiThread
  public YesPanelistAdapter$ViewHolder_ViewBinding(YesPanelistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming the quoted field if the layout lacks this id or
    // the view is not an ImageView.
    target.profileIMG = Utils.findRequiredViewAsType(source, R.id.profileIMG, "field 'profileIMG'", ImageView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YesPanelistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIMG = null;
    target.nameTXT = null;
    target.adapterCON = null;
  }
}
