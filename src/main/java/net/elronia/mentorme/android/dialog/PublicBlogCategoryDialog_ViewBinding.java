/*
 * Wires PublicBlogCategoryDialog's four view fields to its layout, throwing with the field name if
 * a view is missing or of the wrong type. unbind nulls the fields, and calling it a second time
 * throws.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class PublicBlogCategoryDialog_ViewBinding implements Unbinder {
  private PublicBlogCategoryDialog target;

  @UiThread
  public PublicBlogCategoryDialog_ViewBinding(PublicBlogCategoryDialog target, View source) {
    this.target = target;

    // exitBTN is declared as a plain View, so the untyped lookup is used.
    target.exitBTN = Utils.findRequiredView(source, R.id.exitBTN, "field 'exitBTN'");
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.categoryRV, "field 'categoryRV'", RecyclerView.class);
    target.applyBTN = Utils.findRequiredViewAsType(source, R.id.applyBTN, "field 'applyBTN'", TextView.class);
    // The field progressBar is bound from the id progressBAR; the case differs, so both must be
    // kept in step.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBAR, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicBlogCategoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBTN = null;
    target.categoryRV = null;
    target.applyBTN = null;
    target.progressBar = null;
  }
}
