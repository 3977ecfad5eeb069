package net.elronia.mentorme;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.android.activity.MentorshipActivity;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.fragment.mentroship.MentorshipRateFragment;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.standin.StandInServer;
import net.elronia.mentorme.vendor.android.base.RouteManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding a mentor by specialty, the mentorship lists, the mentorship chat, completing and
 * reviewing a mentorship: run as the users do, checked against what the stand-in then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MentorshipTest {

    /**
     * Controllers of every activity this test built, in build order; switchTo takes each through
     * pause, stop and destroy, then empties the list.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() { Host.prepare(); }

    @After
    public void tearDown() { StandInServer.stop(); }

    @Test
    public void menteeFindsMentorBySpecialtyAndRequestsMentorship() throws Exception {
        // A new mentee, with no mentor yet.
        post("api/auth/register", "name", "Rosa Lim", "email", "rosa@example.test", "username", "rosa",
                "password", "mentee123", "type", "mentee");
        Host.signIn("rosa", "mentee123");
        Activity home = home();
        assertTrue(Host.await(() -> onScreen("You have no mentor yet") != null));
        tap("Find a mentor");
        assertTrue(Host.await(() -> onScreen("Data Science") != null));
        // Searching without a specialty is refused and makes no mentorship.
        tap("Search");
        assertTrue(Host.await(() -> "Please choose a specialty.".equals(lastToast())));
        assertNull(onScreen("Searching..."));
        // The call runs with the new mentee's session, so an empty data array shows that the
        // refused search made no mentorship for them.
        assertEquals(0, post("api/mentorship/all").getAsJsonArray("data").size());
        tap("Data Science");
        tap("Search");
        // The search pairs the mentee with Maria, the mentor of that specialty, and shows her.
        assertTrue(Host.await(() -> onScreen("Maria Santos") != null && onScreen("Searching...") == null));
        assertNotNull(onScreen("Rating: 0.0"));
        // noMentorCON is the empty-state panel, and it is no longer shown once the paired mentor
        // takes its place.
        assertFalse(home.findViewById(R.id.noMentorCON).isShown());
        assertNotNull(onScreen("Software Development"));
        // The first ongoing mentorship on the server; its id and code are later matched against
        // what the chat screen shows.
        JsonObject mentorship = post("api/mentorship/ongoing").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Maria Santos", mentorship.get("title").getAsString());
        assertEquals("active", mentorship.get("status").getAsString());
        assertEquals(2, mentorship.get("mentorUserId").getAsInt());

        tap("Go to chat");
        Activity chat = follow(home);
        // The chat gets its mentorship through the fragment bundle, so the id passed there must be
        // the server's id for the new mentorship.
        assertEquals(mentorship.get("id").getAsInt(), ((MentorshipActivity) chat).getFragmentBundle().getInt("mentorship_id"));
        assertTrue(Host.await(() -> onScreen("Rosa Lim started a mentorship with Maria Santos on Data Science.") != null));
        assertEquals("Maria Santos", text(chat, R.id.activityTitleTXT));
        assertEquals(mentorship.get("code").getAsString(), text(chat, R.id.codeTXT));
    }

    @Test
    public void specialtyPickersMarkSavedOnesAndHandBackTheChoice() throws Exception {
        Host.signIn("jose", "mentor123");
        Activity home = home();
        press(home.findViewById(R.id.settingsBTN));
        tap("Edit profile");
        Activity edit = follow(home);
        // The edit screen opens with the saved specialties joined by a comma and a space, with
        // nothing trailing.
        assertEquals("Entrepreneurship, Marketing", text(edit, R.id.specialtyTXT));
        // The picker marks the mentor's saved specialties; a tap adds one, Search hands them back.
        edit.findViewById(R.id.specialtyBTN).performClick();
        assertTrue(Host.await(() -> onScreen("Data Science") != null));
        assertTrue(onScreen("Entrepreneurship").isSelected());
        assertFalse(onScreen("Data Science").isSelected());
        tap("Data Science");
        assertTrue(onScreen("Data Science").isSelected());
        tap("Search");
        assertNull(onScreen("Specialties"));
        // Once Search is tapped the picker is gone, and the field now lists the three chosen
        // specialties, each followed by a comma and a space, the last one included.
        assertEquals("Data Science, Entrepreneurship, Marketing, ", text(edit, R.id.specialtyTXT));

        // The first screens' picker, after choosing the account type, does the same.
        ((RouteActivity) home).startRegistrationActivity("type");
        Activity types = follow(home);
        tap("Next");
        Activity settings = follow(types);
        settings.findViewById(R.id.specialtyBTN).performClick();
        assertTrue(Host.await(() -> onScreen("Marketing") != null));
        assertTrue(onScreen("Marketing").isSelected());
        // Marketing starts out selected here, so this tap unselects it and the field is left with
        // Entrepreneurship alone.
        tap("Marketing");
        tap("Search");
        assertEquals("Entrepreneurship, ", text(settings, R.id.specialtyTXT));
    }

    @Test
    public void mentorshipListsOnEachHome() throws Exception {
        Host.signIn("paolo", "mentee123");
        Activity home = home();
        // The home lists the ongoing mentorships only; the messages list all, marked by status.
        assertTrue(Host.await(() -> onScreen("Maria Santos") != null));
        assertNull(onScreen("Jose Reyes"));
        press(home.findViewById(R.id.messagesBTN));
        assertTrue(Host.await(() -> onScreen("Jose Reyes") != null));
        // The server confirms two mentorships for this mentee, one for each status marker shown.
        assertEquals(2, post("api/mentorship/all").getAsJsonArray("data").size());
        assertNotNull(onScreen("I'd like to learn how apps talk to servers."));
        assertNotNull(onScreen("Ongoing"));
        assertNotNull(onScreen("Ended"));
        tap("Jose Reyes");
        // The list lives in the home activity, so the chat intent is read from it; the ended
        // mentorship carries id 2.
        assertEquals(2, ((MentorshipActivity) follow(home)).getFragmentBundle().getInt("mentorship_id"));

        switchTo("maria", "mentor123");
        Activity mentorHome = home();
        tap("Paolo Garcia");
        // The mentor's home lists the same ongoing mentorship from the other side, under the
        // mentee's name, with id 1.
        assertEquals(1, ((MentorshipActivity) follow(mentorHome)).getFragmentBundle().getInt("mentorship_id"));
    }

    @Test
    public void menteeAndMentorExchangeMessagesAndAFile() throws Exception {
        Host.signIn("paolo", "mentee123");
        Activity chat = chat(home(), "Maria Santos");
        assertTrue(Host.await(() -> onScreen("I'd like to learn how apps talk to servers.") != null));
        send(chat, "Could we start with REST?");
        // The test plays the file picker: it hands back the file the mentee chose.
        chat.findViewById(R.id.fileBTN).performClick();
        // startActivityForResult records the intent in two queues; the second call clears it from
        // the plain queue, so a later peek or follow does not take it for a new screen.
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).getNextStartedActivity();
        File plan = new File(chat.getCacheDir(), "plan.pdf");
        // The chosen document is written into the app's cache directory before the result is
        // delivered, so the upload can read it.
        Files.write(plan.toPath(), "%PDF-1.4 study plan".getBytes());
        // The answer carries the file's URI as a string extra named URI, delivered against the
        // intent the chat started.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("URI", Uri.fromFile(plan).toString()));
        assertTrue(Host.await(() -> onScreen("plan.pdf") != null));
        // Index 0 of the thread is the newest entry, the upload; its attachment's fullPath is
        // fetched back and must hold exactly the bytes written.
        JsonObject file = thread(1).get(0).getAsJsonObject();
        assertEquals("file", file.get("type").getAsString());
        String url = file.getAsJsonObject("info").getAsJsonObject("data").getAsJsonObject("attachment").get("fullPath").getAsString();
        assertEquals("%PDF-1.4 study plan", get(new Request.Builder().url(url)));
        // A picture: the test plays the gallery.
        chat.findViewById(R.id.imageBTN).performClick();
        tap("Choose from gallery");
        File photo = new File(chat.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 600 by 300 bitmap compressed to PNG gives the gallery result a real image file to
            // decode.
            Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).getNextStartedActivity();
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(Host.await(() -> onScreen("image1.jpg") != null));
        assertEquals("image", thread(1).get(0).getAsJsonObject().get("type").getAsString());

        switchTo("maria", "mentor123");
        Activity mentorChat = chat(home(), "Paolo Garcia");
        assertTrue(Host.await(() -> onScreen("image1.jpg") != null));
        // Pages hold 5 messages: the oldest comes with the next page as the mentor scrolls up.
        RecyclerView thread = mentorChat.findViewById(R.id.defaultRV);
        scrollTo(thread, "Paolo Garcia started a mentorship with Maria Santos on Software Development.");
        // Six rows means one page of five plus the oldest message, which came in with the next
        // page once the list reached its top row.
        assertEquals(6, thread.getAdapter().getItemCount());
        send(mentorChat, "Yes, REST first.");
        assertEquals("Yes, REST first.", thread(1).get(0).getAsJsonObject().get("content").getAsString());

        // Downloading the file: the system's download service plays its part and reports it done.
        scrollTo(thread, "plan.pdf");
        tap("plan.pdf");
        tap("Yes");
        DownloadManager downloads = (DownloadManager) mentorChat.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first row of the download service's records gives the id of the request the app
        // enqueued; its URI must be the uploaded file's URL.
        Cursor download = downloads.query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        long id = download.getLong(download.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        assertEquals(Uri.parse(url), shadowOf(shadowOf(downloads).getRequest(id)).getUri());
        // The completion broadcast is sent by hand with that same id, and settle then lets the
        // app's receiver run and show its toast.
        mentorChat.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
        assertEquals("Download Completed", lastToast());
    }

    @Test
    public void mentorDeletesOwnMessageAndSeesMembersAndModerators() throws Exception {
        Host.signIn("maria", "mentor123");
        Activity chat = chat(home(), "Paolo Garcia");
        send(chat, "Sorry, wrong chat");
        // The thread comes back newest first, so this is the id of the message just sent.
        int sent = thread(1).get(0).getAsJsonObject().get("id").getAsInt();
        // A newer message goes in above it; the pressed row still deletes its own message.
        send(chat, "Back to REST.");
        View row = onScreen("Sorry, wrong chat");
        while (row.getId() != R.id.adapterCON) row = (View) row.getParent();
        row.performLongClick();
        // Lets the long press open its menu before Delete is looked up.
        settle();
        tap("Delete");
        assertTrue(Host.await(() -> onScreen("This message has been deleted.") != null));
        assertEquals("Message deleted.", lastToast());
        assertEquals("Back to REST.", thread(1).get(0).getAsJsonObject().get("content").getAsString());
        // The entry just below the newest is no longer the deleted message, so the server drops it
        // from the thread.
        assertNotEquals(sent, thread(1).get(1).getAsJsonObject().get("id").getAsInt());

        chat.findViewById(R.id.infoBTN).performClick();
        assertTrue(Host.await(() -> onScreen("Mentee") != null && onScreen("Mentor") != null));
        assertEquals("Mentorship Settings", text(chat, R.id.activityTitleTXT));
        assertNotNull(onScreen("Maria Santos"));
        // The mentee's picture opens the mentee's profile.
        View avatar = onScreen("Paolo Garcia");
        while (avatar.getId() != R.id.adapterCON) avatar = (View) avatar.getParent();
        // profileCIV is the avatar inside the member's row; clicking it opens a menu whose header
        // shows the member type.
        avatar.findViewById(R.id.profileCIV).performClick();
        assertTrue(Host.await(() -> onScreen("View profile") != null && onScreen("mentee") != null));
        tap("View profile");
        Intent profile = shadowOf(chat).getNextStartedActivity();
        // The profile screen is addressed by the user id in the route's fragment bundle, which
        // must be 5 for this member.
        assertEquals(5, profile.getBundleExtra(RouteManager.FRAGMENT_BUNDLE).getInt("id"));
    }

    @Test
    public void menteeCompletesAndReviewsMentorship() throws Exception {
        Host.signIn("paolo", "mentee123");
        Activity chat = chat(home(), "Maria Santos");
        chat.findViewById(R.id.infoBTN).performClick();
        tap("Complete mentorship");
        tap("YES");
        // Completing swaps the same activity over to the rate fragment; Host.shown needs it as a
        // FragmentActivity.
        assertTrue(Host.await(() -> Host.shown((MentorshipActivity) chat) instanceof MentorshipRateFragment));
        assertEquals("completed", post("api/mentorship/all").getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("MS-00001", text(chat, R.id.codeTXT));
        // Submit waits for a star.
        assertFalse(chat.findViewById(R.id.submitBTN).isClickable());
        chat.findViewById(R.id.rate5IV).performClick();
        assertEquals("Excellent", text(chat, R.id.rateTXT));
        assertTrue(chat.findViewById(R.id.submitBTN).isClickable());
        ((EditText) chat.findViewById(R.id.rateET)).setText("Patient and clear.");
        tap("Submit");
        tap("Yes");
        // Once the review is saved another screen is started; waiting for that intent also leaves
        // time for the toast.
        assertTrue(Host.await(() -> shadowOf(chat).peekNextStartedActivity() != null));
        assertEquals("Thank you for your review.", lastToast());
        JsonObject maria = post("api/user/show", "user_id", "2").getAsJsonObject("data");
        // One review of five stars gives an average of 5.0 over a count of 1, and the server
        // returns both as strings.
        assertEquals("5.0", maria.get("rating").getAsString());
        assertEquals("1", maria.get("num_rating").getAsString());

        // The mentee is taken to the messages, where the reviewed mentorship shows its rating.
        Activity messages = follow(chat);
        assertEquals(MenteeActivity.class, messages.getClass());
        Activity again = chat(messages, "Maria Santos");
        // Reopened after the review, the chat shows the review panel in place of the message box.
        assertTrue(Host.await(() -> again.findViewById(R.id.reviewLL).isShown()));
        assertEquals("Excellent", text(again, R.id.reTXT));
        assertFalse(again.findViewById(R.id.messageCON).isShown());
    }

    @Test
    public void emptyMessageAndEndedMentorship() throws Exception {
        // An empty message is not sent.
        Host.signIn("paolo", "mentee123");
        Activity chat = chat(home(), "Maria Santos");
        assertTrue(Host.await(() -> onScreen("I'd like to learn how apps talk to servers.") != null));
        chat.findViewById(R.id.sendBTN).performClick();
        settle();
        // With the box empty the click sends nothing: after settle the thread still holds the
        // three entries it had.
        assertEquals(3, thread(1).size());

        // An ended mentorship not yet reviewed has no message box, only the review.
        switchTo("jose", "mentor123");
        Activity messages = home();
        press(messages.findViewById(R.id.messagesBTN));
        Activity ended = chat(messages, "Paolo Garcia");
        assertTrue(Host.await(() -> onScreen("Write a review") != null));
        assertFalse(ended.findViewById(R.id.messageCON).isShown());
        // An ended mentorship also hides the settings button, so it cannot be completed again.
        assertFalse(ended.findViewById(R.id.infoBTN).isShown());
        tap("Write a review");
        assertTrue(Host.await(() -> Host.shown((MentorshipActivity) ended) instanceof MentorshipRateFragment));
        assertEquals("MS-00002", text(ended, R.id.codeTXT));
    }

    // The user's part: screens, taps and typing.

    /** The home screen the splash opens for the signed-in user. */
    private Activity home() throws Exception {
        // setup takes the launcher all the way to visible; its splash then starts the home for the
        // stored session, which follow builds.
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class).setup();
        opened.add(landing);
        return follow(landing.get());
    }

    /**
     * Opens the mentorship with this title from the list shown on the screen, once its messages
     * have loaded: the list that onResume asks for would otherwise replace a message sent before it
     * arrives. The lists behind show the latest message too, so the text alone does not tell.
     */
    private Activity chat(Activity list, String title) throws Exception {
        tap(title);
        Activity chat = follow(list);
        RecyclerView thread = chat.findViewById(R.id.defaultRV);
        // An item count above zero means the thread request has answered and filled the adapter.
        assertTrue(Host.await(() -> thread.getAdapter().getItemCount() > 0));
        return chat;
    }

    private Activity follow(Activity from) throws Exception {
        // peek leaves the intent queued while waiting; get then removes it, so the next follow
        // from the same activity sees only newer starts.
        assertTrue(Host.await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Closes the screens opened so far and signs out, then signs in another user. */
    private void switchTo(String username, String password) {
        // Each activity is ended in the order Android uses for a resumed one, before the old
        // session is cleared.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
        UserData.clearData();
        Host.signIn(username, password);
    }

    private static void send(Activity chat, String message) {
        ((EditText) chat.findViewById(R.id.messageET)).setText(message);
        chat.findViewById(R.id.sendBTN).performClick();
        // Waits until the sent text shows in some window; it is the local text that is matched,
        // not a server reply.
        assertTrue(Host.await(() -> onScreen(message) != null));
    }

    /** A press on a home button, which acts on touch rather than on click. */
    private static void press(View button) {
        long now = SystemClock.uptimeMillis();
        // Down then up at (1, 1), inside the button, 50 ms apart and sharing one down time, so the
        // touch listener reads them as one press; settle then runs what it posted.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    /** Scrolls the list row by row until text shows (the older rows of a thread come in pages). */
    private static void scrollTo(RecyclerView list, String text) {
        // Each pass scrolls one row further and settles, so a page request can add rows. The bound
        // is read again on each pass, so rows added by a page extend the walk, and the loop stops
        // as soon as the text is found.
        for (int i = 0; i < list.getAdapter().getItemCount() && find(list, text) == null; i++) {
            list.scrollToPosition(i);
            settle();
        }
    }

    /** Taps the view showing text in the topmost window: an activity, a dialog or a menu. */
    private static void tap(String text) {
        // The assert message is the text, so a view that never appears names what was looked for.
        assertTrue(text, Host.await(() -> onScreen(text) != null));
        View view = onScreen(text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // The row's position is looked up in its list, and the row id passed is 0.
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        settle();
    }

    private static View onScreen(String text) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        View found = null;
        // Roots are searched from the last added back, so a dialog or menu over an activity is
        // tried first: with an activity and a dialog open, index 1, the dialog, comes before index
        // 0.
        for (int i = names.length - 1; i >= 0 && found == null; i--) found = find(windows.getRootView(names[i]), text);
        return found;
    }

    private static View find(View root, String text) {
        // A view that is not shown is skipped along with all its children, so text in hidden
        // panels is never matched.
        if (!root.isShown()) return null;
        // contentEquals compares the characters of any CharSequence, so styled TextView text
        // matches a plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        View found = null;
        // Depth-first in child order, and the first match ends the walk.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount() && found == null; i++) {
            found = find(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last message bar (a toast with its own view) or toast shown. */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been recorded.
        if (toast == null) return null;
        // A message bar built with its own TextView keeps its text there; a plain toast's text
        // comes from the shadow.
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static void settle() {
        int[] rounds = {0};
        // The counter sits in an array because the lambda can only capture an effectively final
        // variable. await checks after each idle, so the condition first holds on the 31st check:
        // 31 runs of the main looper with 10 ms sleeps between, about 0.3 s.
        Host.await(() -> ++rounds[0] > 30);
    }

    // What the stand-in holds, read through its API with the signed-in user's session.

    private static JsonArray thread(int mentorshipId) throws Exception {
        // Entries come newest first, which is why the tests read the latest message at index 0.
        return post("api/mentorship/thread", "mentorship_id", String.valueOf(mentorshipId)).getAsJsonArray("data");
    }

    private static JsonObject post(String path, String... params) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("page", "1");
        // Every call sends page=1 first, then params as name and value pairs:
        // post("api/user/show", "user_id", "2") sends page=1 and user_id=2.
        for (int i = 0; i < params.length; i += 2) body.addFormDataPart(params[i], params[i + 1]);
        return JsonParser.parseString(get(new Request.Builder().url(Url.getBaseUrl() + path)
                .header("Authorization", UserData.getString("authorization")).post(body.build()))).getAsJsonObject();
    }

    private static String get(Request.Builder request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
