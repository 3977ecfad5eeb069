/*
 * Binds the scanner view in a ScanFragment's layout to its scannerView field, throwing if the id
 * is missing. unbind clears that field and throws if it is called a second time.
 */
package net.elronia.mentorme.android.fragment.reui_mm.events;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import net.elronia.mentorme.R;

public class ScanFragment_ViewBinding implements Unbinder {
  private ScanFragment target;

  public ScanFragment_ViewBinding(ScanFragment target, View source) {
    this.target = target;

    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'scannerView'", ZXingScannerView.class);
  }

  @Override
  public void unbind() {
    ScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;
  }
}
