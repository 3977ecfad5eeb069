package net.elronia.mentorme;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.Data;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.standin.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Android and the app's server give the app on a device, given here: the stand-in server,
 * with the app's base URL pointed at it, the package's signing certificate and Firebase's start.
 */
public class Host {

    /** The screens the tests opened, whose timers outlive their test. */
    private static final List<Activity> opened = new ArrayList<>();

    /**
     * Runs before each test. The previous test's screens have their sliders stopped before the
     * list is cleared, and only then is this test's application watched for new screens.
     */
    public static void prepare() {
        stopSliders();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Opened());
        freshEventBus();
        clicksEnabled();
        // A fresh stand-in, with only its seed, whatever an earlier test left running.
        StandInServer.stop();
        Url.setBaseUrl(StandInServer.start());
        // The preferences are bound to this test's application, so nothing stored by an earlier
        // test carries over.
        Data.setSharedPreferences(RuntimeEnvironment.getApplication());
        // Facebook's SDK runs its calls to Facebook on this executor: they are dropped here, and
        // the tests that sign in with Facebook answer for it.
        FacebookSdk.setExecutor(task -> { });
        // Android starts the manifest's FirebaseInitProvider with the process; Robolectric doesn't.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        // The app reads its signing certificate from this PackageInfo. Setting one fixed signature
        // here makes every test see the same value.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature("00")};
    }

    /**
     * The image sliders of the home screens turn pages on a timer of their own, which goes on
     * after their test; Android would stop them with their screen.
     */
    private static void stopSliders() {
        // This list holds only the screens created since the previous prepare.
        for (Activity activity : opened) {
            stopSliders(activity.getWindow().getDecorView());
        }
        opened.clear();
    }

    /**
     * Walks the whole view tree, so a SliderLayout nested at any depth is stopped.
     */
    private static void stopSliders(View view) {
        if (view instanceof SliderLayout) {
            ((SliderLayout) view).stopAutoCycle();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopSliders(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Records each created screen and never removes it on destroy. Destroyed screens are still
     * walked by stopSliders until it clears the list.
     */
    private static class Opened implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle state) { opened.add(activity); }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    /**
     * Each test starts with a bus of its own, as each run of the app does: screens that an earlier
     * test left open stay subscribed to the old one.
     */
    private static void freshEventBus() {
        // With the field null, the next EventBus.getDefault() builds a new bus.
        setStatic(EventBus.class, "defaultInstance", null);
    }

    /**
     * ButterKnife's click handlers ignore clicks until a message it posts to the main looper runs;
     * a test that ends first leaves that message unrun, so the next test starts as the app does.
     */
    private static void clicksEnabled() {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * If the field is missing, prepare fails with a RuntimeException rather than letting the test
     * start with the old state.
     */
    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Signs in through the app's own login call and keeps the session as LoginFragment does.
     */
    public static void signIn(String username, String password) {
        // Clears any earlier session, so the wait below is not met by a stale login.
        UserData.clearData();
        Session subscriber = new Session();
        // The subscriber is registered before the login call, so the response cannot arrive
        // unheard. It is unregistered once signed in, so later login responses reach only the
        // app's own subscribers.
        EventBus.getDefault().register(subscriber);
        Auth.getDefault().login(RuntimeEnvironment.getApplication(), username, password);
        // The wait's result is not checked. If no session appears within 30 s, signIn returns
        // anyway and the test fails at its next step.
        await(UserData::isLogin);
        EventBus.getDefault().unregister(subscriber);
    }

    public static class Session {
        @Subscribe
        public void onResponse(Auth.LoginResponse response) {
            SingleTransformer<UserModel> transformer = response.getData(SingleTransformer.class);
            UserData.insert(transformer.data);
            UserData.insert(UserData.AUTHORIZATION, transformer.token);
        }
    }

    /** Runs the main looper, as the device would, until the condition holds (30 s at most). */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Returns false on timeout, and callers assert on it.
        return false;
    }

    /** The fragment shown in the activity's content frame. */
    public static Fragment shown(FragmentActivity activity) {
        // Null when nothing is in content_frame.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
