/*
 * Assigns each bound view field of YesRatingDialog from the view with the matching id inside
 * source, and clears those fields again in unbind. The dialog can use these fields only after the
 * constructor has run and before unbind. A binding can be unbound only once.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesRatingDialog_ViewBinding implements Unbinder {
  private YesRatingDialog target;

  /**
   * findRequiredViewAsType fails when an id is absent from source or its view is not of the
   * requested class. The layout's views and the field types must therefore agree.
   */
  public YesRatingDialog_ViewBinding(YesRatingDialog target, View source) {
    this.target = target;

    target.completeRatingBTN = Utils.findRequiredViewAsType(source, R.id.completeRatingBTN, "field 'completeRatingBTN'", TextView.class);
    target.starVis1IMG = Utils.findRequiredViewAsType(source, R.id.starVis1IMG, "field 'starVis1IMG'", ImageView.class);
    target.starVis2IMG = Utils.findRequiredViewAsType(source, R.id.starVis2IMG, "field 'starVis2IMG'", ImageView.class);
    target.starVis3IMG = Utils.findRequiredViewAsType(source, R.id.starVis3IMG, "field 'starVis3IMG'", ImageView.class);
    target.starVis4IMG = Utils.findRequiredViewAsType(source, R.id.starVis4IMG, "field 'starVis4IMG'", ImageView.class);
    target.starVis5IMG = Utils.findRequiredViewAsType(source, R.id.starVis5IMG, "field 'starVis5IMG'", ImageView.class);
    target.starGone1IMG = Utils.findRequiredViewAsType(source, R.id.starGone1IMG, "field 'starGone1IMG'", ImageView.class);
    target.starGone2IMG = Utils.findRequiredViewAsType(source, R.id.starGone2IMG, "field 'starGone2IMG'", ImageView.class);
    target.starGone3IMG = Utils.findRequiredViewAsType(source, R.id.starGone3IMG, "field 'starGone3IMG'", ImageView.class);
    target.starGone4IMG = Utils.findRequiredViewAsType(source, R.id.starGone4IMG, "field 'starGone4IMG'", ImageView.class);
    target.starGone5IMG = Utils.findRequiredViewAsType(source, R.id.starGone5IMG, "field 'starGone5IMG'", ImageView.class);
    target.commentsET = Utils.findRequiredViewAsType(source, R.id.commentsET, "field 'commentsET'", EditText.class);
    target.ratingTitleTXT = Utils.findRequiredViewAsType(source, R.id.ratingTitleTXT, "field 'ratingTitleTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    YesRatingDialog target = this.target;
    // A second unbind throws IllegalStateException instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so that the binding no longer holds the dialog.
    this.target = null;

    // Nulling every view lets the dialog release the old view tree. After this call any access to
    // these fields in the dialog finds null.
    target.completeRatingBTN = null;
    target.starVis1IMG = null;
    target.starVis2IMG = null;
    target.starVis3IMG = null;
    target.starVis4IMG = null;
    target.starVis5IMG = null;
    target.starGone1IMG = null;
    target.starGone2IMG = null;
    target.starGone3IMG = null;
    target.starGone4IMG = null;
    target.starGone5IMG = null;
    target.commentsET = null;
    target.ratingTitleTXT = null;
  }
}
