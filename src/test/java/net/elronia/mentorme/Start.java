package net.elronia.mentorme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.android.fragment.landing.SplashFragment;
import net.elronia.mentorme.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in Robolectric, its host: starts the stand-in server, launches the launcher
 * activity as Android would, lets the app run its own flow, then prints the visible texts of the
 * screen it shows and saves a picture of it as target/screen.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        Host.prepare();
        // setup() takes the activity through create, start, resume and visible, so it is on screen
        // before the wait. The intent is ACTION_MAIN with the launcher category, as a home-screen
        // tap sends.
        Activity activity = Robolectric.buildActivity(LandingActivity.class, launcherIntent()).setup().get();
        // The splash either shows the login screen or starts the home screen of a stored session.
        Activity shown = activity;
        // The wait ends once the splash is replaced or an activity start is queued. peek leaves
        // that start queued, so the get below still receives it.
        Host.await(() -> !(Host.shown((LandingActivity) activity) instanceof SplashFragment)
                || shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records a started activity, so the test builds it from the intent's
        // component. Null means the landing activity kept the screen itself.
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // Time for the screen's own requests to come back.
        int[] rounds = {0};
        // The condition first turns true on its 201st check, so this wait lasts as many rounds as
        // Host.await needs to reach that.
        Host.await(() -> ++rounds[0] > 200);

        View screen = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size. A width or height of 0 makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        StandInServer.stop();
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint instead. Other TextViews never print a hint, and
            // an empty one is dropped by the next check.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            // getHint may return null.
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
