/*
 * Finds the dialog's six views in an inflated layout by resource id and stores them in the
 * dialog's fields. unbind then sets every field to null. Each binding object serves one target,
 * and unbind works only once.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class WebViewDialog_ViewBinding implements Unbinder {
  private WebViewDialog target;

  public WebViewDialog_ViewBinding(WebViewDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view has another class. The
    // field is never left null on a bad layout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleBarTxt = Utils.findRequiredViewAsType(source, R.id.titleBarTxt, "field 'titleBarTxt'", TextView.class);
    target.otherOptionBTN = Utils.findRequiredView(source, R.id.otherOptionBTN, "field 'otherOptionBTN'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.titleBarURLTxt = Utils.findRequiredViewAsType(source, R.id.titleBarURLTxt, "field 'titleBarURLTxt'", TextView.class);
    target.closeBTN = Utils.findRequiredView(source, R.id.closeBTN, "field 'closeBTN'");
  }

  @Override
  public void unbind() {
    WebViewDialog target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleBarTxt = null;
    target.otherOptionBTN = null;
    target.progressBar = null;
    target.titleBarURLTxt = null;
    target.closeBTN = null;
  }
}
