/*
 * Binds a ScanDialog to its layout using ButterKnife. The constructor fills the exhibitor image,
 * completion text, exhibitor name and next-button fields from the source view, and attaches click
 * listeners that call setNextBTN and setCloseBTN. The cancel button gets only a listener and has
 * no field in the dialog, so this class keeps its reference for unbind to detach. unbind may run
 * once and nulls every bound field.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.elronia.mentorme.R;

public class ScanDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind finds it null and throws.
   */
  private ScanDialog target;

  private View nextBTNView;

  private View cancelBTNView;

  @UiThread
  public ScanDialog_ViewBinding(ScanDialog target, View source) {
    this.target = target;

    target.exhibitorIMG = Utils.findRequiredViewAsType(source, R.id.exhibitorIMG, "field 'exhibitorIMG'", CircleImageView.class);
    target.completionTXT = Utils.findRequiredViewAsType(source, R.id.completionTXT, "field 'completionTXT'", TextView.class);
    target.exhibitorNameTXT = Utils.findRequiredViewAsType(source, R.id.exhibitorNameTXT, "field 'exhibitorNameTXT'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nextBTN, "field 'nextBTN' and method 'setNextBTN'");
    target.nextBTN = view;
    nextBTNView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a fast
    // double tap reaches setNextBTN only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNextBTN();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBTN, "method 'setCloseBTN'");
    cancelBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCloseBTN();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exhibitorIMG = null;
    target.completionTXT = null;
    target.exhibitorNameTXT = null;
    target.nextBTN = null;

    nextBTNView.setOnClickListener(null);
    nextBTNView = null;
    cancelBTNView.setOnClickListener(null);
    cancelBTNView = null;
  }
}
