/*
 * Looks up the four child views of a session-detail row by resource id and stores them in the
 * matching fields of a YesSessionDetailsAdapter.ViewHolder, and clears them again on unbind. The
 * constructor must run before the holder's view fields are read, and unbind can succeed only once
 * per binding.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesSessionDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YesSessionDetailsAdapter.ViewHolder target;

  public YesSessionDetailsAdapter$ViewHolder_ViewBinding(YesSessionDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is not found under source,
    // or if the view is not of the given class, so the row layout must contain all four ids.
    target.profileIMG = Utils.findRequiredViewAsType(source, R.id.profileIMG, "field 'profileIMG'", ImageView.class);
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    YesSessionDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so releasing the same binding twice is
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIMG = null;
    target.titleTXT = null;
    target.nameTXT = null;
    target.adapterCON = null;
  }
}
