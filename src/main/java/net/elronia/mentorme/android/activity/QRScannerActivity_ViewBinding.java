/*
 * Connects QRScannerActivity's scanner field to the view in its layout when the binding is built,
 * and clears it on unbind. The base binding runs before this class's own field on the way in, and
 * after it on the way out.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseActivity_ViewBinding;

/**
 * Binds the scanner view of QRScannerActivity.
 */
public class QRScannerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QRScannerActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookup below fails.
   */
  @UiThread
  public QRScannerActivity_ViewBinding(QRScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRScannerActivity_ViewBinding(QRScannerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming the field if the layout has no scannerView or that view
    // is not a ZXingScannerView.
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'scannerView'", ZXingScannerView.class);
  }

  @Override
  public void unbind() {
    QRScannerActivity target = this.target;
    // Nulling target before clearing the field makes a second unbind throw here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;

    super.unbind();
  }
}
