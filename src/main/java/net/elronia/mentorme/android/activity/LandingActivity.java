/*
 * Runs the landing screen, shows a splash or login fragment by route path, and performs Facebook
 * and Google sign-in for those fragments. A fragment calls attemptFBLogin or attemptGMLogin with a
 * callback. onActivityResult then passes the result to Facebook's CallbackManager and, when the
 * request code is REQ_CODE, to handlingResult. A Facebook success starts a Graph "me" request, and
 * onCompleted builds a UserModel from it for the callback. The Facebook token is kept in
 * accessToken, which LandingActivity$$Icepick saves across recreation, and the FCM token is stored
 * in UserData under "regID".
 */
package net.elronia.mentorme.android.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;

import icepick.State;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.landing.LoginFragment;
import net.elronia.mentorme.android.fragment.landing.SplashFragment;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;

import org.json.JSONException;
import org.json.JSONObject;

public class LandingActivity extends RouteActivity implements FacebookCallback<LoginResult>, GraphRequest.GraphJSONObjectCallback, GoogleApiClient.OnConnectionFailedListener {

    /**
     * This field is package-private so that the generated LandingActivity$$Icepick can read and
     * write it.
     */
    @State
    String accessToken;
    /**
     * This code tags the Google sign-in request, so that onActivityResult can tell its result
     * apart from Facebook's.
     */
    private static final int REQ_CODE = 123;
    public static final String TAG = LandingActivity.class.getName();

    private CallbackManager callbackManager;
    /**
     * Each attempt call replaces its callback, so only the latest caller hears the result; both
     * callbacks stay null until the first attempt, which is why every use checks for null.
     */
    private FBCallback fbCallback;
    private GmailCallback gmailCallback;
    private GoogleApiClient googleApiClient;
    /**
     * attemptFBLogin opens this dialog, and it is closed on cancel, on error, or when the Graph
     * request completes.
     */
    private ProgressDialog progressDialog;


    @Override
    public int onLayoutSet() {
        return R.layout.activity_landing;
    }

    @Override
    public void onViewReady() {
        // callbackManager and googleApiClient are created here, so the login attempts only work
        // after onViewReady has run.
        initFacebook();
        google();


        try {
            @SuppressLint("PackageManagerGetSignatures") PackageInfo info = getPackageManager()
                    .getPackageInfo(
                            "net.elronia.mentorme",
                            PackageManager.GET_SIGNATURES);


            // A SHA digest of each signing certificate is logged in Base64; a missing package or
            // algorithm is ignored silently.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("MY KEY HASH:",
                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored) {

        }


        // Because the listener is tied to this activity, it is dropped when the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult -> {
            String deviceToken = instanceIdResult.getToken();

            // Each new token overwrites the stored "regID".
            UserData.insert("regID", deviceToken);

            Log.d("FCM", "Instance ID: " + deviceToken);
        });



    }


    @Override
    public void initialFragment(String type, String path) {

        // Any path other than "login", such as an unknown one, falls back to the splash screen; a
        // null path throws NullPointerException.
        switch (path) {
            case "splash":
                openSplashFragment();
                break;
            case "login":
                openLandingFragment();
                break;
            default:
                openSplashFragment();
                break;

        }
    }


    public void openSplashFragment() {
        switchFragment(SplashFragment.newInstance(), false);
    }

    public void openLandingFragment() {
        switchFragment(LoginFragment.newInstance());
    }


    public void initFacebook() {
        FacebookSdk.sdkInitialize(this.getApplicationContext());

        FacebookSdk.setIsDebugEnabled(true);

        callbackManager = CallbackManager.Factory.create();
        // Facebook login results arrive at onSuccess, onCancel or onError only after
        // onActivityResult passes them to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, this);


    }

    public String getAccessToken() {
        // This returns an empty string instead of null when no Facebook login has happened or the
        // restored value was null.
        return accessToken == null ? "" : accessToken;
    }


    @Override
    public void onSuccess(LoginResult loginResult) {

        // The stored token comes from the SDK's current global token, while the Graph request
        // below uses the token in the login result; its response comes back in onCompleted.
        accessToken = AccessToken.getCurrentAccessToken().getToken();
        Log.e("TokenS", ">>>token received");
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(), this);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email, gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        if (fbCallback != null) {
            fbCallback.failed();
        }
    }

    @Override
    public void onError(FacebookException error) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        if (fbCallback != null) {
            fbCallback.failed();
        }

        Log.e("ERROR: ", error.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);

        // This check covers results that arrive before initFacebook has created the manager.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, responseCode, data);
        }

        if (requestCode == REQ_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handlingResult(result);
        }


    }

    public void attemptFBLogin(FBCallback fbCallback) {
        this.fbCallback = fbCallback;

        new ProgressDialog(getContext());
        // The last two flags make the dialog non-indeterminate and not cancelable, so only the
        // login callbacks close it.
        progressDialog = ProgressDialog.show(getContext(), "", "Connecting to Facebook...",
                false, false);
        LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        Profile profile = Profile.getCurrentProfile();
        UserModel user = new UserModel();
        // With no current profile, neither success nor failed is called; only the dialog is
        // closed.
        if (profile != null) {


            user.fb_id = profile.getId();
            user.name = profile.getName();

            if (object != null) {
                try {
                    // If the response has no email, getString throws and email stays unset, but
                    // success is still reported.
                    user.email = object.getString("email");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (fbCallback != null) {
                fbCallback.success(user);
            }

            Log.e("Login", ">>>FB Id: " + user.fb_id);
            Log.e("Login", ">>>email: " + user.email);
            Log.e("Login", ">>>name: " + user.name);
        }


        if (progressDialog != null) {
            progressDialog.cancel();
        }

    }


    private void google() {
        // This asks for an ID token and the email address, so handlingResult can fill both.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
                .requestEmail().build();

        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // connection errors that can't be resolved to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    private void sign() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, REQ_CODE);
    }


    private void handlingResult(GoogleSignInResult result) {
        // A failed Google result is not reported, because GmailCallback only has a success method.
        if (result.isSuccess()) {
            GoogleSignInAccount signInAccount = result.getSignInAccount();
            String token = signInAccount.getIdToken();
            String google_id = signInAccount.getId();
            String name = signInAccount.getDisplayName();
            String email = signInAccount.getEmail();
            UserModel user = new UserModel();
            // For Google logins access_token holds the Google ID token; Facebook logins never set
            // it here.
            user.access_token = token;
            user.google_id = google_id;
            user.name = name;
            user.email = email;
            if (gmailCallback != null) {
                gmailCallback.successGmail(user);
            }

            Log.e("LoginGM", ">>>GM token received");
            Log.e("LoginGM", ">>>GM id: " + user.google_id);
            Log.e("LoginGM", ">>>email: " + user.email);
            Log.e("LoginGM", ">>>name: " + user.name);
        }
    }


    public void attemptGMLogin(GmailCallback callback) {

        this.gmailCallback = callback;
        sign();

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * success receives fb_id, name and possibly email; failed is called on cancel or error.
     */
    public interface FBCallback {
        void success(UserModel user);

        void failed();
    }

    public interface GmailCallback {
        void successGmail(UserModel user);
    }


}
