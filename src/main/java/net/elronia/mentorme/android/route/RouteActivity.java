package net.elronia.mentorme.android.route;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ArticlesActivity;
import net.elronia.mentorme.android.activity.ChatActivity;
import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.activity.MentorshipActivity;
import net.elronia.mentorme.android.activity.RegistrationActivity;
import net.elronia.mentorme.android.activity.SettingsActivity;
import net.elronia.mentorme.android.activity.YesInformationActivity;
import net.elronia.mentorme.android.activity.YesMainActivity;
import net.elronia.mentorme.android.activity.YesSessionActivity;
import net.elronia.mentorme.android.activity.reui.EventsActivity;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.activity.reui.Profile2Activity;
import net.elronia.mentorme.android.activity.reui.Settings2Activity;
import net.elronia.mentorme.android.activity.reui.ViewBlogActivity;
import net.elronia.mentorme.vendor.android.base.BaseActivity;
import net.elronia.mentorme.vendor.android.base.RouteManager;

/**
 * Base of the app's activities. Each is opened through RouteManager with an activity tag, a
 * fragment tag and a fragment bundle; on a fresh start the tags go to initialFragment, which picks
 * the first fragment. Fragments are shown in the layout's R.id.content_frame container.
 */
public abstract class RouteActivity extends BaseActivity {

    /**
     * Home screens start a new task, so the screens left behind (login, a finished chat) are not
     * returned to with back.
     */
    private static final int NEW_HOME = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragments that were shown.
        if (savedInstanceState == null) {
            // Missing extras arrive as "", so initialFragment needs no null checks.
            initialFragment(getTag(RouteManager.ACTIVITY_TAG), getTag(RouteManager.FRAGMENT_TAG));
        }
    }

    /**
     * Opens the first fragment for the route. A launch without a route, such as from the
     * launcher, gives empty tags.
     */
    public abstract void initialFragment(String activityTag, String fragmentTag);

    /**
     * Never returns null; a missing extra gives "".
     */
    private String getTag(String key) {
        String tag = getIntent().getStringExtra(key);
        return tag == null ? "" : tag;
    }

    /**
     * The bundle the route gave the fragments; empty when it gave none, so reads of a missing key
     * give the type's default.
     */
    public Bundle getFragmentBundle() {
        Bundle bundle = getIntent().getBundleExtra(RouteManager.FRAGMENT_BUNDLE);
        return bundle == null ? new Bundle() : bundle;
    }

    /**
     * The bundle the route gave the activity (a route carries one bundle, which its fragments
     * read too), or null.
     */
    public Bundle getActivityBundle() {
        // Reads the same extra as getFragmentBundle but gives null, not an empty Bundle, when it
        // is missing.
        return getIntent().getBundleExtra(RouteManager.FRAGMENT_BUNDLE);
    }

    /**
     * The theme has no action bar: the title that the fragments set shows in the layout's title
     * bar, where it has one. Only a set title is written, so the label that Android repeats at
     * onPostCreate leaves the screens' own setTitleBar titles as they are.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Null when the layout has no title bar or is not set yet; then only the window title
        // changes.
        TextView titleTXT = findViewById(R.id.activityTitleTXT);
        if (titleTXT != null) {
            titleTXT.setText(title);
        }
    }

    /**
     * Shows fragment in the container and puts the switch on the back stack.
     */
    public void switchFragment(Fragment fragment) {
        switchFragment(fragment, true);
    }

    /**
     * Shows fragment in the container, replacing the one shown. With addToBackStack false the
     * switch is not undone by back, as for the splash screen.
     */
    public void switchFragment(Fragment fragment, boolean addToBackStack) {
        // The class name serves as both the fragment tag and the back-stack entry name.
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Switches also come from timers and server replies, which may land after the state is
        // saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Back returns to the previous fragment, and closes the activity from its first one rather
     * than leaving an empty container.
     */
    @Override
    public void onBackPressed() {
        // Example: after switches to A then B, both on the back stack, the count is 2 and back
        // returns to A; at A the count is 1 and the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * fragmentBundle may be null for routes without arguments; flags 0 opens the activity on top
     * of the current task.
     */
    private void route(Class<?> activityClass, String activityTag, String fragmentTag, Bundle fragmentBundle, int flags) {
        startActivity(RouteManager.Route.with(this)
                .addActivityClass(activityClass)
                .addActivityTag(activityTag)
                .addFragmentTag(fragmentTag)
                .addFragmentBundle(fragmentBundle)
                .getIntent(flags));
    }

    /**
     * One-entry bundle; the key must match the one the target screen reads.
     */
    private static Bundle intBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    private static Bundle stringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public void startLandingActivity(String fragmentTag) {
        // NEW_HOME clears the task, so back from the landing screen leaves the app rather than
        // returning to the screen that sent the user there.
        route(LandingActivity.class, "landing", fragmentTag, null, NEW_HOME);
    }

    public void startRegistrationActivity(String fragmentTag) {
        route(RegistrationActivity.class, "registration", fragmentTag, null, 0);
    }

    /**
     * MainActivity reads yesDialog from the fragment bundle.
     */
    public void startMainActivity(String fragmentTag, int yesDialog) {
        route(MainActivity.class, "main", fragmentTag, intBundle("yesDialog", yesDialog), NEW_HOME);
    }

    public void startMentorActivity(String fragmentTag) {
        route(MentorActivity.class, "mentor", fragmentTag, null, NEW_HOME);
    }

    public void startMenteeActivity(String fragmentTag) {
        route(MenteeActivity.class, "mentee", fragmentTag, null, NEW_HOME);
    }

    /**
     * type is the user type the profile editor works for, "" for the stored user's own.
     */
    public void startSettingsActivity(String fragmentTag, String type) {
        route(SettingsActivity.class, "settings", fragmentTag, stringBundle("type", type), 0);
    }

    public void startSettings2Activity(String fragmentTag, String type) {
        // Shares the "settings" activity tag and the type key with startSettingsActivity; only the
        // activity class differs.
        route(Settings2Activity.class, "settings", fragmentTag, stringBundle("type", type), 0);
    }

    /**
     * id is the visited user's id; the own-profile routes pass 0.
     */
    public void startProfile2Activity(String fragmentTag, int id) {
        route(Profile2Activity.class, "profile", fragmentTag, intBundle("id", id), 0);
    }

    public void startArticlesActivity(String fragmentTag) {
        route(ArticlesActivity.class, "article", fragmentTag, null, 0);
    }

    public void startMyArticlesActivity(String fragmentTag, int articleId) {
        // Same activity and tag as startArticlesActivity; only the article_id in the bundle
        // differs.
        route(ArticlesActivity.class, "article", fragmentTag, intBundle("article_id", articleId), 0);
    }

    /**
     * forceDialog ("yes") makes the article screen open its comments at once.
     */
    public void starArticleCommentActivity(String fragmentTag, int articleId, String forceDialog) {
        // Same key as startMyArticlesActivity, plus force_dialog.
        Bundle bundle = intBundle("article_id", articleId);
        bundle.putString("force_dialog", forceDialog);
        route(ArticlesActivity.class, "article", fragmentTag, bundle, 0);
    }

    public void startViewBlogActivity(String fragmentTag, int articleID) {
        // The key here is "articleID", not "article_id" as in the ArticlesActivity routes; each
        // screen reads its own spelling.
        route(ViewBlogActivity.class, "blog", fragmentTag, intBundle("articleID", articleID), 0);
    }

    public void startChatActivity(String fragmentTag, int chatId) {
        route(ChatActivity.class, "chat", fragmentTag, intBundle("chat_id", chatId), 0);
    }

    /**
     * Chat screens that are not about one chat, such as creating one.
     */
    public void startChatsActivity(String fragmentTag) {
        // Without a bundle, a read of chat_id through getFragmentBundle gives 0.
        route(ChatActivity.class, "chat", fragmentTag, null, 0);
    }

    public void startMentorshipChatActivity(String fragmentTag, int mentorshipId) {
        // MentorshipActivity shares the "chat" activity tag with ChatActivity.
        route(MentorshipActivity.class, "chat", fragmentTag, intBundle("mentorship_id", mentorshipId), 0);
    }

    public void startEventsActivity(String fragmentTag, int eventID) {
        route(EventsActivity.class, "events", fragmentTag, intBundle("eventID", eventID), 0);
    }

    public void startYesMainActivity(String fragmentTag) {
        route(YesMainActivity.class, "yes", fragmentTag, null, 0);
    }

    /**
     * id is the program (session) id.
     */
    public void startYesSessionActivity(String fragmentTag, int id) {
        route(YesSessionActivity.class, "yes", fragmentTag, intBundle("id", id), 0);
    }

    public void startYesInformationDetailsActivity(String fragmentTag) {
        route(YesInformationActivity.class, "yes", fragmentTag, null, 0);
    }

    /**
     * The e-card shows the user's profile details, so editing it opens the profile editor of
     * Settings2Activity (its unmatched routes open the editor) for the stored user.
     */
    public void startYesEditEcardActivity(String fragmentTag) {
        startSettings2Activity(fragmentTag, "");
    }
}
