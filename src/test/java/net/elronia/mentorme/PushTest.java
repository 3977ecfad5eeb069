/*
 * Feeds data messages to MyFirebaseMessagingService under Robolectric, then follows the content
 * intent of the posted notification to the activity it starts. push builds a fresh service for
 * each message and returns the reference id, which tap then uses as the notification id; the
 * shadowed NotificationManager keeps the posted notifications by id for the whole test. redirect
 * instead hands an FCMData to MainActivity through its route bundle and returns whatever it starts
 * next. Screens load their items from StandInServer, which tearDown stops after every test.
 */
package net.elronia.mentorme;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import net.elronia.mentorme.android.activity.ArticlesActivity;
import net.elronia.mentorme.android.activity.ChatActivity;
import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.activity.MentorshipActivity;
import net.elronia.mentorme.android.dialog.ArticleCommentDialog;
import net.elronia.mentorme.android.fragment.article.ArticleDetailFragment;
import net.elronia.mentorme.android.fragment.article.ArticleMyDetailFragment;
import net.elronia.mentorme.android.fragment.landing.LoginFragment;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.standin.StandInServer;
import net.elronia.mentorme.vendor.android.base.RouteManager;
import net.elronia.mentorme.vendor.android.java.firebase.FCMData;
import net.elronia.mentorme.vendor.android.java.firebase.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications: a data message posts a notification whose tap opens the item it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** Signed in, each routed type's tap opens its screen on the stand-in's item. */
    @Test
    public void signedInTapOpensTheItemOfEachType() {
        // The routed types below need this session; without one the splash is expected instead.
        Host.signIn("maria", "mentor123");

        // article on 1 expects ArticleMyDetailFragment, while article_reaction on 2 expects
        // ArticleDetailFragment.
        ArticlesActivity mine = open(tap(push("article", "1")));
        assertTrue(Host.await(() -> Host.shown(mine) instanceof ArticleMyDetailFragment
                && "Getting started with Android".equals(text(mine, R.id.titleTXT))));

        ArticlesActivity reacted = open(tap(push("article_reaction", "2")));
        assertTrue(Host.await(() -> Host.shown(reacted) instanceof ArticleDetailFragment
                && "Five lessons from my first startup".equals(text(reacted, R.id.titleTXT))));

        ArticlesActivity commented = open(tap(push("article_comment", "3")));
        assertTrue(Host.await(() -> "Design is how it works".equals(text(commented, R.id.titleTXT))));
        // A comment push also leaves ArticleCommentDialog added under its TAG on the shown
        // fragment's manager.
        assertNotNull(Host.shown(commented).getFragmentManager().findFragmentByTag(ArticleCommentDialog.TAG));

        ChatActivity chat = open(tap(push("chat", "1")));
        // The chat screen is expected to show the chat name as the activity title.
        assertTrue(Host.await(() -> "Young Developers".equals(String.valueOf(chat.getTitle()))));

        MentorshipActivity mentorship = open(tap(push("mentorship", "1")));
        assertTrue(Host.await(() -> "MS-00001".equals(text(mentorship, R.id.codeTXT))));
        MentorshipActivity message = open(tap(push("message", "1")));
        assertTrue(Host.await(() -> "MS-00001".equals(text(message, R.id.codeTXT))
                && ((RecyclerView) message.findViewById(R.id.defaultRV)).getAdapter().getItemCount() == 3));
        // The routed notification replaced the default one posted first under the same id.
        assertEquals(3, notifications().size());
    }

    /**
     * Types the service does not route itself, and every type without a session, open the
     * splash with the message under "fcm_data"; without a session the splash goes on to login.
     */
    @Test
    public void otherTypesAndNoSessionOpenTheSplashWithTheMessage() {
        // Without a session every type, the routed ones and unknown alike, expects the splash
        // route with fcm_data carrying the type and reference id 2.
        for (String type : new String[]{"article", "article_reaction", "article_comment", "chat", "mentorship", "message", "unknown"}) {
            assertSplashWith(tap(push(type, "2")), type, 2);
        }
        // Opening that splash intent with still no session must end on LoginFragment.
        LandingActivity landing = open(tap(push("chat", "2")));
        assertTrue(Host.await(() -> Host.shown(landing) instanceof LoginFragment));

        Host.signIn("paolo", "mentee123");
        // With a session, an unknown type still falls back to the splash.
        assertSplashWith(tap(push("unknown", "1")), "unknown", 1);
    }

    /** MainActivity handed a message under "fcm_data" opens the screen of its type on its item. */
    @Test
    public void mainActivityRedirectOpensTheScreenOfEachType() {
        Host.signIn("paolo", "mentee123");

        // Article 6 under Paolo's session expects ArticleMyDetailFragment.
        ArticlesActivity article = open(redirect("article", 6));
        assertTrue(Host.await(() -> Host.shown(article) instanceof ArticleMyDetailFragment
                && "What I learned this semester".equals(text(article, R.id.titleTXT))));

        ArticlesActivity reacted = open(redirect("article_reaction", 1));
        assertTrue(Host.await(() -> Host.shown(reacted) instanceof ArticleDetailFragment
                && "Getting started with Android".equals(text(reacted, R.id.titleTXT))));

        ArticlesActivity commented = open(redirect("article_comment", 2));
        assertTrue(Host.await(() -> "Five lessons from my first startup".equals(text(commented, R.id.titleTXT))));
        assertNotNull(Host.shown(commented).getFragmentManager().findFragmentByTag(ArticleCommentDialog.TAG));

        MentorshipActivity mentorship = open(redirect("message", 2));
        assertTrue(Host.await(() -> "MS-00002".equals(text(mentorship, R.id.codeTXT))));

        // The upper-case type is expected to route like chat.
        ChatActivity chat = open(redirect("CHAT", 1));
        assertTrue(Host.await(() -> "Young Developers".equals(String.valueOf(chat.getTitle()))));

        // An unknown type starts nothing, so getNextStartedActivity returns null.
        assertNull(redirect("unknown", 1));
    }

    /**
     * A big-image message downloads its picture; the notification part's title wins over the
     * data's, a missing title shows the app name, and a message without data posts nothing.
     */
    @Test
    public void payloadRulesOfTheNotification() {
        // For reference 5|7 the notification is expected under id 5.
        Map<String, String> data = message("chat", "5|7");
        data.put("display_type", "big_image");
        // big_image with a thumbnail URL on the server makes the picture download, which the await
        // waits for before EXTRA_PICTURE is checked.
        data.put("thumbnail", Url.getBaseUrl() + "files/blog-android.png");
        service().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        assertTrue(Host.await(() -> notifications().getNotification(5) != null));
        assertNotNull(notifications().getNotification(5).extras.get(Notification.EXTRA_PICTURE));

        data = message("chat", "6");
        // These two keys give the message a notification part whose title the test expects to
        // replace the data's title.
        data.put("gcm.n.e", "1");
        data.put("gcm.n.title", "From the notification");
        service().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        assertEquals("From the notification", notifications().getNotification(6).extras.getString(Notification.EXTRA_TITLE));

        data = message("chat", "8");
        // With no title anywhere, the app name is expected.
        data.remove("title");
        service().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                notifications().getNotification(8).extras.getString(Notification.EXTRA_TITLE));

        // A message with no data posts nothing, so ids 5, 6 and 8 leave exactly 3 notifications.
        service().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").build());
        assertEquals(3, notifications().size());
    }

    private static Map<String, String> message(String type, String referenceId) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "About " + type);
        data.put("body", "Open it");
        data.put("type", type);
        data.put("reference_id", referenceId);
        return data;
    }

    private static MyFirebaseMessagingService service() {
        // A new service is built for every message; create runs its onCreate before
        // onMessageReceived is called.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /** Hands the service a data message as Firebase would; returns the notification id. */
    private static int push(String type, String referenceId) {
        service().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setData(message(type, referenceId)).build());
        // The reference id doubles as the notification id that tap looks up; parseInt needs a
        // plain number, which is why the 5|7 case calls the service directly.
        return Integer.parseInt(referenceId);
    }

    /** The intent the posted notification's tap starts. */
    private static Intent tap(int id) {
        // The shadow of the content PendingIntent gives back the intent a tap would start.
        return shadowOf(notifications().getNotification(id).contentIntent).getSavedIntent();
    }

    private static ShadowNotificationManager notifications() {
        // Holds every notification posted to the test application during the test.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static void assertSplashWith(Intent intent, String type, int referenceId) {
        assertEquals(LandingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("splash", intent.getStringExtra(RouteManager.FRAGMENT_TAG));
        // The splash route carries the original message as an FCMData parcelable under fcm_data in
        // the fragment bundle.
        FCMData data = intent.getBundleExtra(RouteManager.FRAGMENT_BUNDLE).getParcelable("fcm_data");
        assertEquals(type, data.type);
        assertEquals(referenceId, data.referenceID);
    }

    /** Starts MainActivity on a route carrying the message, returns the intent it then starts. */
    private static Intent redirect(String type, int referenceId) {
        Map<String, String> map = message(type, String.valueOf(referenceId));
        Bundle args = new Bundle();
        // FCMData is built from the same map a push would carry.
        args.putParcelable("fcm_data", new FCMData(map));
        Intent intent = RouteManager.Route.with(RuntimeEnvironment.getApplication())
                .addActivityClass(MainActivity.class).addActivityTag("main").addFragmentTag("main")
                .addFragmentBundle(args).getIntent();
        // setup runs MainActivity through resume; the redirect is whatever it has started by then.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // The cast is unchecked: T comes from the call site, so a mismatch shows up as a
            // ClassCastException where the result is assigned. Unlike ProfileTest.launch, the
            // previous activity is not paused.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static String text(FragmentActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null when the view is absent, so await predicates that compare a literal against
        // it stay false until the screen loads.
        return view == null ? null : String.valueOf(view.getText());
    }
}
