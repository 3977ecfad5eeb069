/*
 * Fills the dialog's six view fields with views found by id in the inflated layout, through
 * ButterKnife's Utils, and sets them back to null on unbind. The constructor throws if an id is
 * missing or a view has the wrong type.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class WebView2Dialog_ViewBinding implements Unbinder {
  private WebView2Dialog target;

  @UiThread
  public WebView2Dialog_ViewBinding(WebView2Dialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleBarTxt = Utils.findRequiredViewAsType(source, R.id.titleBarTxt, "field 'titleBarTxt'", TextView.class);
    target.otherOptionBTN = Utils.findRequiredView(source, R.id.otherOptionBTN, "field 'otherOptionBTN'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.titleBarURLTxt = Utils.findRequiredViewAsType(source, R.id.titleBarURLTxt, "field 'titleBarURLTxt'", TextView.class);
    target.closeBTN = Utils.findRequiredView(source, R.id.closeBTN, "field 'closeBTN'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebView2Dialog target = this.target;
    // target is cleared just below, so unbind may run only once and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the dialog's null checks on webView and progressBar treat the views as
    // gone.
    target.webView = null;
    target.titleBarTxt = null;
    target.otherOptionBTN = null;
    target.progressBar = null;
    target.titleBarURLTxt = null;
    target.closeBTN = null;
  }
}
