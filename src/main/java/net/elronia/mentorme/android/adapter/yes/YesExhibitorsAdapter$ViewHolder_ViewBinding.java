/*
 * Binds the three row views of a YesExhibitorsAdapter.ViewHolder from its item view, and clears
 * them again on unbind. The constructor looks up each view by id in source, and unbind nulls the
 * same fields. Each binding can be unbound only once.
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

public class YesExhibitorsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YesExhibitorsAdapter.ViewHolder target;

  @UiThread
  public YesExhibitorsAdapter$ViewHolder_ViewBinding(YesExhibitorsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source, and quotes the field description in the
    // message. The typed variant also checks the view's class.
    target.profileIMG = Utils.findRequiredViewAsType(source, R.id.profileIMG, "field 'profileIMG'", ImageView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YesExhibitorsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIMG = null;
    target.nameTXT = null;
    target.adapterCON = null;
  }
}
