/*
 * Opens the launcher activity under Robolectric, once with no session and once with a stored one,
 * and checks where the splash sends the user: the login fragment in the content frame, or the home
 * activity for the signed-in user's type.
 */
package net.elronia.mentorme;

import android.content.Intent;

import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.fragment.landing.LoginFragment;
import net.elronia.mentorme.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher activity's splash routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void withoutSessionSplashOpensLogin() {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertTrue(Host.await(() -> Host.shown(activity) instanceof LoginFragment));
    }

    @Test
    public void storedSessionOpensHomeOfUserType() {
        // The login stores a mentee session before the launcher is built, so the splash finds it.
        Host.signIn("paolo", "mentee123");
        assertEquals(MenteeActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    private Intent splashTarget() {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Waits for the splash to start a screen; peek leaves that intent queued, and get then
        // removes and returns it.
        Host.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
