/*
 * Shows a web page in a full-screen dialog, sending the stored bearer token with the first load
 * and with any link that stays on the starting address's host. A factory sets url, title and an
 * optional Callback; onViewReady wires the buttons, sets up the WebView, registers a JavaScript
 * bridge and starts the authorized load. When page script calls the bridge's closeWindow, the
 * callback is told and the dialog closes. The Chrome client updates the progress bar and, at 100,
 * the title bar and newURL, which the popup menu's open and copy actions read. Back and cancel
 * step back through history before closing.
 */
package net.elronia.mentorme.android.dialog;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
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

import java.util.HashMap;
import java.util.Map;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.Formatter;

public class WebViewYesAboutDialog extends BaseDialog implements View.OnClickListener, PopupMenu.OnMenuItemClickListener{

    public static final String TAG = WebViewYesAboutDialog.class.getName();

    public static WebViewYesAboutDialog newInstance(String title, String url, Callback callback){
        WebViewYesAboutDialog dialog = new WebViewYesAboutDialog();
        dialog.title = title;
        dialog.url = url;
        dialog.callback = callback;
        return dialog;
    }

    /**
     * No callback is set here, so a closeWindow call from the page does nothing for a dialog built
     * this way.
     */
    public static WebViewYesAboutDialog newInstance(String url){
        WebViewYesAboutDialog dialog = new WebViewYesAboutDialog();
        dialog.url = url;
        return dialog;
    }

    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.titleBarTxt) TextView titleBarTxt;
    @BindView(R.id.otherOptionBTN) View otherOptionBTN;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.titleBarURLTxt) TextView titleBarURLTxt;
    @BindView(R.id.closeBTN) View closeBTN;

    private JavaScriptInterface javaScriptInterface;

    @State String url,title,newURL;

    @Override
    public int onLayoutSet() { return R.layout.yes_dialog_about; }

    @Override
    public void onViewReady() {
        closeBTN.setOnClickListener(this);
        otherOptionBTN.setOnClickListener(this);

        if (title == null) {
            title = getString(R.string.app_name);
        }

        progressBar.setMax(100);
        progressBar.setProgress(0);

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);

        javaScriptInterface = new JavaScriptInterface(getContext());

        // Page scripts reach the bridge as window.JSInterface; only its @JavascriptInterface
        // methods, here closeWindow, can be called from the page.
        webView.addJavascriptInterface(javaScriptInterface,"JSInterface");


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The menu button stays visible during loads, so its actions may use the address
                // of a page still loading.
                if (progressBar != null) {
                    if (newProgress < 100) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    } else {
                        progressBar.setVisibility(View.GONE);

                        titleBarTxt.setText(view.getTitle());
                        titleBarURLTxt.setText(Formatter.getDomainFromURL(view.getOriginalUrl()));
                        newURL = view.getOriginalUrl();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, String> headerMap = new HashMap<>();
                if (isSameHost(url)) {
                    headerMap.put("Authorization","Bearer "+ UserData.getString("authorization"));
                }
                view.loadUrl(url,headerMap);
                Log.d(TAG, "shouldOverrideUrlLoading1: "+headerMap.keySet());
                return true;
            }
        });


        // The first load always carries the token, read from UserData under the key authorization.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization","Bearer "+ UserData.getString("authorization"));
        // Until a page finishes loading, the menu's actions use the page being loaded.
        newURL = url;
        webView.loadUrl(url,headerMap);
        Log.d(TAG, "shouldOverrideUrlLoading: "+headerMap.keySet());






        // A cancel goes back one page when history exists, otherwise it closes the dialog.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(webView.canGoBack()){
                    webView.goBack();
                }else{ dialog.dismiss(); }
            }
        });

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    // Back acts only on ACTION_UP so one press moves back one page; returning true
                    // for both down and up keeps the dialog from also cancelling.
                    if(event.getAction() != KeyEvent.ACTION_UP){ return true; }
                    if(webView.canGoBack()){
                        webView.goBack();
                    }else{ getDialog().dismiss(); }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Compares the hosts of the starting url and target without regard to case. Returns false when
     * either address is null or the starting url has no host; a target with no host also gives
     * false, since equalsIgnoreCase(null) is false.
     */
    private boolean isSameHost(String target) {
        if (url == null || target == null) {
            return false;
        }
        String baseHost = Uri.parse(url).getHost();
        String targetHost = Uri.parse(target).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(targetHost);
    }

    private void otherOption(View v){
        PopupMenu popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.webview_other_option, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    /**
     * Places text on the clipboard as plain text under label and confirms with a long toast.
     */
    public void copyToClipBoard(String label, String text){
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), label+" Copied to clipboard.", Toast.LENGTH_LONG).show();
    }

    /**
     * Hands the address to any app that handles ACTION_VIEW; when none exists, startActivity
     * throws and a short toast is shown instead.
     */
    private void openBrowser(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No app found to open this link.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (webView != null) {
            webView.stopLoading();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() { super.onStart(); setDialogMatchParent(); }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeBTN:
                dismiss();
                break;

            case R.id.otherOptionBTN:
                otherOption(v);
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.openBTN:
                openBrowser(newURL);
                break;

            case R.id.copyBTN:
                copyToClipBoard("URL", newURL);
                break;
        }
        return false;
    }
    /**
     * Set only by the three-argument factory; while null, closeWindow is ignored.
     */
    private Callback callback;
    public class JavaScriptInterface{
        Context context;

        public JavaScriptInterface(Context context){
            this.context=context;
        }
        @JavascriptInterface
        public void closeWindow(){
            if(callback != null){
                callback.onWindowClosed();
                dismiss();
            }
        }
    }
    /**
     * Lets the owner react when the page asks to close, just before the dialog dismisses itself.
     */
    public interface Callback{
        void onWindowClosed();
    }
}
