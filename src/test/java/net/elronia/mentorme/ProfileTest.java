/*
 * Drives the app's profile screens under Robolectric against StandInServer, signing in through
 * Host, opening activities by route intent and following each started intent into the next screen.
 * The static front controller is shared by open and launch, which pause and stop the previous
 * activity before building the next, so each test walks a chain of screens one at a time. Expected
 * list sizes and ids are read back from the server through standIn with the signed-in user's
 * Authorization header, so the assertions follow the server's data rather than fixed counts. Views
 * that load asynchronously are waited for with Host.await before anything is checked.
 */
package net.elronia.mentorme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.elronia.mentorme.android.activity.ChatActivity;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.activity.MentorshipActivity;
import net.elronia.mentorme.android.activity.ProfileActivity;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.activity.reui.Settings2Activity;
import net.elronia.mentorme.android.activity.reui.ViewBlogActivity;
import net.elronia.mentorme.android.dialog.ProfileDialog;
import net.elronia.mentorme.android.fragment.profile.MenteeProfileFragment;
import net.elronia.mentorme.android.fragment.reui_mm.profile.VisitingMentee2Fragment;
import net.elronia.mentorme.android.fragment.reui_mm.profile.VisitingMentor2Fragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Own and visited profiles with their blogs, mentorships, expertise and chats; user search. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    @After
    public void tearDown() {
        // The field is static, so clearing it keeps the next test's first launch from pausing an
        // activity left over from this one.
        front = null;
        // Stopped after every test, so each test starts from what Host.prepare sets up in setUp.
        StandInServer.stop();
    }

    @Test
    public void mentorsOwnProfileShowsExpertiseMentorshipsAndBlogs() throws IOException {
        Host.signIn("maria", "mentor123");
        Activity home = open(MentorActivity.class, "", null);
        home.findViewById(R.id.profileBTN).performClick();
        // launch pauses and stops home before the profile activity is set up, so only the profile
        // is resumed.
        Activity profile = launch(next(home));
        RecyclerView expertise = profile.findViewById(R.id.expertiseRV);
        RecyclerView mentorships = profile.findViewById(R.id.mentorshipRV);
        RecyclerView blogs = profile.findViewById(R.id.myBlogRV);
        // Rows appear only after the server replies, so all three lists are awaited together
        // before any row is read.
        assertTrue(Host.await(() -> blogs.getChildCount() > 0 && mentorships.getChildCount() > 0
                && expertise.getChildCount() > 0));

        assertEquals("Maria Santos", text(profile, R.id.nameTXT));
        assertEquals("12 Rizal Street", text(profile, R.id.locationTXT));
        // Both specialties stand side by side as chips.
        assertEquals(2, expertise.getChildCount());
        // Index 1 is the second of the two chips, so Data Science is expected after the first
        // specialty.
        assertEquals("Data Science", text(expertise.getChildAt(1), R.id.expertiseTXT));
        assertEquals("Paolo Garcia", text(mentorships.getChildAt(0), R.id.mentorShipNameTXT));
        // Posted with type=own under Maria's token; the data array is the expected blog list.
        JsonArray own = standIn("api/article/all", "type", "own").getAsJsonArray("data");
        // The adapter count is compared, not getChildCount, because a RecyclerView lays out only
        // the rows that fit on screen.
        assertEquals(own.size(), blogs.getAdapter().getItemCount());

        blogs.getChildAt(0).findViewById(R.id.viewBlogBTN).performClick();
        // next consumes the started intent, so a later next(profile) sees only a later start.
        Intent blog = next(profile);
        assertEquals(ViewBlogActivity.class.getName(), blog.getComponent().getClassName());
        // The first row's button must carry the first own article's id under articleID in the
        // route's fragment bundle.
        assertEquals(own.get(0).getAsJsonObject().get("id").getAsInt(), fragmentBundle(blog).getInt("articleID"));
    }

    @Test
    public void menteesOwnProfileListsMentorshipsAndNotificationsThatOpen() throws IOException {
        Host.signIn("paolo", "mentee123");
        Activity home = open(MenteeActivity.class, "", null);
        home.findViewById(R.id.profileBTN).performClick();
        Activity profile = launch(next(home));
        RecyclerView mentorships = profile.findViewById(R.id.mentorshipRV);
        RecyclerView notifications = profile.findViewById(R.id.notificationsRV);
        assertTrue(Host.await(() -> mentorships.getChildCount() > 0 && notifications.getChildCount() > 0));

        assertEquals("Paolo Garcia", text(profile, R.id.nameTXT));
        assertEquals("Young Developers", text(notifications.getChildAt(0), R.id.nameTXT));
        // With at least one mentorship loaded, the empty-state container stays hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.noMentorCON).getVisibility());

        mentorships.getChildAt(0).performClick();
        Intent chat = next(profile);
        assertEquals(MentorshipActivity.class.getName(), chat.getComponent().getClassName());
        // The first ongoing mentorship on page 1 is expected to be the one behind the first row.
        int ongoing = standIn("api/mentorship/ongoing", "page", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals(ongoing, fragmentBundle(chat).getInt("mentorship_id"));

        profile.findViewById(R.id.viewAllBTN).performClick();
        Intent all = next(profile);
        assertEquals(Settings2Activity.class.getName(), all.getComponent().getClassName());
        // The FRAGMENT_TAG extra routes Settings2Activity to its notification screen.
        assertEquals("notification", all.getStringExtra(RouteManager.FRAGMENT_TAG));
    }

    @Test
    public void profileDialogOpensTheVisitedMentorOrMentee() throws IOException {
        Host.signIn("paolo", "mentee123");
        FragmentActivity home = (FragmentActivity) open(MenteeActivity.class, "", null);
        // The home's own user reply comes first: every open screen hears each user reply.
        View drawer = ((ViewGroup) home.findViewById(R.id.drawer_layout)).getChildAt(1);
        assertTrue(Host.await(() -> "Paolo Garcia".equals(text(drawer, R.id.nameTXT))));

        // User 2 is opened from a ProfileDialog shown over the mentee's home; launch then pauses
        // home.
        Activity mentor = launch(viewFromProfileDialog(home, 2));
        assertTrue(Host.shown((FragmentActivity) mentor) instanceof VisitingMentor2Fragment);
        RecyclerView blogs = mentor.findViewById(R.id.myBlogRV);
        assertTrue(Host.await(() -> blogs.getChildCount() > 0 && "Maria Santos".equals(text(mentor, R.id.nameTXT))));
        // A visitor gets no create-blog control.
        assertEquals(View.GONE, mentor.findViewById(R.id.createBlogLL).getVisibility());
        // The articles the server lists as owned by user 2 fix the expected row count.
        int published = standIn("api/article/owned", "user_id", "2").getAsJsonArray("data").size();
        assertEquals(published, blogs.getAdapter().getItemCount());

        // The dialog is shown again from the visited mentor's screen; user 7 is expected to open a
        // mentee profile.
        Activity mentee = launch(viewFromProfileDialog((FragmentActivity) mentor, 7));
        assertTrue(Host.shown((FragmentActivity) mentee) instanceof VisitingMentee2Fragment);
        assertTrue(Host.await(() -> "Carlo Mendoza".equals(text(mentee, R.id.nameTXT))));
        assertEquals("Aspiring designer.", text(mentee, R.id.bioTXT));
    }

    @Test
    public void mainProfileTabSavesTheDescription() throws IOException {
        Host.signIn("paolo", "mentee123");
        // Tag main opens MainActivity; the profile tab is then picked by clicking profileCON.
        MainActivity main = (MainActivity) open(MainActivity.class, "main", null);
        main.findViewById(R.id.profileCON).performClick();
        assertTrue(Host.await(() -> Host.shown(main) instanceof MenteeProfileFragment
                && "Paolo Garcia".equals(text(main, R.id.nameTXT))));

        main.findViewById(R.id.editDescriptionBTN).performClick();
        EditText description = main.findViewById(R.id.descriptionET);
        assertTrue(description.isEnabled());
        description.setText("Now learning Kotlin.");
        main.findViewById(R.id.doneBTN).performClick();
        // Pressing done disables the field again once the save finishes, which is what the await
        // waits for.
        assertTrue(Host.await(() -> !description.isEnabled()));
        // User 5 read back from the server must hold the new text, so the change reached the
        // server and not only the field.
        assertEquals("Now learning Kotlin.", user(5).get("description").getAsString());
        assertEquals("Now learning Kotlin.", description.getText().toString());
    }

    @Test
    public void profileActivityShowsAVisitedMentorsBlogsAndChats() {
        Host.signIn("paolo", "mentee123");
        Bundle bundle = new Bundle();
        // The visited user goes in as user_id in the fragment bundle; with 2 the test expects
        // Maria Santos.
        bundle.putInt("user_id", 2);
        Activity profile = open(ProfileActivity.class, "mentor", bundle);
        RecyclerView blogs = profile.findViewById(R.id.articleRV);
        RecyclerView chats = profile.findViewById(R.id.groupChatRV);
        assertTrue(Host.await(() -> blogs.getChildCount() > 0 && chats.getChildCount() > 0
                && "Maria Santos".equals(text(profile, R.id.nameTXT))));
        // Here expertise is a single text with the specialties joined by a comma and a space.
        assertEquals("Software Development, Data Science", text(profile, R.id.expertiTXT));

        chats.getChildAt(0).performClick();
        Intent chat = next(profile);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The first group chat row is expected to open chat 1.
        assertEquals(1, fragmentBundle(chat).getInt("chat_id"));
    }

    @Test
    public void addMemberSearchFindsUsersByEmail() {
        Host.signIn("maria", "mentor123");
        Bundle bundle = new Bundle();
        bundle.putInt("chat_id", 1);
        // The edit_chat route with chat_id 1 is the screen that has the add-member button.
        FragmentActivity chat = (FragmentActivity) open(ChatActivity.class, "edit_chat", bundle);
        chat.findViewById(R.id.addMemberBTN).performClick();
        // The search dialog is found by walking the fragment tree, since it may be shown from
        // inside a fragment.
        assertTrue(Host.await(() -> dialog(chat) != null));
        // Its views live in the dialog's window, not the activity's, so they are looked up from
        // the decor view.
        View search = dialog(chat).getDialog().getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.searchET)).setText("ana@");
        search.findViewById(R.id.searchBTN).performClick();
        RecyclerView found = search.findViewById(R.id.menteesRV);
        assertTrue(Host.await(() -> found.getChildCount() > 0));
        // Exactly one user matches the partial email ana@.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("Ana Cruz", text(found.getChildAt(0), R.id.nameTXT));

        // Only the email is searched: a name finds nobody.
        ((EditText) search.findViewById(R.id.searchET)).setText("Ana Cruz");
        search.findViewById(R.id.searchBTN).performClick();
        // Awaited because the search reply arrives asynchronously; the one earlier match must be
        // gone.
        assertTrue(Host.await(() -> found.getAdapter().getItemCount() == 0));
    }

    // Helpers

    /** Shows another user's ProfileDialog over the activity and presses its view button. */
    private static Intent viewFromProfileDialog(FragmentActivity host, int userId) {
        // Shown through the activity's own fragment manager, so dialog(host) can find it.
        ProfileDialog.newInstance(userId).show(host.getSupportFragmentManager(), ProfileDialog.TAG);
        // mainLayout turning visible marks the dialog as loaded; viewBTN is pressed only after
        // that.
        assertTrue(Host.await(() -> dialog(host) != null
                && dialog(host).getDialog().findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE));
        DialogFragment shown = dialog(host);
        shown.getDialog().findViewById(R.id.viewBTN).performClick();
        // The started intent is taken before dismissing, and dismissing leaves no showing dialog
        // on host for later dialog(host) lookups.
        Intent next = next(host);
        shown.dismiss();
        return next;
    }

    /** The activity in front; the one before it is stopped when another comes over it. */
    static ActivityController<? extends Activity> front;

    /** Starts the activity on a route, as RouteActivity's start methods do. */
    static Activity open(Class<? extends Activity> activity, String fragmentTag, Bundle bundle) {
        // Builds the intent with RouteManager.Route, an empty activity tag and the given fragment
        // tag; bundle may be null, as several tests pass.
        return launch(RouteManager.Route.with(RuntimeEnvironment.getApplication()).addActivityClass(activity)
                .addActivityTag("").addFragmentTag(fragmentTag).addFragmentBundle(bundle).getIntent());
    }

    static Activity launch(Intent intent) {
        // The previous activity is paused and stopped before the new one is set up, as when one
        // activity covers another.
        if (front != null) {
            front.pause().stop();
        }
        try {
            // The class comes from the intent's component; Robolectric's setup takes the new
            // activity through create, start and resume.
            front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            // An intent whose class cannot be loaded fails the test.
            throw new AssertionError(e);
        }
        return front.get();
    }

    /** The next activity the app starts from the given one. */
    static Intent next(Activity from) {
        // peek does not consume, so polling can repeat; getNextStartedActivity below then removes
        // the intent from the queue.
        assertTrue(Host.await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        // A null component means an implicit intent, which names no activity of the app to launch.
        assertTrue("Not an activity of the app: " + next, next.getComponent() != null);
        return next;
    }

    static Bundle fragmentBundle(Intent intent) {
        // Tests read ids such as articleID, chat_id and mentorship_id from this bundle.
        return intent.getBundleExtra(RouteManager.FRAGMENT_BUNDLE);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches inside a row, drawer or dialog view instead of the whole activity.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog fragment shown over the activity or inside one of its fragments, if any. */
    static DialogFragment dialog(FragmentActivity activity) {
        return dialog(activity.getSupportFragmentManager());
    }

    private static DialogFragment dialog(androidx.fragment.app.FragmentManager manager) {
        // Depth first: each fragment is checked itself and then its child fragments, so a dialog
        // shown by a nested fragment is found; the first showing one wins, and null means none is
        // showing.
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
            DialogFragment inner = dialog(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The user as the stand-in holds it. */
    static JsonObject user(int id) throws IOException {
        // Returns the data object of api/user/show for that id.
        return standIn("api/user/show", "user_id", String.valueOf(id)).getAsJsonObject("data");
    }

    /** Calls the stand-in with the signed-in user's token. */
    static JsonObject standIn(String path, String... params) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // params alternate name and value, so an odd count has no value for the last name and
        // throws.
        for (int i = 0; i < params.length; i += 2) {
            body.addFormDataPart(params[i], params[i + 1]);
        }
        // The Authorization value held in UserData is sent with the call, which is why results
        // such as type=own depend on who is signed in.
        Request request = new Request.Builder().url(Url.getBaseUrl() + path)
                .header("Authorization", UserData.getString(UserData.AUTHORIZATION)).post(body.build()).build();
        // try-with-resources closes the response after its body is read and parsed as a JSON
        // object.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
