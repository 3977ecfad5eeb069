/*
 * Binds the nine view fields of a thread message holder to views found by id in the source view,
 * and nulls each of them in unbind. Every id must be present in each layout the holder is built
 * from, since a required lookup throws when a view is not found. unbind may run only once for each
 * binding.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ThreadRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreadRecyclerViewAdapter.ViewHolder target;

  public ThreadRecyclerViewAdapter$ViewHolder_ViewBinding(ThreadRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.messageTXT = Utils.findRequiredViewAsType(source, R.id.messageTXT, "field 'messageTXT'", TextView.class);
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
    // fileCON is looked up with a LinearLayout type check, so the view under that id must be a
    // LinearLayout.
    target.fileCON = Utils.findRequiredViewAsType(source, R.id.fileCON, "field 'fileCON'", LinearLayout.class);
    target.fileTXT = Utils.findRequiredViewAsType(source, R.id.fileTXT, "field 'fileTXT'", TextView.class);
    // onlineBTN is bound as a plain View because only its background is changed.
    target.onlineBTN = Utils.findRequiredView(source, R.id.onlineBTN, "field 'onlineBTN'");
  }

  @Override
  public void unbind() {
    ThreadRecyclerViewAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTXT = null;
    target.dateTXT = null;
    target.messageTXT = null;
    target.profileCIV = null;
    target.adapterCON = null;
    target.imageIV = null;
    target.fileCON = null;
    target.fileTXT = null;
    target.onlineBTN = null;
  }
}
