/*
 * Shows the signed-in user's profile, read from stored user data, and loads a server page into a
 * WebView with a bearer token header. Any later link whose scheme, host and port match QR_URL is
 * reloaded with that header; other links are left for the WebView to load normally. The edit and
 * scan buttons hand off to other activities. A scanned result's text is written to a vCard file on
 * external storage and opened with an ACTION_VIEW intent. onViewReady casts the context to
 * YesMainActivity before anything else, so the fragment works only inside that activity.
 */
package net.elronia.mentorme.android.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.Result;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.QRScannerActivity;
import net.elronia.mentorme.android.activity.YesMainActivity;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YesProfileFragment1 extends BaseFragment implements ZXingScannerView.ResultHandler , View.OnClickListener {
    public static final String TAG = YesProfileFragment1.class.getName();

    /**
     * Its scheme, host and port are the reference that isApiUrl compares each navigation against.
     */
    private static final String QR_URL = "https://api-staging.example/api/yes/print.json";

    public static YesProfileFragment1 newInstance() {
        return new YesProfileFragment1();
    }

    @BindView(R.id.scanBTN) TextView scanBTN;
    @BindView(R.id.nameTXT) TextView nameTXT;
    @BindView(R.id.positionTXT) TextView positionTXT;
    @BindView(R.id.addressTXT) TextView addressTXT;
    @BindView(R.id.emailTXT) TextView emailTXT;
    @BindView(R.id.contactTXT) TextView contactTXT;
    @BindView(R.id.qr) LinearLayout qr;
    @BindView(R.id.qrWV) WebView qrWV;
    @BindView(R.id.editBTN) ImageView editBTN;

    /**
     * Set in onViewReady by casting the context, which throws ClassCastException under any other
     * host activity.
     */
    YesMainActivity yesMainActivity;

    /**
     * Registered on the WebView under the name "JSInterface"; the class holds only a context and
     * declares no methods of its own.
     */
    private JavaScriptInterface javaScriptInterface;


    @Override
    public int onLayoutSet() {
        return R.layout.fragment_yes_profile_fragment1;
    }

    @Override
    public void onViewReady() {
        // Must run first, because the title-bar calls below and the edit button handler all go
        // through this reference.
        yesMainActivity = (YesMainActivity) getContext();
        scanBTN.setOnClickListener(this);
        editBTN.setOnClickListener(this);
        yesMainActivity.profileActive();
        yesMainActivity.setTitleBar(true, false,false,false,false,true,"MY PROFILE");
        setup();
        nameTXT.setText(UserData.getUserModel().name);
        positionTXT.setText(UserData.getUserModel().specialty);
        emailTXT.setText(UserData.getUserModel().email);
        contactTXT.setText(UserData.getUserModel().fullContactNumber);
        // The four parts are joined with single spaces, and string concatenation turns any null
        // part into the text "null".
        addressTXT.setText(UserData.getUserModel().address1+" "+UserData.getUserModel().address2+" "+UserData.getUserModel().city+" "+UserData.getUserModel().state);


    }

    private  void setup() {

        // Enabled before the first load so that the page's scripts run from the start.
        qrWV.getSettings().setJavaScriptEnabled(true);
        javaScriptInterface = new JavaScriptInterface(getContext());
        qrWV.addJavascriptInterface(javaScriptInterface,"JSInterface");
        // Installed before loadUrl so that every navigation the page starts afterwards passes
        // through this check.
        qrWV.setWebViewClient(new WebViewClient(){
            // Navigation within the API host is loaded again with the authorization header attached.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load a link on another host itself, with no
                // Authorization header.
                if (!isApiUrl(url)) {
                    return false;
                }
                Map<String, String> params = new HashMap<>();
                // "Bearer" is joined to the stored token with a single space between them; the header
                // value is exactly what the server receives.
                params.put("Authorization","Bearer " + UserData.getString("authorization"));
                view.loadUrl(url,params);
                Log.d(TAG, "shouldOverrideUrlLoading1: "+ params.keySet());
                // True tells the WebView the navigation is already handled, so it does not load
                // the same URL a second time without the header.
                return true;
            }
        });
        // The token is read from UserData on each load, so a token stored later is used on the
        // next navigation.
        Map<String, String> params = new HashMap<>();
        params.put("Authorization","Bearer " + UserData.getString("authorization"));
        qrWV.loadUrl(QR_URL,params);
        // Only the header names are logged, never the token value.
        Log.d(TAG, "shouldOverrideUrlLoading: "+ params.keySet());

    }

    private static boolean isApiUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(QR_URL);
        return base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public class JavaScriptInterface{
        Context context;
        public JavaScriptInterface(Context context) {
            this.context = context;
        }
    }

    @Subscribe
    public void onResponse(Auth.LoginResponse event) {
        // The cast throws ClassCastException if the event carries any other BaseTransformer
        // subtype.
        SingleTransformer response = (SingleTransformer) event.getData(BaseTransformer.class);

        Log.e("Message", response.msg);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than these two buttons fall through and do nothing.
        switch (v.getId()) {
            case R.id.editBTN:
                 yesMainActivity.startYesEditEcardActivity("editecard");
                break;
            case R.id.scanBTN:
                startActivity(new Intent(getContext(), QRScannerActivity.class));
                break;
        }
    }

    @Override
    public void handleResult(Result result) {
        try {
            createVcf(result.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void createVcf(String contents) throws IOException {
        // Every scan writes to the same fixed file name, so the previous result is overwritten.
        File vcf = new File(Environment.getExternalStorageDirectory(), "generated.vcf");

        // FileWriter encodes the text with the platform default charset.
        FileWriter fw = new FileWriter(vcf);

        String vCardString =
                        contents;


        fw.write(vCardString);
        fw.close();

        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        // startActivity throws ActivityNotFoundException if no installed app handles this type.
        i.setDataAndType(Uri.fromFile(vcf), "text/x-vcard");
        startActivity(i);

    }


}
