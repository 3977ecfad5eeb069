/*
 * Exercises the mentor, mentee and main screens under Robolectric, with StandInServer stopped
 * after every test. Each scenario signs a user in, builds an activity from a RouteManager route
 * that carries an activity tag and a fragment tag, and waits until Host.shown reports a fragment.
 * Data loaded after launch is checked through Host.await, and shows searches the visible view tree
 * for exact text. The helper methods chain into navigation walks: drawer rows, home buttons,
 * bottom tabs and direct routes. post and pull change server state and trigger a reload.
 */
package net.elronia.mentorme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.activity.reui.Profile2Activity;
import net.elronia.mentorme.android.fragment.main.MenteeFragment;
import net.elronia.mentorme.android.fragment.main.MentorFragment;
import net.elronia.mentorme.android.fragment.main.PublicBlogFragment;
import net.elronia.mentorme.android.fragment.main.SettingsFragment;
import net.elronia.mentorme.android.fragment.profile.MenteeProfileFragment;
import net.elronia.mentorme.android.fragment.profile.MentorProfileFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.EventsMenteeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.HomeMenteeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.MessengerMenteeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.PublicBlog2MenteeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.ResourcesMenteeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.SettingsMenteeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.EventsFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.HomeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.MessengerFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.MyBlog2Fragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.PublicBlog2Fragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.ResourcesFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.SettingsMentorFragment;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.preference.Data;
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
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screens (mentor, mentee and the older main screen) and their navigation. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void homesShowTheUsersMentorshipsAndDrawerHeader() throws Exception {
        signIn("maria", "mentor123");
        // The fragment type and title are checked right after launch, but the header name and the
        // mentorship list arrive later and are awaited.
        MentorActivity mentor = launch(MentorActivity.class, "mentor", "home", null);
        assertTrue(Host.shown(mentor) instanceof HomeFragment);
        assertEquals("Home", text(mentor, R.id.mainTitleTXT));
        assertTrue(Host.await(() -> text(mentor, R.id.nameTXT).equals("Maria Santos")));
        // typeTXT is read directly only after the awaited name has appeared, so the header is
        // already filled in.
        assertEquals("mentor", text(mentor, R.id.typeTXT));
        assertTrue(Host.await(() -> shows(mentor.findViewById(R.id.mentorshipRV), "Paolo Garcia")));

        // A second sign-in clears Maria's stored user first, and the mentee screen is a new
        // activity.
        signIn("paolo", "mentee123");
        MenteeActivity mentee = launch(MenteeActivity.class, "mentee", "home", null);
        assertTrue(Host.shown(mentee) instanceof HomeMenteeFragment);
        assertTrue(Host.await(() -> text(mentee, R.id.nameTXT).equals("Paolo Garcia")));
        assertEquals("mentee", text(mentee, R.id.typeTXT));
        RecyclerView mentorships = mentee.findViewById(R.id.mentorshipRV);
        assertTrue(Host.await(() -> shows(mentorships, "Maria Santos")));
        // Paolo starts with exactly one mentorship, so a count of 2 after the refresh proves that
        // one was added.
        assertEquals(1, mentorships.getAdapter().getItemCount());

        // Ana takes Paolo on (as the search-mentor dialog asks the stand-in); pulling the list
        // down shows the new mentorship.
        post("api/mentorship/search", "{\"specialty_id\": 5}");
        SwipeRefreshLayout homeSRL = mentee.findViewById(R.id.homeSRL);
        pull(homeSRL);
        // The wait needs both the count of 2 and the indicator turned off, so it passes only after
        // the reload has finished.
        assertTrue(Host.await(() -> mentorships.getAdapter().getItemCount() == 2 && !homeSRL.isRefreshing()));
        assertTrue(Host.await(() -> shows(mentorships, "Ana Cruz")));
    }

    @Test
    public void drawerAndHomeButtonsOpenEachSectionWithItsTitle() {
        signIn("maria", "mentor123");
        MentorActivity mentor = launch(MentorActivity.class, "mentor", "home", null);
        // Sections follow drawer row order, with home first, and button i opens sections[i + 1].
        // The mentor has seven rows and six buttons.
        walk(mentor, new Class<?>[]{HomeFragment.class, MyBlog2Fragment.class, PublicBlog2Fragment.class,
                        MessengerFragment.class, ResourcesFragment.class, EventsFragment.class, SettingsMentorFragment.class},
                new int[]{R.id.myBlogBTN, R.id.publicBlogBTN, R.id.messagesBTN, R.id.resourcesBTN, R.id.eventsBTN, R.id.settingsBTN});
        // Messages is drawer row 3 for the mentor, after Home, My Blog and Public Blog. For the
        // mentee it is row 2, because there is no My Blog row.
        messagesTabs(mentor, 3, "Paolo Garcia");
        profileButton(mentor, "mentor");

        signIn("paolo", "mentee123");
        MenteeActivity mentee = launch(MenteeActivity.class, "mentee", "home", null);
        walk(mentee, new Class<?>[]{HomeMenteeFragment.class, PublicBlog2MenteeFragment.class, MessengerMenteeFragment.class,
                        ResourcesMenteeFragment.class, EventsMenteeFragment.class, SettingsMenteeFragment.class},
                new int[]{R.id.publicBlogBTN, R.id.messagesBTN, R.id.resourcesBTN, R.id.eventsBTN, R.id.settingsBTN});
        messagesTabs(mentee, 2, "Maria Santos");
        profileButton(mentee, "mentee");
    }

    @Test
    public void mainScreenRoutesAndTabsForBothUserTypes() {
        // Each user type runs the same main-screen flow with its own home fragment, profile
        // fragment and mentorship partner.
        mainScreen("maria", "mentor123", MentorFragment.class, MentorProfileFragment.class, "Paolo Garcia");
        mainScreen("paolo", "mentee123", MenteeFragment.class, MenteeProfileFragment.class, "Maria Santos");
    }

    @Test
    public void expiredSessionShowsTheServerMessageAndEmptyListShowsPlaceholder() throws Exception {
        // The session ends on the server: the drawer header stays empty and the reason is shown.
        signIn("jose", "mentor123");
        // Logging out uses the stored Authorization header, which ends the session on the server
        // while the user stays stored locally, so the next launch meets the server's rejection.
        post("api/auth/logout", "{}");
        MentorActivity expired = launch(MentorActivity.class, "mentor", "home", null);
        assertTrue(Host.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals("Unauthenticated: your session has expired, please sign in again.",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // After the rejection the header name is the empty string.
        assertEquals("", text(expired, R.id.nameTXT));

        // Jose has no ongoing mentorship: both his homes show their placeholder.
        signIn("jose", "mentor123");
        MentorActivity mentor = launch(MentorActivity.class, "mentor", "home", null);
        assertTrue(Host.await(() -> mentor.findViewById(R.id.noMentorCON).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, mentor.findViewById(R.id.mentorshipRV).getVisibility());
        MainActivity main = launch(MainActivity.class, "main", "main", null);
        // MainActivity uses its own placeholder container and hides menteesRV instead of
        // mentorshipRV.
        assertTrue(Host.await(() -> main.findViewById(R.id.mentoshipLL).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, main.findViewById(R.id.menteesRV).getVisibility());
    }

    // --- helpers ---

    /** Signs in afresh: Host.signIn waits for a stored user, so the one before is cleared. */
    private static void signIn(String user, String password) {
        Data.clearData();
        Host.signIn(user, password);
    }

    private static <T extends Activity> T launch(Class<T> type, String activityTag, String fragmentTag, Bundle activityBundle) {
        RouteManager.Route route = RouteManager.Route.with(RuntimeEnvironment.getApplication())
                .addActivityClass(type).addActivityTag(activityTag).addFragmentTag(fragmentTag);
        // A given bundle is passed to the route as its fragment bundle; every caller here passes
        // null.
        if (activityBundle != null) {
            route.addFragmentBundle(activityBundle);
        }
        Intent intent = route.getIntent();
        // setup() takes the activity through create, start and resume. The cast below requires
        // every launched type to extend RouteActivity. The wait's result is ignored, so a missing
        // fragment surfaces in the caller's assertions.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.await(() -> Host.shown((RouteActivity) activity) != null);
        return activity;
    }

    /** Each drawer row opens its section titled as the row; each home button the matching one. */
    private static void walk(RouteActivity activity, Class<?>[] sections, int[] homeButtons) {
        ListView drawer = activity.findViewById(R.id.drawerLV);
        // The drawer must have exactly one row per section, so an added or removed row fails here.
        assertEquals(sections.length, drawer.getAdapter().getCount());
        for (int i = 0; i < sections.length; i++) {
            activity.findViewById(R.id.menuBTN).performClick();
            View row = row(drawer, i);
            // The row is a fresh view from the adapter, not the one on screen, so this click
            // switches sections only through a listener that the adapter sets on the row it
            // returns.
            row.performClick();
            assertSection(activity, sections[i], label(row));
            assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        }
        // Each pass returns home through row 0 and then presses one home button. For example, the
        // mentor's first pass presses myBlogBTN and expects MyBlog2Fragment, titled like drawer
        // row 1.
        for (int i = 0; i < homeButtons.length; i++) {
            row(drawer, 0).performClick();
            assertSection(activity, sections[0], "Home");
            // Real down and up events go to the button instead of performClick, so it is reached
            // through its touch handling.
            touch(activity.findViewById(homeButtons[i]));
            assertSection(activity, sections[i + 1], label(row(drawer, i + 1)));
        }
    }

    private static void assertSection(RouteActivity activity, Class<?> section, String title) {
        // The simple class name is the failure message. The title is compared only after the
        // fragment has appeared.
        assertTrue(section.getSimpleName(), Host.await(() -> section.isInstance(Host.shown(activity))));
        assertEquals(title, text(activity, R.id.mainTitleTXT));
    }

    /** The drawer row at index, as its adapter makes it. */
    private static View row(ListView drawer, int index) {
        // Passing a null convertView makes the adapter inflate and bind a new row each time.
        return drawer.getAdapter().getView(index, null, drawer);
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.itemTXT)).getText().toString();
    }

    private static void messagesTabs(RouteActivity activity, int messagesRow, String mentorshipWith) {
        View row = row(activity.findViewById(R.id.drawerLV), messagesRow);
        assertEquals("Messages", label(row));
        row.performClick();
        // landingTL exists only once the messenger fragment's view is built, so it is awaited
        // before lookup.
        assertTrue(Host.await(() -> activity.findViewById(R.id.landingTL) != null));
        TabLayout tabs = activity.findViewById(R.id.landingTL);
        assertEquals("Mentorship", tabs.getTabAt(0).getText().toString());
        assertEquals("Group Chats", tabs.getTabAt(1).getText().toString());
        View pager = activity.findViewById(R.id.landingVP);
        // The first tab must list the mentorship partner, and the second tab a group named "Young
        // Developers".
        assertTrue(Host.await(() -> shows(pager, mentorshipWith)));
        tabs.getTabAt(1).select();
        assertTrue(Host.await(() -> shows(pager, "Young Developers")));
    }

    private static void profileButton(RouteActivity activity, String route) {
        activity.findViewById(R.id.profileBTN).performClick();
        // Robolectric records the started intent instead of launching it, so the target class and
        // the fragment tag extra, which equals the user type, can be checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Profile2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(route, next.getStringExtra(RouteManager.FRAGMENT_TAG));
    }

    private void mainScreen(String user, String password, Class<? extends Fragment> home,
                            Class<? extends Fragment> profile, String mentorshipWith) {
        signIn(user, password);
        // The expected title follows whichever user is stored after sign-in.
        String name = UserData.getUserModel().name;
        MainActivity main = launch(MainActivity.class, "main", "main", null);
        assertTrue(home.isInstance(Host.shown(main)));
        assertEquals("Welcome, " + name, main.getSupportActionBar().getTitle().toString());
        assertTrue(main.findViewById(R.id.homeCON).isSelected());
        // The slider text and the mentorship partner both load later and are awaited together.
        assertTrue(Host.await(() -> shows(main.findViewById(R.id.sliderLayout), "Startup Expo is coming")
                && shows(main.findViewById(R.id.menteesRV), mentorshipWith)));

        tab(main, R.id.blogCON, PublicBlogFragment.class, "Public Blogs");
        // The messenger title is null, so the action bar title is not compared for that tab.
        tab(main, R.id.messagesCON, MessengerFragment.class, null);
        tab(main, R.id.profileCON, profile, "Profile");
        tab(main, R.id.settingCON, SettingsFragment.class, "Settings");
        // Going back to home must restore the welcome title.
        tab(main, R.id.homeCON, home, "Welcome, " + name);
        // Clicking yesBTN must start a new MainActivity routed to the main fragment.
        main.findViewById(R.id.yesBTN).performClick();
        Intent yes = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), yes.getComponent().getClassName());
        assertEquals("main", yes.getStringExtra(RouteManager.FRAGMENT_TAG));

        // assertRoute opens a screen by fragment tag alone and checks that the matching tab is
        // selected without being clicked.
        assertRoute("settings", SettingsFragment.class, R.id.settingCON, "Settings");
        assertRoute("messenger", MessengerFragment.class, R.id.messagesCON, null);
        // Both users open the mentee_profile route, and the content frame must show the signed-in
        // user's own name.
        MainActivity ownProfile = assertRoute("mentee_profile", MenteeProfileFragment.class, R.id.profileCON, "Profile");
        assertTrue(Host.await(() -> shows(ownProfile.findViewById(R.id.content_frame), name)));
    }

    private static void tab(MainActivity main, int tab, Class<?> screen, String title) {
        main.findViewById(tab).performClick();
        assertTrue(screen.getSimpleName(), Host.await(() -> screen.isInstance(Host.shown(main))));
        // Selection is checked after the screen appears, so the tab's selected state follows the
        // click.
        assertTrue(main.findViewById(tab).isSelected());
        if (title != null) {
            assertEquals(title, main.getSupportActionBar().getTitle().toString());
        }
    }

    private static MainActivity assertRoute(String route, Class<?> screen, int tab, String title) {
        MainActivity main = launch(MainActivity.class, "main", route, null);
        // No wait is needed here, because launch has already waited for a fragment.
        assertTrue(route, screen.isInstance(Host.shown(main)));
        assertTrue(main.findViewById(tab).isSelected());
        if (title != null) {
            assertEquals(title, main.getSupportActionBar().getTitle().toString());
        }
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** True when a shown text under root reads exactly text. */
    private static boolean shows(View root, String text) {
        // isShown is false when this view or any ancestor is not visible or not attached, so text
        // on hidden pages or containers does not count.
        if (root == null || !root.isShown()) {
            return false;
        }
        // The match must be exact; text that only contains the wanted string does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        // Children are searched depth-first, and the search stops at the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger pressed and lifted on the view. */
    private static void touch(View view) {
        // Both events share the same down time. The up event comes 50 ms later at (5, 5), so the
        // view must be at least 6 pixels wide and high for the point to land inside it.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The pull-down gesture ends by calling the layout's refresh listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is read from the private field mListener, so renaming that field in the
        // library makes getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The layout is set to refreshing before the listener runs, as after a real pull, so the
        // caller's later !isRefreshing() proves the screen turned it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** A call to the stand-in as the signed-in user. */
    private static void post(String path, String json) throws Exception {
        // Paths have no leading slash and are appended straight to Url.getBaseUrl(). The stored
        // Authorization value makes the call as the signed-in user.
        Request request = new Request.Builder().url(Url.getBaseUrl() + path)
                .header("Authorization", UserData.getString(UserData.AUTHORIZATION))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // The call runs synchronously on the test thread. try-with-resources closes the response,
        // and the body is read before the check so it becomes the failure message.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string(), response.isSuccessful());
        }
    }
}
