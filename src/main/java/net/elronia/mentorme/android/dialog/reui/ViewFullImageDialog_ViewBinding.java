/*
 * Binds a ViewFullImageDialog to its layout with ButterKnife. The constructor stores the zoomable
 * image view in imagePV and routes debounced taps on the back button to mainBackButtonBTNClicked
 * and on the download button to downloadBTNClicked. Neither button is a field of the dialog, so
 * this class holds both views only to detach their listeners in unbind.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import net.elronia.mentorme.R;

public class ViewFullImageDialog_ViewBinding implements Unbinder {
  private ViewFullImageDialog target;

  private View mainBackButtonBTNView;

  private View downloadBTNView;

  @UiThread
  public ViewFullImageDialog_ViewBinding(ViewFullImageDialog target, View source) {
    this.target = target;

    // Fails at bind time if imagePV is missing or is not a PhotoView.
    target.imagePV = Utils.findRequiredViewAsType(source, R.id.imagePV, "field 'imagePV'", PhotoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mainBackButtonBTN, "method 'mainBackButtonBTNClicked'");
    mainBackButtonBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainBackButtonBTNClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadBTN, "method 'downloadBTNClicked'");
    downloadBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadBTNClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewFullImageDialog target = this.target;
    // unbind may be called only once; the target nulled by the first call makes a second call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePV = null;

    mainBackButtonBTNView.setOnClickListener(null);
    mainBackButtonBTNView = null;
    downloadBTNView.setOnClickListener(null);
    downloadBTNView = null;
  }
}
