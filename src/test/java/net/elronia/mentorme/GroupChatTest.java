/*
 * Drives the group-chat screens under Robolectric against StandInServer, checking both what the
 * screens show and what the server holds afterwards. Each test signs in through signIn and opens
 * screens with launch, openChat or follow. All of these go through start, so the covered screen is
 * paused and stopped as on a device. Views are then clicked or filled, and Host.await polls until
 * results appear. The static screens list collects every controller so tearDown can destroy them
 * and stop the server. Server state is read back over HTTP by data and post, using the
 * Authorization value of the user signed in at that moment.
 */
package net.elronia.mentorme;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dk.nodes.filepicker.FilePickerActivity;

import net.elronia.mentorme.android.activity.ChatActivity;
import net.elronia.mentorme.android.activity.ProfileActivity;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.dialog.ImagePickerDialog;
import net.elronia.mentorme.android.fragment.chat.ChatChangeNameFragment;
import net.elronia.mentorme.android.fragment.chat.ChatEditFragment;
import net.elronia.mentorme.android.fragment.chat.ChatFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Group chats: the lists, creating one with members, editing it, joining, leaving and chatting
 * in it, run through the app's screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    @After
    public void tearDown() {
        // Screens left open would stay subscribed to the app's events in the next test.
        for (ActivityController<?> screen : screens) {
            // start already paused and stopped every screen except the newest, so only the last
            // needs pausing and stopping before each one is destroyed.
            if (screen == screens.get(screens.size() - 1)) screen.pause().stop();
            screen.destroy();
        }
        // screens is static, so without clearing it the next test would touch these dead
        // controllers.
        screens.clear();
        StandInServer.stop();
    }

    @Test
    public void messagesTabListsOwnChatsAndOffersCreateToMentors() {
        signIn("maria", "mentor123");
        // Opens the mentor home on its messages fragment; the chat rows arrive from the server,
        // hence the await before reading them.
        Activity home = launch(MentorActivity.class, "mentor", "messages", null);
        View tab = groupChatsTab(home);
        RecyclerView list = tab.findViewById(R.id.inboxRV);
        assertTrue(Host.await(() -> row(list, "Young Developers") != null));
        // row returns null when no laid-out child shows the text, so a chat absent from this tab
        // gives null.
        assertNull(row(list, "Startup Circle"));
        tab.findViewById(R.id.createGCBTN).performClick();
        // The create button only records an intent, which Robolectric does not launch, so the test
        // reads the route's fragment tag from it.
        assertEquals("create_chat", shadowOf(home).getNextStartedActivity().getStringExtra(RouteManager.FRAGMENT_TAG));

        // Signing in again clears the previous session first, so from here on every request
        // carries the mentee's Authorization.
        signIn("paolo", "mentee123");
        View menteeTab = groupChatsTab(launch(MenteeActivity.class, "mentee", "messages", null));
        assertTrue(Host.await(() -> row(menteeTab.findViewById(R.id.inboxRV), "Young Developers") != null));
        assertEquals(View.GONE, menteeTab.findViewById(R.id.createGCBTN).getVisibility());
    }

    /**
     * The screen is configured 1000dp high because row only scans laid-out children, so the form's
     * list rows must fit on screen to be found.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void mentorCreatesChatWithMembersAndModerators() throws Exception {
        signIn("maria", "mentor123");
        // A chatId of 0 makes openChat pass no bundle, as a chat being created has no id yet.
        ChatActivity activity = openChat("create_chat", 0);
        View screen = Host.shown(activity).getView();
        // texts walks every visible TextView in layout order, so each moderator row adds its name
        // and then its role label to the list.
        assertEquals("[Administrator, Moderator, Maria Santos, Moderator]", texts(screen.findViewById(R.id.editChatModeratorRV)).toString());
        type(screen, R.id.groupNameET, "Android Club");
        screen.findViewById(R.id.addMemberBTN).performClick();
        // The keyword is typed into the dialog's search, and both names must be among the results,
        // or row returns null and the tick fails.
        View box = pickMembers(activity, "o@example", "Paolo Garcia", "Carlo Mendoza");
        box.findViewById(R.id.gcCreateBTN).performClick();
        RecyclerView picked = screen.findViewById(R.id.editMenteesRV);
        assertTrue(Host.await(() -> row(picked, "Carlo Mendoza") != null));
        assertEquals(2, picked.getAdapter().getItemCount());
        // row returns the first child whose texts contain the name, so two distinct views show the
        // two picks are separate rows.
        assertNotSame(row(picked, "Paolo Garcia"), row(picked, "Carlo Mendoza"));
        screen.findViewById(R.id.saveBTN).performClick();

        // Saving creates the chat on the server before the screen asks to open its thread, so the
        // test waits for that recorded intent.
        assertTrue(Host.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        ChatActivity chat = (ChatActivity) follow(activity);
        RecyclerView thread = chat.findViewById(R.id.defaultRV);
        assertTrue(Host.await(() -> row(thread, "Maria Santos created the group.") != null));
        // The new chat is read back as the first of the signed-in mentor's own chats, and its id
        // is then used to check the server's lists.
        String id = at(data("api/chat/all", "type", "own").getAsJsonArray().get(0), "id");
        // userIds lists userId values in the server's order, so these compare both which users
        // were stored and in what order.
        assertEquals("[5, 7]", userIds("api/chat/member", id));
        assertEquals("[2, 1]", userIds("api/chat/moderator", id));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void createRefusesEmptyNameAndPickedMembersCanBeDropped() {
        signIn("maria", "mentor123");
        ChatActivity activity = openChat("create_chat", 0);
        View screen = Host.shown(activity).getView();
        // Saving with no name brings back the server's validation message as the error on the name
        // field, and no chat screen is asked for.
        screen.findViewById(R.id.saveBTN).performClick();
        EditText name = screen.findViewById(R.id.groupNameET);
        assertTrue(Host.await(() -> name.getError() != null));
        assertEquals("The group name field is required.", name.getError().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // The dialog's Create waits for a choice.
        screen.findViewById(R.id.addMemberBTN).performClick();
        View box = pickMembers(activity, "paolo@");
        // pickMembers was given no names, so nothing is ticked yet and Create stays unclickable
        // until a checkbox is.
        assertFalse(box.findViewById(R.id.gcCreateBTN).isClickable());
        row(box.findViewById(R.id.menteesRV), "Paolo Garcia").findViewById(R.id.checkbox).performClick();
        assertTrue(box.findViewById(R.id.gcCreateBTN).isClickable());
        box.findViewById(R.id.gcCreateBTN).performClick();
        screen.findViewById(R.id.addMemberBTN).performClick();
        pickMembers(activity, "carlo@", "Carlo Mendoza").findViewById(R.id.gcCreateBTN).performClick();
        RecyclerView picked = screen.findViewById(R.id.editMenteesRV);
        assertTrue(Host.await(() -> row(picked, "Carlo Mendoza") != null));
        row(picked, "Paolo Garcia").findViewById(R.id.moreBTN).performClick();
        // settle runs the main looper so the list lays out again after the first removal, before
        // the second row is looked up.
        settle();
        row(picked, "Carlo Mendoza").findViewById(R.id.moreBTN).performClick();
        // Once both picks are removed, the list has no laid-out rows left.
        assertTrue(Host.await(() -> picked.getChildCount() == 0));
    }

    @Test
    public void anotherMentorFindsChatOnProfileJoinsAndBothExchangeMessages() throws Exception {
        signIn("maria", "mentor123");
        // The chat is created over HTTP as the first mentor; only its id links this half of the
        // test to the later reads.
        int id = Integer.parseInt(at(data("api/chat/create", "title", "Android Club"), "id"));
        signIn("jose", "mentor123");
        // Opens a mentor profile whose user_id goes in through the route bundle; its group list
        // must show the new chat and not another group.
        Activity profile = launch(ProfileActivity.class, "profile", "mentor", bundle("user_id", 2));
        RecyclerView owned = profile.findViewById(R.id.groupChatRV);
        assertTrue(Host.await(() -> row(owned, "Android Club") != null));
        assertNull(row(owned, "Startup Circle"));
        row(owned, "Android Club").performClick();
        ChatActivity chat = (ChatActivity) follow(profile);
        assertTrue(Host.await(() -> Host.shown(chat) instanceof ChatFragment));
        View join = chat.findViewById(R.id.joinBTN);
        // A user who has not joined sees Join and no message box until joining.
        assertTrue(Host.await(() -> join.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, chat.findViewById(R.id.messageCON).getVisibility());
        join.performClick();
        // Joining both shows the message box and posts a join notice into the thread, so the test
        // waits for both.
        assertTrue(Host.await(() -> chat.findViewById(R.id.messageCON).getVisibility() == View.VISIBLE
                && row(chat.findViewById(R.id.defaultRV), "Jose Reyes joined the group.") != null));
        send(chat, "Hello from Jose");
        assertTrue(Host.await(() -> row(chat.findViewById(R.id.defaultRV), "Hello from Jose") != null));
        assertEquals("Android Club", ((TextView) chat.findViewById(R.id.activityTitleTXT)).getText().toString());

        signIn("maria", "mentor123");
        // Each account opens a fresh ChatActivity, so a message from the other account can only
        // appear through a reload from the server.
        ChatActivity other = openChat("chat", id);
        assertTrue(Host.await(() -> row(other.findViewById(R.id.defaultRV), "Hello from Jose") != null));
        send(other, "Welcome, Jose!");
        assertTrue(Host.await(() -> row(other.findViewById(R.id.defaultRV), "Welcome, Jose!") != null));
        signIn("jose", "mentor123");
        ChatActivity again = openChat("chat", id);
        assertTrue(Host.await(() -> row(again.findViewById(R.id.defaultRV), "Welcome, Jose!") != null));

        // The server returns the thread newest first: the reply, then the first message, then the
        // join notice.
        JsonArray thread = data("api/chat/thread", "chat_id", String.valueOf(id)).getAsJsonArray();
        assertEquals("Welcome, Jose!", at(thread.get(0), "content"));
        assertEquals("Hello from Jose", at(thread.get(1), "content"));
        assertEquals("Jose Reyes joined the group.", at(thread.get(2), "content"));
    }

    /**
     * Native graphics mode makes Bitmap encoding and decoding work on real pixels, which the
     * colour check at the end needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moderatorRenamesChatAndChangesItsIcon() throws Exception {
        signIn("maria", "mentor123");
        ChatActivity activity = openChat("chat", 1);
        activity.findViewById(R.id.infoBTN).performClick();
        assertTrue(Host.await(() -> Host.shown(activity) instanceof ChatEditFragment));
        View edit = Host.shown(activity).getView();
        TextView name = edit.findViewById(R.id.groupNameTXT);
        // The chat's name comes from the server, so both the edit screen and the rename field are
        // waited on before use.
        assertTrue(Host.await(() -> "Young Developers".contentEquals(name.getText())));

        edit.findViewById(R.id.groupNameBTN).performClick();
        assertTrue(Host.await(() -> Host.shown(activity) instanceof ChatChangeNameFragment));
        View rename = Host.shown(activity).getView();
        EditText field = rename.findViewById(R.id.groupNameET);
        assertTrue(Host.await(() -> "Young Developers".contentEquals(field.getText())));
        // An empty name is refused with a toast, and the rename screen stays in front.
        type(rename, R.id.groupNameET, "");
        rename.findViewById(R.id.saveBTN).performClick();
        assertTrue(Host.await(() -> "The group name field is required.".equals(toast())));
        assertTrue(Host.shown(activity) instanceof ChatChangeNameFragment);
        type(rename, R.id.groupNameET, "Young Devs");
        rename.findViewById(R.id.saveBTN).performClick();
        // A valid save returns to the edit screen showing the new name, and the server holds that
        // name too.
        assertTrue(Host.await(() -> Host.shown(activity) instanceof ChatEditFragment
                && "Young Devs".contentEquals(((TextView) Host.shown(activity).getView().findViewById(R.id.groupNameTXT)).getText())));
        assertEquals("Young Devs", at(data("api/chat/show", "chat_id", "1"), "title"));

        // The gallery hands the picker the picture the user chose.
        ChatEditFragment editor = (ChatEditFragment) Host.shown(activity);
        editor.getView().findViewById(R.id.addBannerBTN).performClick();
        // The image picker is a child dialog of the edit fragment, so it is looked up in that
        // fragment's own manager.
        ImagePickerDialog picker = (ImagePickerDialog) dialog(editor.getChildFragmentManager());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The gallery's reply is delivered straight to the picker, with the file written by
        // picture as the intent data.
        picker.onActivityResult(10002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        ImageView crop = picker.getView().findViewById(R.id.cropImageView);
        assertTrue(Host.await(() -> crop.getDrawable() instanceof BitmapDrawable));
        picker.getView().findViewById(R.id.pickerBTN).performClick();
        // Waits until the stored avatar path no longer ends with group.png before reading it back.
        assertTrue(Host.await(() -> !at(data("api/chat/show", "chat_id", "1"), "info.data.avatar.fullPath").endsWith("group.png")));
        // The stored icon is the picked picture: a JPEG, so its colour within its rounding.
        Bitmap stored = BitmapFactory.decodeStream(new URL(at(data("api/chat/show", "chat_id", "1"), "info.data.avatar.fullPath")).openStream());
        // Masking with 0xF0F0F0 keeps the top four bits of each channel. Each channel of PICKED
        // sits mid-step, so lossy drift stays in the same step. For example, red 0x28 masks to
        // 0x20, and so does any value from 0x20 to 0x2F.
        assertEquals(PICKED & 0xF0F0F0, stored.getPixel(100, 100) & 0xF0F0F0);
    }

    @Test
    public void moderatorAddsPromotesDemotesAndRemovesMembers() {
        signIn("maria", "mentor123");
        ChatActivity activity = openChat("edit_chat", 1);
        View edit = Host.shown(activity).getView();
        RecyclerView members = edit.findViewById(R.id.editMenteesRV);
        RecyclerView moderators = edit.findViewById(R.id.editChatModeratorRV);
        // The member and moderator lists load separately, so the test waits for a row in each.
        assertTrue(Host.await(() -> row(members, "Carlo Mendoza") != null && row(moderators, "Administrator") != null));
        // Neither the administrator nor oneself can be demoted or removed here.
        assertEquals(View.GONE, row(moderators, "Administrator").findViewById(R.id.moreBTN).getVisibility());
        assertEquals(View.GONE, row(moderators, "Maria Santos").findViewById(R.id.moreBTN).getVisibility());

        edit.findViewById(R.id.addMemberBTN).performClick();
        View box = pickMembers(activity, "a@example", "Ana Cruz", "Liza Ramos");
        box.findViewById(R.id.gcCreateBTN).performClick();
        assertTrue(Host.await(() -> row(members, "Liza Ramos") != null && row(members, "Ana Cruz") != null));
        // New members are appended after the existing ones in the server's list.
        assertEquals("[5, 7, 4, 6]", userIds("api/chat/member", "1"));

        // choose taps the row's more button and clicks the popup item whose text matches.
        choose(row(members, "Paolo Garcia"), "Make moderator");
        assertTrue(Host.await(() -> row(moderators, "Paolo Garcia") != null));
        // Promoting appends the user to the moderator list on the server.
        assertEquals("[2, 1, 5]", userIds("api/chat/moderator", "1"));
        choose(row(moderators, "Paolo Garcia"), "Remove as moderator");
        assertTrue(Host.await(() -> row(members, "Paolo Garcia") != null));
        choose(row(members, "Carlo Mendoza"), "Remove");
        assertTrue(Host.await(() -> row(members, "Carlo Mendoza") == null));
        // Only the removed user's id leaves the member list; the others keep their order.
        assertEquals("[5, 4, 6]", userIds("api/chat/member", "1"));
    }

    @Test
    public void memberIsRefusedModeratorEdits() {
        signIn("paolo", "mentee123");
        ChatActivity activity = openChat("edit_chat", 1);
        RecyclerView members = Host.shown(activity).getView().findViewById(R.id.editMenteesRV);
        assertTrue(Host.await(() -> row(members, "Carlo Mendoza") != null));
        // A member is still offered the menu; the server refuses the removal, the refusal shows as
        // a toast, and membership stays unchanged.
        choose(row(members, "Carlo Mendoza"), "Remove");
        assertTrue(Host.await(() -> "Only moderators can do this.".equals(toast())));
        assertEquals("[5, 7]", userIds("api/chat/member", "1"));
    }

    @Test
    public void lastModeratorLeavesAndTheGroupCloses() {
        signIn("jose", "mentor123");
        ChatActivity activity = openChat("edit_chat", 2);
        activity.findViewById(R.id.leaveBTN).performClick();
        DialogFragment confirm = dialog(Host.shown(activity).getChildFragmentManager());
        // Confirming the child dialog leaves the chat. The screen then routes to the mentor home
        // on its messages fragment, and the server marks the chat inactive.
        confirm.getView().findViewById(R.id.okBTN).performClick();
        assertTrue(Host.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MentorActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("messages", home.getStringExtra(RouteManager.FRAGMENT_TAG));
        assertEquals("inactive", at(data("api/chat/show", "chat_id", "2"), "status"));

        // A closed group offers no joining and no sending.
        signIn("paolo", "mentee123");
        ChatActivity chat = openChat("chat", 2);
        assertTrue(Host.await(() -> row(chat.findViewById(R.id.defaultRV), "Group has been closed.") != null));
        assertEquals(View.GONE, chat.findViewById(R.id.joinBTN).getVisibility());
        // Sending is disabled rather than hidden in a closed group.
        assertFalse(chat.findViewById(R.id.sendBTN).isEnabled());
    }

    @Test
    public void threadPagesSendsFileDeletesOwnMessageAndDownloads() throws Exception {
        signIn("maria", "mentor123");
        // Twelve notes are posted over HTTP before the screen opens, so the thread is too long to
        // load at once.
        for (int i = 1; i <= 12; i++) post("api/chat/send", "chat_id", "1", "content", "Note " + i);
        ChatActivity activity = openChat("chat", 1);
        RecyclerView thread = activity.findViewById(R.id.defaultRV);
        assertTrue(Host.await(() -> thread.getAdapter().getItemCount() >= 10));
        thread.scrollToPosition(9);
        // The thread holds 15 messages, the 12 posted plus the 3 the server starts with, so a
        // count of 15 shows the rest loaded after scrolling.
        assertTrue(Host.await(() -> thread.getAdapter().getItemCount() == 15));

        thread.scrollToPosition(0);
        activity.findViewById(R.id.fileBTN).performClick();
        // The file button only starts the picker activity; its reply is handed to the fragment
        // below.
        assertEquals(FilePickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The picker hands back the file the user chose.
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "Meeting notes".getBytes("UTF-8"));
        // The fragment receives the picker's reply directly, with the chosen file's URI as a
        // string in the URI extra.
        Host.shown(activity).onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("URI", Uri.fromFile(notes).toString()));
        assertTrue(Host.await(() -> "notes.txt".equals(at(data("api/chat/thread", "chat_id", "1").getAsJsonArray().get(0), "content"))));
        // The new message goes in at the top of the list.
        assertTrue(Host.await(() -> {
            thread.scrollToPosition(0);
            return row(thread, "notes.txt") != null;
        }));
        JsonElement sent = data("api/chat/thread", "chat_id", "1").getAsJsonArray().get(0);
        assertEquals("file", at(sent, "type"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping a file row queues one DownloadManager request for the attachment's URL, which
        // needs the storage permission granted just before.
        row(thread, "notes.txt").findViewById(R.id.fileCON).performClick();
        DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(at(sent, "info.data.attachment.fullPath"), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // A long press on one's own message opens its menu, so choose is given no row and uses the
        // popup already open.
        row(thread, "Note 12").findViewById(R.id.adapterCON).performLongClick();
        choose(null, "Delete");
        assertTrue(Host.await(() -> row(thread, "This message has been deleted.") != null && row(thread, "Note 12") == null));
        // The deleted message keeps its place, second after the file, with its content replaced on
        // the server.
        assertEquals("This message has been deleted.", at(data("api/chat/thread", "chat_id", "1").getAsJsonArray().get(1), "content"));
    }

    @Test
    public void chatSendsNoEmptyMessageAndRefusesDeletingOthers() {
        signIn("maria", "mentor123");
        ChatActivity activity = openChat("chat", 1);
        RecyclerView thread = activity.findViewById(R.id.defaultRV);
        assertTrue(Host.await(() -> row(thread, "A to-do app with reminders.") != null));
        // An empty send must reach no server, so settle gives any request time to land before the
        // server's three messages are counted.
        send(activity, "");
        settle();
        assertEquals(3, data("api/chat/thread", "chat_id", "1").getAsJsonArray().size());

        // Others' messages offer no menu, so nothing is deleted and the row stays.
        row(thread, "A to-do app with reminders.").findViewById(R.id.adapterCON).performLongClick();
        // A long press on another user's message opens no popup at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNotNull(row(thread, "A to-do app with reminders."));
        assertEquals("A to-do app with reminders.", at(data("api/chat/thread", "chat_id", "1").getAsJsonArray().get(0), "content"));
    }

    // Helpers

    /** Signs in afresh: Host.signIn waits only for a stored session, so the last one is cleared first. */
    private static void signIn(String username, String password) {
        Data.clearData();
        Host.signIn(username, password);
    }

    /**
     * Every controller started by start, in start order; the last one is the screen in front.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Shows the activity as Android does, stopping the one it covers. */
    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // The covered screen is paused and stopped so it behaves as a stopped screen does on a
        // device.
        if (!screens.isEmpty()) screens.get(screens.size() - 1).pause().stop();
        screens.add(Robolectric.buildActivity(type, intent).setup());
        return (Activity) screens.get(screens.size() - 1).get();
    }

    private static Activity launch(Class<? extends Activity> type, String tag, String path, Bundle bundle) {
        return start(type, RouteManager.Route.with(RuntimeEnvironment.getApplication())
                .addActivityClass(type).addActivityTag(tag).addFragmentTag(path).addFragmentBundle(bundle).getIntent());
    }

    /** ChatActivity on the route, as RouteActivity.startChatActivity / startChatsActivity open it. */
    private static ChatActivity openChat(String path, int chatId) {
        ChatActivity activity = (ChatActivity) launch(ChatActivity.class, "chat", path, chatId == 0 ? null : bundle("chat_id", chatId));
        // The route's fragment is shown only after setup, so openChat waits until Host.shown
        // returns it.
        Host.await(() -> Host.shown(activity) != null);
        return activity;
    }

    private static Bundle bundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** Starts the activity the given one asked for, as Android would. */
    private static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity consumes the recorded intent, so each started activity is
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The messages screen's "Group Chats" tab, chosen as the user taps it. */
    private static View groupChatsTab(Activity home) {
        ViewPager pager = home.findViewById(R.id.landingVP);
        // The pager's adapter must be set before page 1, the Group Chats tab, can be selected and
        // settled into existence.
        assertTrue(Host.await(() -> pager.getAdapter() != null));
        pager.setCurrentItem(1);
        settle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
    }

    /** Searches in the add-member dialog and ticks the named users. */
    private static View pickMembers(FragmentActivity activity, String keyword, String... names) {
        View box = dialog(activity.getSupportFragmentManager()).getView();
        type(box, R.id.searchET, keyword);
        box.findViewById(R.id.searchBTN).performClick();
        RecyclerView found = box.findViewById(R.id.menteesRV);
        // Waits until the search results are laid out as rows, since row only looks at children.
        assertTrue(Host.await(() -> found.getChildCount() > 0));
        for (String name : names) row(found, name).findViewById(R.id.checkbox).performClick();
        return box;
    }

    /** The dialog shown through the fragment manager, once it is there. */
    private static DialogFragment dialog(FragmentManager manager) {
        // The one-element array lets the lambda store what it finds; when several dialogs have
        // views, the last one listed is kept.
        DialogFragment[] shown = new DialogFragment[1];
        Host.await(() -> {
            for (Fragment f : manager.getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) shown[0] = (DialogFragment) f;
            }
            return shown[0] != null;
        });
        // Fails with a message when no dialog appeared before Host.await gave up.
        assertNotNull("No dialog shown", shown[0]);
        return shown[0];
    }

    /** Runs the main looper a little while, for what no condition can be awaited on. */
    private static void settle() {
        // The counter sits in an array so the lambda can change it; the condition first holds on
        // its 31st check, so the looper runs about that many rounds.
        int[] rounds = {0};
        Host.await(() -> ++rounds[0] > 30);
    }

    /** Opens the row's options (or takes the menu already open) and picks the item. */
    private static void choose(View row, String item) {
        // A null row means the menu is already open, for example after a long press.
        if (row != null) row.findViewById(R.id.moreBTN).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is either the ListView itself or a group whose first child is that
        // ListView.
        ListView list = menu instanceof ListView ? (ListView) menu : (ListView) menu.getChildAt(0);
        assertTrue(Host.await(() -> list.getChildCount() > 0));
        for (int i = 0; i < list.getChildCount(); i++) {
            // An item matches when any visible text in its view equals the wanted item, and it is
            // clicked with its position as both position and id.
            if (texts(list.getChildAt(i)).contains(item)) list.performItemClick(list.getChildAt(i), i, i);
        }
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void send(Activity chat, String text) {
        // The message box is found through the decor view, which covers the whole window of the
        // chat screen.
        type(chat.getWindow().getDecorView(), R.id.messageET, text);
        chat.findViewById(R.id.sendBTN).performClick();
    }

    /** The row of the list showing the text. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled off screen gives null even though
        // the adapter holds it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The texts shown in the view and its children. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and all their children are skipped, so a hidden label never makes a row
        // match.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The text of the latest toast or message bar. */
    private static String toast() {
        // Returns null before any toast. A toast whose view is a TextView is read from that view,
        // and any other toast from its set text.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The colour of the picture the user picks, each part mid-way between steps of 16. */
    private static final int PICKED = Color.rgb(0x28, 0x78, 0x38);

    private static File picture() throws Exception {
        // PNG is lossless, so the written file holds exactly PICKED in each of its 200×200 pixels.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap picked = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            picked.eraseColor(PICKED);
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The value at the dotted path of a reply's object. */
    private static String at(JsonElement element, String path) {
        // Each dotted key steps one object deeper, for example info.data.avatar.fullPath reads
        // four nested keys in turn.
        for (String key : path.split("\\.")) element = element.getAsJsonObject().get(key);
        return element.getAsString();
    }

    private static String userIds(String path, String chatId) {
        List<String> ids = new ArrayList<>();
        // Collects each entry's userId in the order the server returned them, printed like [5, 7].
        for (JsonElement user : data(path, "chat_id", chatId).getAsJsonArray()) ids.add(at(user, "userId"));
        return ids.toString();
    }

    /** The data of what the stand-in answers the signed-in user on the path. */
    private static JsonElement data(String path, String... params) {
        // The data member of the reply, an object or an array depending on the path.
        return JsonParser.parseString(post(path, params)).getAsJsonObject().get("data");
    }

    private static String post(String path, String... params) {
        // Every call sends page=1, so list reads see only the first page; the params are key and
        // value pairs taken two at a time.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("page", "1");
        for (int i = 0; i < params.length; i += 2) body.addFormDataPart(params[i], params[i + 1]);
        // The Authorization header is whatever the last sign-in stored, so each read runs as the
        // current user.
        Request request = new Request.Builder().url(Url.getBaseUrl() + path)
                .header("Authorization", UserData.getString("authorization")).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (Exception e) {
            // Any failure to reach the server or read its reply fails the test as an
            // AssertionError, so callers declare no exception.
            throw new AssertionError(e);
        }
    }
}
