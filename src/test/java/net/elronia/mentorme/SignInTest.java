/*
 * Signs users in and out through the landing screen, the splash, Facebook, Google and both logout
 * dialogs, with StandInServer answering the app's requests and stopped after each test. Flows are
 * driven by clicks and typed text. Where an outside sign-in screen would answer, the test calls
 * the landing activity's callbacks itself or delivers the result itself. Each test then reads
 * where the app goes through started, and checks the session by asking the server directly with
 * post, using the stored token or none. The static helpers are package-visible, so other tests in
 * this package can call them.
 */
package net.elronia.mentorme;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.activity.RegistrationActivity;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.dialog.LogoutDialog;
import net.elronia.mentorme.android.fragment.landing.LoginFragment;
import net.elronia.mentorme.android.fragment.registration.TypesFragment;
import net.elronia.mentorme.android.fragment.registration.UpdateProfileFragment;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.standin.StandInServer;
import net.elronia.mentorme.vendor.android.base.RouteManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in (splash, email, Facebook, Google) and out, typed and tapped as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    @After
    public void tearDown() {
        // Only the server is stopped here; setUp's Host.prepare runs again before each test.
        StandInServer.stop();
    }

    @Test
    public void splashKeepsRefreshedToken() throws Exception {
        // Signs in first, so the splash finds a stored session and token.
        Host.signIn("maria", "mentor123");
        String old = UserData.getString(UserData.AUTHORIZATION);
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Opening the landing screen with a session routes straight to the mentor home and
        // replaces the stored token with a new one.
        assertEquals(MentorActivity.class.getName(), started(activity).getComponent().getClassName());
        String refreshed = UserData.getString(UserData.AUTHORIZATION);
        assertNotEquals(old, refreshed);
        // The server accepts the new token and refuses the old one, so the splash really did
        // refresh it.
        assertTrue(post("api/user/show", refreshed, "user_id", "2").get("status").getAsBoolean());
        assertFalse(post("api/user/show", old, "user_id", "2").get("status").getAsBoolean());
    }

    @Test
    public void emailLoginStoresSessionAndOpensHome() throws Exception {
        LandingActivity activity = landing();
        // The email field accepts a username as well.
        type(activity, R.id.emailET, "maria");
        type(activity, R.id.passwordET, "mentor123");
        activity.findViewById(R.id.loginBTN).performClick();
        assertEquals(MentorActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("maria", UserData.getUserModel().username);
        // The stored token is accepted for user 2, who is maria.
        JsonObject me = post("api/user/show", UserData.getString(UserData.AUTHORIZATION), "user_id", "2");
        assertTrue(me.get("status").getAsBoolean());
    }

    @Test
    public void refusedLoginShowsMessageAndFieldErrors() {
        LandingActivity activity = landing();
        EditText email = activity.findViewById(R.id.emailET);
        EditText password = activity.findViewById(R.id.passwordET);
        email.setText("maria");
        password.setText("wrong");
        activity.findViewById(R.id.loginBTN).performClick();
        // Waits for the refusal, which shows both as a message bar and as the password field's
        // error.
        assertTrue(Host.await(() -> password.getError() != null));
        assertEquals("These credentials do not match our records.", bar());
        assertEquals("These credentials do not match our records.", password.getError().toString());

        email.setText("");
        activity.findViewById(R.id.loginBTN).performClick();
        // An empty username is refused with its own required-field message.
        assertTrue(Host.await(() -> email.getError() != null));
        assertEquals("The username or email field is required.", bar());

        // No server: a message, no session, the same screen.
        Toast before = ShadowToast.getLatestToast();
        // The toast captured just before lets the wait tell when a new one appears once the server
        // is gone.
        StandInServer.stop();
        email.setText("maria");
        password.setText("mentor123");
        activity.findViewById(R.id.loginBTN).performClick();
        // The check compares by identity, so any toast shown after the server stopped counts,
        // whatever its text.
        assertTrue(Host.await(() -> ShadowToast.getLatestToast() != before));
        assertFalse(UserData.isLogin());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void facebookSignInOpensHome() throws Exception {
        LandingActivity activity = landing();
        activity.findViewById(R.id.fbBTN).performClick();
        // The button starts FacebookActivity for a result, an intent that started later skips
        // over.
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Facebook's part: the token its login sets, then the profile and the /me reply.
        AccessToken token = new AccessToken("fb-access-token", FacebookSdk.getApplicationId(), "fb-3001",
                Arrays.asList("public_profile", "email"), null, null, null, null, null, null);
        AccessToken.setCurrentAccessToken(token);
        // The landing activity's own callbacks are called directly with what Facebook would hand
        // them.
        activity.onSuccess(new LoginResult(token, new HashSet<>(token.getPermissions()), Collections.emptySet()));
        Profile.setCurrentProfile(new Profile("fb-3001", "Carlo", null, "Mendoza", "Carlo Mendoza", null));
        activity.onCompleted(new JSONObject("{\"email\":\"carlo@example.test\"}"), null);

        // A new Facebook user lands on the mentee home.
        assertEquals(MenteeActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("carlo", UserData.getUserModel().username);
    }

    @Test
    public void newGoogleAccountChoosesTypeAndProfile() throws Exception {
        LandingActivity activity = landing();
        activity.findViewById(R.id.gmailBTN).performClick();
        // The Google button starts the sign-in screen for a result, and its intent is answered
        // below.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // Google's part: the sign-in screen hands back the account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"google-9001\",\"tokenId\":\"google-id-token\","
                + "\"email\":\"nina@example.test\",\"displayName\":\"Nina Cruz\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"nina\",\"grantedScopes\":[\"email\"]}");
        // The account goes back under the "googleSignInAccount" extra, the key the sign-in result
        // is read from.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));

        // A new Google account is sent to RegistrationActivity, which is built from the intent the
        // landing screen started.
        ActivityController<RegistrationActivity> types = Robolectric.buildActivity(RegistrationActivity.class, started(activity)).setup();
        types.get().findViewById(R.id.menteeBTN).performClick();
        // The screen turns: the mentee choice stays.
        FragmentActivity registration = types.recreate().get();
        // After recreate rebuilds the activity the way turning the screen would, TypesFragment is
        // back and nextBTN still goes on as a mentee.
        assertTrue(Host.shown(registration) instanceof TypesFragment);
        registration.findViewById(R.id.nextBTN).performClick();
        // nextBTN starts a new activity that shows UpdateProfileFragment, so that activity is
        // built from its intent.
        FragmentActivity settings = open(started(registration));
        assertTrue(Host.shown(settings) instanceof UpdateProfileFragment);
        type(settings, R.id.nameET, "Nina Cruz");
        type(settings, R.id.emailET, "nina@example.test");
        type(settings, R.id.userNameET, "nina");
        settings.findViewById(R.id.saveBTN).performClick();
        // The confirmation is a child dialog of the fragment, not of the activity.
        confirm(Host.shown(settings));

        assertEquals(MenteeActivity.class.getName(), started(settings).getComponent().getClassName());
        // Signing in again with the same google_id returns the saved account, now a mentee named
        // nina.
        JsonObject again = post("api/auth/google", null, "google_id", "google-9001", "access_token", "t");
        assertEquals("mentee", again.getAsJsonObject("data").get("type").getAsString());
        assertEquals("nina", again.getAsJsonObject("data").get("username").getAsString());
    }

    @Test
    public void logoutClearsSessionAndOpensLanding() throws Exception {
        // Logout2Dialog, from the mentee home's settings.
        Host.signIn("paolo", "mentee123");
        // route opens the mentee home at its settings fragment, where logoutBTN is.
        FragmentActivity home = open(route(MenteeActivity.class, "mentee"));
        home.findViewById(R.id.logoutBTN).performClick();
        assertLoggedOut(home);

        // LogoutDialog, the last row of MainActivity's settings.
        Host.signIn("maria", "mentor123");
        home = open(route(MainActivity.class, "main"));
        android.widget.ListView rows = home.findViewById(R.id.aboutEHLV);
        // The last laid-out row of the about list is the logout row.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertLoggedOut(home);
    }

    private void assertLoggedOut(FragmentActivity home) throws Exception {
        // The token is taken before logout so the server can be asked about it afterwards.
        String token = UserData.getString(UserData.AUTHORIZATION);
        // Both homes show their logout dialog under LogoutDialog.TAG.
        Host.await(() -> home.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG) != null);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG))
                .getDialog().findViewById(R.id.confirmBTN).performClick();
        Intent next = started(home);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        // The home finishes, so going back does not return to it.
        assertTrue(home.isFinishing());
        assertFalse(UserData.isLogin());
        // The stored token is cleared to the empty string, and the server then refuses the old
        // token.
        assertEquals("", UserData.getString(UserData.AUTHORIZATION));
        assertFalse(post("api/user/show", token, "user_id", "1").get("status").getAsBoolean());
    }

    // Helpers

    private static LandingActivity landing() {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Waits until LoginFragment is shown, as it is to someone not signed in.
        assertTrue(Host.await(() -> Host.shown(activity) instanceof LoginFragment));
        return activity;
    }

    private static Intent route(Class<?> activity, String tag) {
        // An intent for the given activity, with its activity tag and the "settings" fragment tag,
        // as RouteManager builds it.
        return RouteManager.Route.with(RuntimeEnvironment.getApplication()).addActivityClass(activity)
                .addActivityTag(tag).addFragmentTag("settings").getIntent();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The next screen the app starts, past the sign-in services' own, which may come twice. */
    static Intent started(Activity activity) {
        Intent intent;
        do {
            // Each pass waits for a start, takes it, and loops while that start is the Google or
            // Facebook sign-in screen, since a start for a result is also queued as a plain start.
            assertTrue(Host.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent.getComponent().getClassName().equals(SignInHubActivity.class.getName())
                || intent.getComponent().getClassName().equals(FacebookActivity.class.getName()));
        return intent;
    }

    static FragmentActivity open(Intent intent) throws Exception {
        // Builds the activity named by the intent's component, hands it the intent and runs its
        // full setup.
        return (FragmentActivity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Taps Yes on the confirmation the fragment shows. */
    static void confirm(Fragment host) {
        // The fragment's first child fragment is taken to be the confirmation dialog.
        assertTrue(Host.await(() -> !host.getChildFragmentManager().getFragments().isEmpty()));
        ((DialogFragment) host.getChildFragmentManager().getFragments().get(0)).getDialog()
                .findViewById(R.id.okBTN).performClick();
    }

    /** The text of the last message bar (shown as a toast). */
    static String bar() {
        // The bar is a toast whose view is a single TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Asks the stand-in directly, as the app's requests do. */
    static JsonObject post(String path, String authorization, String... params) throws Exception {
        JsonObject body = new JsonObject();
        // Parameters alternate name and value: ("user_id", "2") gives {"user_id":"2"}, with the
        // value sent as a string; an odd count throws on the missing value.
        for (int i = 0; i < params.length; i += 2) {
            body.addProperty(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(Url.getBaseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        // A null authorization sends no header, as in the Google sign-in call.
        if (authorization != null) {
            request.header("Authorization", authorization);
        }
        // try-with-resources closes the response; a body that is not a JSON object throws.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
