/*
 * Drives the landing screen's sign-up and forgotten-password buttons through Robolectric against
 * StandInServer, which Host.prepare readies before each test and StandInServer.stop shuts down
 * after it. Each test begins at fromLogin, which opens the activity one login button starts, then
 * fills and taps its views and follows each newly started activity with SignInTest's open and
 * started helpers. Results are checked on screen (field errors, toasts, the shown fragment or
 * started activity) and on the server, by logging in through post or by catching Auth's EventBus
 * reply in Reply.
 */
package net.elronia.mentorme;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.fragment.landing.LoginFragment;
import net.elronia.mentorme.android.fragment.landing.SignUpFragment;
import net.elronia.mentorme.android.fragment.registration.ForgotFragment;
import net.elronia.mentorme.android.fragment.registration.SuccessRequestFragment;
import net.elronia.mentorme.android.fragment.reui_mm.settings.UpdateProfile2Fragment;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.standin.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static net.elronia.mentorme.SignInTest.bar;
import static net.elronia.mentorme.SignInTest.confirm;
import static net.elronia.mentorme.SignInTest.open;
import static net.elronia.mentorme.SignInTest.post;
import static net.elronia.mentorme.SignInTest.started;
import static net.elronia.mentorme.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing up and the forgotten password, from the login screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void signUpThenProfileOpensHome() throws Exception {
        FragmentActivity registration = fromLogin(R.id.signupBTN);
        assertTrue(Host.shown(registration) instanceof SignUpFragment);
        // fillSignUp always gives the name Rosa Diaz, which the profile screen below is expected
        // to carry over.
        fillSignUp(registration, "rosa", "secret123");
        // Tapping mentee before create makes the account a mentee, which the login check at the
        // end confirms.
        registration.findViewById(R.id.menteeBTN).performClick();
        registration.findViewById(R.id.createBTN).performClick();

        // The settings screen is the activity the accepted sign-up started, opened through
        // SignInTest's helpers so its fragment and views can be read.
        FragmentActivity settings = open(started(registration));
        assertTrue(Host.shown(settings) instanceof UpdateProfile2Fragment);
        assertEquals("Rosa Diaz", ((TextView) settings.findViewById(R.id.nameET)).getText().toString());
        type(settings, R.id.contactET, "9171234567");
        settings.findViewById(R.id.saveBTN).performClick();
        // Saving brings up a confirmation that has to be accepted before the profile is sent.
        confirm(Host.shown(settings));

        assertEquals(MenteeActivity.class.getName(), started(settings).getComponent().getClassName());
        JsonObject login = post("api/auth/login", null, "username", "rosa", "password", "secret123");
        assertEquals("mentee", login.getAsJsonObject("data").get("type").getAsString());
        // The server keeps the number with "+63 " ahead of the ten digits typed above.
        assertEquals("+63 9171234567", login.getAsJsonObject("data").get("fullContactNumber").getAsString());
    }

    @Test
    public void refusedSignUpAndMentorWithoutSpecialty() throws Exception {
        FragmentActivity registration = fromLogin(R.id.signupBTN);
        // Username maria is already taken and the three-character password is under the
        // six-character minimum, so one refused request sets an error on both fields.
        fillSignUp(registration, "maria", "123");
        registration.findViewById(R.id.createBTN).performClick();
        EditText username = registration.findViewById(R.id.userNameET);
        EditText password = registration.findViewById(R.id.passwordET);
        // The errors are set only when the server's reply arrives, so the test waits for them
        // instead of checking at once.
        assertTrue(Host.await(() -> username.getError() != null));
        assertEquals("The username has already been taken.", username.getError().toString());
        assertEquals("The password must be at least 6 characters.", password.getError().toString());
        // The bar repeats only the username message, not the password one.
        assertEquals("The username has already been taken.", bar());
        assertFalse(UserData.isLogin());

        // Mentor is the type chosen unless mentee is tapped; a mentor's profile needs a specialty.
        username.setText("rosa");
        password.setText("secret123");
        registration.findViewById(R.id.createBTN).performClick();
        FragmentActivity settings = open(started(registration));
        assertEquals("n/a", ((TextView) settings.findViewById(R.id.specialtyTXT)).getText().toString());
        settings.findViewById(R.id.saveBTN).performClick();
        confirm(Host.shown(settings));
        assertTrue(Host.await(() -> "Please Choose a specialty".contentEquals(ShadowToast.getTextOfLatestToast())));
        // Nothing is sent: no reply comes to show another message or open the home.
        int[] rounds = {0};
        // Host.await serves as a fixed pause here: its condition turns true on the 51st check and
        // its result is ignored, which gives any reply time to arrive.
        Host.await(() -> ++rounds[0] > 50);
        assertEquals("Please Choose a specialty", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the save never reached the home screen.
        assertNull(shadowOf(settings).peekNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsCodeThatResets() throws Exception {
        FragmentActivity registration = fromLogin(R.id.forgotBTN);
        assertTrue(Host.shown(registration) instanceof ForgotFragment);
        EditText email = registration.findViewById(R.id.emailET);
        email.setText("nobody@example.test");
        registration.findViewById(R.id.requestBTN).performClick();
        assertTrue(Host.await(() -> email.getError() != null));
        assertEquals("We can't find a user with that email address.", email.getError().toString());

        // The stand-in's mail is its standard output.
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            email.setText("paolo@example.test");
            registration.findViewById(R.id.requestBTN).performClick();
            assertTrue(Host.await(() -> Host.shown(registration) instanceof SuccessRequestFragment));
        } finally {
            // Restoring System.out in finally keeps later output out of the buffer even when the
            // wait fails.
            System.setOut(out);
        }
        registration.findViewById(R.id.okayBTN).performClick();
        assertTrue(registration.isFinishing());

        // The digits after the address in the captured mail are the reset code passed to
        // resetPassword.
        Matcher code = Pattern.compile("reset code for paolo@example.test: (\\d+)").matcher(mail.toString());
        assertTrue(code.find());
        Reply reply = new Reply();
        // Registering before the request means the reply can't arrive unseen, and unregistering
        // afterwards stops this Reply from receiving later events.
        EventBus.getDefault().register(reply);
        Auth.getDefault().resetPassword(registration, "paolo@example.test", "fresh123", "fresh123", code.group(1));
        assertTrue(Host.await(() -> reply.response != null));
        EventBus.getDefault().unregister(reply);
        // If the login fails, the reset reply's message becomes the assertion text.
        assertTrue(reply.response.getMessage(), post("api/auth/login", null, "username", "paolo",
                "password", "fresh123").get("status").getAsBoolean());
    }

    /**
     * Holds the last Auth.PasswordResponse posted on the default EventBus while registered, and
     * stays null until one arrives, which the test waits on.
     */
    public static class Reply {
        Auth.PasswordResponse response;

        @Subscribe
        public void onResponse(Auth.PasswordResponse response) {
            this.response = response;
        }
    }

    /**
     * Launches the landing activity, waits until it shows the login fragment, taps the given
     * button and returns the activity that tap starts.
     */
    private static FragmentActivity fromLogin(int button) throws Exception {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertTrue(Host.await(() -> Host.shown(activity) instanceof LoginFragment));
        activity.findViewById(button).performClick();
        return open(started(activity));
    }

    /**
     * Only username and password vary: name and email are the same for every sign-up here.
     */
    private static void fillSignUp(FragmentActivity registration, String username, String password) {
        type(registration, R.id.nameET, "Rosa Diaz");
        type(registration, R.id.emailET, "rosa@example.test");
        type(registration, R.id.userNameET, username);
        type(registration, R.id.passwordET, password);
    }
}
