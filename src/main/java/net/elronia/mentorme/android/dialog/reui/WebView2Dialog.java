/*
 * Shows a web page full screen in a dialog, with a title bar, a load progress bar and a menu to
 * copy the current URL or open it in another app. newInstance sets url and, optionally, title.
 * onViewReady then binds the listeners, configures the WebView and loads url. When progress
 * reaches 100, the WebChromeClient hides the bar, shows the page title and domain and updates
 * newURL, which both menu actions read. Back and cancel step back through the WebView history
 * before they close the dialog.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.Formatter;
import net.elronia.mentorme.vendor.android.java.ToastMessage;

public class WebView2Dialog extends BaseDialog implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    public static final String TAG = WebView2Dialog.class.getName();

    /**
     * The fields are set before any view exists; onViewReady reads them when the layout is ready.
     */
    public static WebView2Dialog newInstance(String title, String url) {
        final WebView2Dialog webViewDialog = new WebView2Dialog();
        webViewDialog.title = title;
        webViewDialog.url = url;
        return webViewDialog;
    }

    /**
     * title stays null here, so onViewReady falls back to the app name string.
     */
    public static WebView2Dialog newInstance(String url) {
        final WebView2Dialog webViewDialog = new WebView2Dialog();
        webViewDialog.url = url;
        return webViewDialog;
    }

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.titleBarTxt)
    TextView titleBarTxt;
    @BindView(R.id.otherOptionBTN)
    View otherOptionBTN;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.titleBarURLTxt)
    TextView titleBarURLTxt;
    @BindView(R.id.closeBTN)
    View closeBTN;

    /**
     * Kept across recreation by the Icepick class. url is the first page loaded, and newURL is the
     * page the copy and open actions use.
     */
    @State
    String url, title, newURL;

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_web_view2;
    }

    @Override
    public void onViewReady() {
        closeBTN.setOnClickListener(this);
        otherOptionBTN.setOnClickListener(this);
        if (title == null)
            title = getString(R.string.app_name);
        // The bar uses the same 0 to 100 scale as newProgress, so a value such as 40 is passed
        // through unchanged.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        final WebSettings config = webView.getSettings();
        config.setJavaScriptEnabled(true);
        config.setSupportZoom(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // unbind sets progressBar and the other bound views to null, so a progress
                // callback that arrives after the views are gone does nothing.
                if (progressBar != null) {
                    // While loading, the menu button is hidden, so copy and open are offered only
                    // once a page has finished.
                    if (newProgress < 100) {
                        progressBar.setVisibility(View.VISIBLE);
                        otherOptionBTN.setVisibility(View.GONE);
                        progressBar.setProgress(newProgress);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        otherOptionBTN.setVisibility(View.VISIBLE);
                        titleBarTxt.setText(view.getTitle());
                        titleBarURLTxt.setText(Formatter.getDomainFromURL(view.getOriginalUrl()));
                        // newURL follows the page at 100 percent; before that, it is the URL the
                        // dialog loaded first.
                        newURL = view.getOriginalUrl();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link is loaded in this same WebView, so navigation stays inside the dialog
                // instead of handing the URL to another app.
                view.loadUrl(url);
                return false;
            }
        });
        newURL = url;
        webView.loadUrl(url);
        // A cancel goes back one page when there is history and closes the dialog only from the
        // first page.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (webView.canGoBack())
                    webView.goBack();
                else
                    dialog.dismiss();
            }
        });
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is handled by this listener alone, once, on key up; other keys go on to the
                // page.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (webView.canGoBack())
                            webView.goBack();
                        else
                            getDialog().dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.closeBTN:
                dismiss();
                break;
            case R.id.otherOptionBTN:
                otherOption(v);
                break;
        }
    }

    private void otherOption(View v) {
        // The popup is anchored to the menu button that was tapped, and its item clicks come back
        // to onMenuItemClick.
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.getMenuInflater().inflate(R.menu.webview_other_option, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    /**
     * Title is used both as the clip label and as the start of the toast text, so "URL" gives the
     * toast "URL Copied to clipboard."
     */
    public void copyToClipBoard(String Title, String content) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(Title, content);
        clipboard.setPrimaryClip(clip);
        ToastMessage.show(getActivity(), Title + " Copied to clipboard.", ToastMessage.Status.SUCCESS);
    }

    private void openBrowser(String url) {
        // The URL is handed to any app that can view it; if there is none, a short toast is shown
        // instead of an exception being thrown.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No app found to open this link.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops any page that is still loading when the dialog closes; the check skips this when
        // the views are already unbound.
        if (webView != null)
            webView.stopLoading();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.copyBTN:
                // Because the menu button is visible only after loading finishes, newURL here
                // holds the finished page's original URL.
                copyToClipBoard("URL", newURL);
                break;
            case R.id.openBTN:
                openBrowser(newURL);
                break;
        }
        return false;
    }
}
