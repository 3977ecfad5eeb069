/*
 * Drives the profile editors, the avatar pickers, the password screen and dialog, the About and
 * legal pages, and the notification lists through their widgets, with StandInServer answering the
 * app's requests. Each test signs in through Host, then opens a home screen at its settings
 * fragment with ProfileTest's open and moves to the next screen with next and launch. Results are
 * read back twice: from what the screen shows or starts, and from the stored record that
 * ProfileTest's user returns. Dialogs are reached through ProfileTest's dialog, and each wait for
 * an asynchronous reply is a Host.await inside assertTrue. The helpers at the end share steps
 * across tests: confirm answers Yes, pick returns a gallery image, and changePassword fills either
 * password form.
 */
package net.elronia.mentorme;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.elronia.mentorme.android.activity.ArticlesActivity;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.activity.MentorshipActivity;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.activity.reui.Profile2Activity;
import net.elronia.mentorme.android.activity.reui.Settings2Activity;
import net.elronia.mentorme.android.fragment.registration.UpdateProfileFragment;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.standin.StandInServer;
import net.elronia.mentorme.vendor.android.base.RouteManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static net.elronia.mentorme.ProfileTest.dialog;
import static net.elronia.mentorme.ProfileTest.fragmentBundle;
import static net.elronia.mentorme.ProfileTest.launch;
import static net.elronia.mentorme.ProfileTest.next;
import static net.elronia.mentorme.ProfileTest.open;
import static net.elronia.mentorme.ProfileTest.standIn;
import static net.elronia.mentorme.ProfileTest.text;
import static net.elronia.mentorme.ProfileTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile, the password, About, the notification lists and the settings lists. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Runs before each test; nothing here signs in, so each test signs in itself.
        Host.prepare();
    }

    @After
    public void tearDown() {
        // Clears a static field of ProfileTest, so the next test starts without this test's value.
        ProfileTest.front = null;
        // Stops the server after each test; setUp's Host.prepare runs again before the next one.
        StandInServer.stop();
    }

    @Test
    public void editorSavesTheFieldsAndMaskedContactShownOnTheProfile() throws IOException {
        Host.signIn("maria", "mentor123");
        Activity edit = editor(MentorActivity.class);
        // The editor opens already filled with the signed-in user's stored email.
        assertEquals("maria@example.test", text(edit, R.id.emailET));
        ((EditText) edit.findViewById(R.id.nameET)).setText("Maria Santos-Cruz");
        ((EditText) edit.findViewById(R.id.address1ET)).setText("7 Mabini Street");
        EditText contact = edit.findViewById(R.id.contactET);
        // Cleared first, then appended, so the field holds only the new number; "918-111-2222"
        // comes out as "+63 9181112222", with the dashes dropped and the prefix added.
        contact.setText("");
        contact.getText().append("918-111-2222");
        assertEquals("+63 9181112222", contact.getText().toString());
        // Saving asks for confirmation first; only after Yes does the app start the mentor home.
        edit.findViewById(R.id.saveBTN).performClick();
        confirm(edit);
        assertEquals(MentorActivity.class.getName(), next(edit).getComponent().getClassName());

        // User 2 is maria, the same id SignInTest reads for her; the saved record holds the typed
        // values, with the number in its formatted form.
        JsonObject held = user(2);
        assertEquals("Maria Santos-Cruz", held.get("name").getAsString());
        assertEquals("7 Mabini Street", held.get("address1").getAsString());
        assertEquals("+63 9181112222", held.get("fullContactNumber").getAsString());
        Activity profile = open(Profile2Activity.class, "mentor", null);
        // The profile loads its user after it opens, so the name is waited for; once the name
        // shows, the address is checked at once.
        assertTrue(Host.await(() -> "Maria Santos-Cruz".equals(text(profile, R.id.nameTXT))));
        assertEquals("7 Mabini Street", text(profile, R.id.locationTXT));
    }

    @Test
    public void editorRefusesAMentorWithoutSpecialtyOrEmailThenSavesTheChosenSpecialty() throws IOException {
        Host.signIn("admin", "admin123");
        FragmentActivity edit = (FragmentActivity) editor(MentorActivity.class);
        // admin has no specialty yet, shown as "n/a", so the first save is refused with a toast.
        assertEquals("n/a", text(edit, R.id.specialtyTXT));
        edit.findViewById(R.id.saveBTN).performClick();
        confirm(edit);
        assertEquals("Please Choose a specialty", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.specialtyBTN).performClick();
        assertTrue(Host.await(() -> dialog(edit) != null));
        View specialties = dialog(edit).getDialog().getWindow().getDecorView();
        RecyclerView rows = specialties.findViewById(R.id.categoryRV);
        assertTrue(Host.await(() -> rows.getChildCount() > 0));
        // The tap goes to the row's adapterCON container, which takes the choosing click;
        // searchBTN then applies the choice.
        item(rows, R.id.categoryTXT, "Data Science").findViewById(R.id.adapterCON).performClick();
        specialties.findViewById(R.id.searchBTN).performClick();
        // Chosen names are shown each followed by ", ", so one choice reads "Data Science, ",
        // while the value saved and checked at the end is "Data Science".
        assertEquals("Data Science, ", text(edit, R.id.specialtyTXT));

        EditText email = edit.findViewById(R.id.emailET);
        email.setText("");
        edit.findViewById(R.id.saveBTN).performClick();
        confirm(edit);
        // An empty email is refused with an error on the field, and no screen is started.
        assertTrue(Host.await(() -> email.getError() != null));
        assertEquals("The email field is required.", email.getError().toString());
        assertNull(shadowOf(edit).peekNextStartedActivity());

        email.setText("admin@example.test");
        edit.findViewById(R.id.saveBTN).performClick();
        confirm(edit);
        assertEquals(MentorActivity.class.getName(), next(edit).getComponent().getClassName());
        // User 1 is admin, the user signed in at the start of this test.
        assertEquals("Data Science", user(1).get("specialty").getAsString());
    }

    @Test
    public void avatarChosenInTheEditorIsUploaded() throws IOException {
        Host.signIn("maria", "mentor123");
        // Camera permission is granted before the editor opens its picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity edit = (FragmentActivity) editor(MentorActivity.class);
        // Kept so that the wait below can tell when the upload has replaced it.
        String before = UserData.getUserModel().info.data.avatar.fullPath;
        edit.findViewById(R.id.changeAvatarTXT).performClick();
        // The picker offers the camera and the gallery; the gallery hands back the chosen image.
        assertTrue(Host.await(() -> dialog(edit) != null));
        // The first child of the dialog's content view holds the picker's options; index 1 is the
        // gallery choice, checked by its label before the click.
        ViewGroup options = (ViewGroup) ((ViewGroup) dialog(edit).getDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Choose from gallery", ((TextView) options.getChildAt(1)).getText().toString());
        options.getChildAt(1).performClick();
        // Answers the gallery intent that the click started with a PNG file.
        pick(edit);

        assertTrue(Host.await(() -> !before.equals(UserData.getUserModel().info.data.avatar.fullPath)));
        // The session's avatar path matches the one in user 2's record, nested under
        // info.data.avatar.
        assertEquals(UserData.getUserModel().info.data.avatar.fullPath,
                user(2).getAsJsonObject("info").getAsJsonObject("data").getAsJsonObject("avatar").get("fullPath").getAsString());
    }

    @Test
    public void settingsEditorCropsThePickedAvatarAndSaves() throws IOException {
        Host.signIn("paolo", "mentee123");
        // This picker is given storage access rather than camera access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = open(MainActivity.class, "settings", null);
        // Rows are matched by their nameTXT label among the ListView's laid-out rows.
        row(main, R.id.profileEHLV, "Edit Profile").performClick();
        FragmentActivity edit = (FragmentActivity) launch(next(main));
        // Editing from MainActivity opens UpdateProfileFragment in its own activity, where the
        // address group is gone.
        assertTrue(Host.shown(edit) instanceof UpdateProfileFragment);
        assertEquals(View.GONE, edit.findViewById(R.id.addressLL).getVisibility());
        String before = UserData.getUserModel().info.data.avatar.fullPath;

        edit.findViewById(R.id.avatarCIV).performClick();
        assertTrue(Host.await(() -> dialog(edit) != null));
        View picker = dialog(edit).getDialog().getWindow().getDecorView();
        // Unlike the mentor editor's option list, this picker is one dialog layout holding a
        // gallery button, a crop view and the confirming pickerBTN.
        picker.findViewById(R.id.galleryBTN).performClick();
        pick(edit);
        ImageView crop = picker.findViewById(R.id.cropImageView);
        // The crop view shows once the picked file has been decoded into a bitmap.
        assertTrue(Host.await(() -> crop.getVisibility() == View.VISIBLE && crop.getDrawable() instanceof BitmapDrawable));
        // The rotate step runs before pickerBTN; the test only checks that the upload changed the
        // avatar path.
        picker.findViewById(R.id.rotateRightBTN).performClick();
        picker.findViewById(R.id.pickerBTN).performClick();
        assertTrue(Host.await(() -> !before.equals(UserData.getUserModel().info.data.avatar.fullPath)));
        // User 5 is paolo; the new path appears somewhere in his record, so the whole JSON text is
        // searched.
        assertTrue(user(5).toString().contains(UserData.getUserModel().info.data.avatar.fullPath));

        ((EditText) edit.findViewById(R.id.nameET)).setText("Paolo M. Garcia");
        edit.findViewById(R.id.saveBTN).performClick();
        confirm(edit);
        // The same save-and-confirm path as the mentor editor, ending on the mentee home.
        assertEquals(MenteeActivity.class.getName(), next(edit).getComponent().getClassName());
        assertEquals("Paolo M. Garcia", user(5).get("name").getAsString());
    }

    @Test
    public void passwordChangeRefusesAWrongCurrentPasswordOrAMismatch() throws IOException {
        Host.signIn("maria", "mentor123");
        // Settings2Activity opened at its password fragment, whose fields are oldPasswordET,
        // newPasswordET and newConfirmPasswordET.
        Activity password2 = open(Settings2Activity.class, "password", null);
        View screen = password2.getWindow().getDecorView();
        EditText current = screen.findViewById(R.id.oldPasswordET);
        EditText password = screen.findViewById(R.id.newPasswordET);

        // A wrong current password is refused with an error on the current-password field.
        changePassword(screen, "wrong-one", "secret99", "secret99");
        assertTrue(Host.await(() -> current.getError() != null));
        assertEquals("The current password is incorrect.", current.getError().toString());

        // Mismatched new passwords are refused on the new-password field, and the old password
        // still signs in, so nothing changed.
        changePassword(screen, "mentor123", "secret99", "secret98");
        assertTrue(Host.await(() -> password.getError() != null));
        assertEquals("The password confirmation does not match.", password.getError().toString());
        assertTrue(signsIn("maria", "mentor123"));

        // A valid change returns to the mentor home; from then on only the new password is
        // accepted.
        changePassword(screen, "mentor123", "secret99", "secret99");
        assertEquals(MentorActivity.class.getName(), next(password2).getComponent().getClassName());
        assertTrue(signsIn("maria", "secret99"));
        assertFalse(signsIn("maria", "mentor123"));
    }

    @Test
    public void passwordDialogAndSettingsScreenChangeThePassword() throws IOException {
        Host.signIn("paolo", "mentee123");
        FragmentActivity home = (FragmentActivity) open(MenteeActivity.class, "settings", null);
        // The home's changePassBTN opens the dialog; the dialog's own submit button has the same
        // id, and changePassword clicks it within the dialog's view.
        home.findViewById(R.id.changePassBTN).performClick();
        assertTrue(Host.await(() -> dialog(home) != null));
        View dialog = dialog(home).getDialog().getWindow().getDecorView();
        // The dialog has no oldPasswordET, so changePassword fills currentPassET, passET and
        // confirmPassET instead.
        changePassword(dialog, "wrong-one", "secret77", "secret77");
        EditText current = dialog.findViewById(R.id.currentPassET);
        assertTrue(Host.await(() -> current.getError() != null));
        // The password chains through the test: mentee123 to secret77 here, then secret77 to
        // secret88 on the settings screen.
        changePassword(dialog, "mentee123", "secret77", "secret77");
        assertTrue(Host.await(() -> "Your password has been changed.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(signsIn("paolo", "secret77"));

        Activity main = open(MainActivity.class, "settings", null);
        row(main, R.id.profileEHLV, "Change Password").performClick();
        Activity screen = launch(next(main));
        changePassword(screen.getWindow().getDecorView(), "secret77", "secret88", "secret88");
        // The settings screen goes back to MainActivity, carrying its settings fragment tag.
        Intent back = next(screen);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("settings", back.getStringExtra(RouteManager.FRAGMENT_TAG));
        assertTrue(signsIn("paolo", "secret88"));
    }

    @Test
    public void aboutAndLegalPagesOpenTheirWebPages() {
        Host.signIn("paolo", "mentee123");
        Activity mentee = open(MenteeActivity.class, "settings", null);
        mentee.findViewById(R.id.aboutBTN).performClick();
        // The About screen started from the mentee home shows the version text.
        assertEquals("App Build Version 2.0.4", text(launch(next(mentee)), R.id.versionTXT));

        Host.signIn("maria", "mentor123");
        Activity home = open(MentorActivity.class, "settings", null);
        home.findViewById(R.id.disclaimerBTN).performClick();
        // The disclaimer opens a web view dialog over the mentor home itself, not a new activity.
        assertEquals("http://app-host.example/disclaimer", webPage((FragmentActivity) home));
        home.findViewById(R.id.aboutBTN).performClick();
        Activity about = launch(next(home));
        assertEquals("App Build Version 2.0.4", text(about, R.id.versionTXT));
        about.findViewById(R.id.privacyPolicyTXT).performClick();
        // The privacy page from the About activity and the one from MainActivity's about list load
        // different addresses.
        assertEquals("http://www.web-app.example/privacy-policy", webPage((FragmentActivity) about));

        Activity main = open(MainActivity.class, "settings", null);
        // The about list's first row tells the app's version.
        ListView aboutList = main.findViewById(R.id.aboutEHLV);
        // The wording in MainActivity's list differs from the About screen's: lower-case "version"
        // and a "(Beta)" suffix.
        assertEquals("App Build version 2.0.4 (Beta)", text(aboutList.getChildAt(0), R.id.descriptionTXT));
        row(main, R.id.aboutEHLV, "Privacy Policy").performClick();
        assertEquals("http://mentorme.example/privacy-policy", webPage((FragmentActivity) main));
    }

    @Test
    public void notificationListsOpenWhatTheyPointAt() {
        Host.signIn("maria", "mentor123");
        Activity home = open(MentorActivity.class, "settings", null);
        home.findViewById(R.id.notificationBTN).performClick();
        Activity list = launch(next(home));
        RecyclerView rows = list.findViewById(R.id.notificationRV);
        // The list fills after a request, so the two rows are waited for.
        assertTrue(Host.await(() -> rows.getChildCount() == 2));

        // Each row routes by its notification: the comment goes to ArticlesActivity's comment
        // fragment with article_id 1 in its fragment bundle, and the mentorship goes to
        // MentorshipActivity with mentorship_id 1.
        item(rows, R.id.nameTXT, "New comment").performClick();
        Intent comment = next(list);
        assertEquals(ArticlesActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("comment", comment.getStringExtra(RouteManager.FRAGMENT_TAG));
        assertEquals(1, fragmentBundle(comment).getInt("article_id"));
        item(rows, R.id.nameTXT, "New mentorship").performClick();
        Intent mentorship = next(list);
        assertEquals(MentorshipActivity.class.getName(), mentorship.getComponent().getClassName());
        assertEquals(1, fragmentBundle(mentorship).getInt("mentorship_id"));

        Activity main = open(MainActivity.class, "settings", null);
        // The Notifications row starts an activity that shows the same list inside a dialog, with
        // the same routing.
        row(main, R.id.profileEHLV, "Notifications").performClick();
        FragmentActivity older = (FragmentActivity) launch(next(main));
        assertTrue(Host.await(() -> dialog(older) != null));
        RecyclerView dialogRows = dialog(older).getDialog().findViewById(R.id.notificationRV);
        assertTrue(Host.await(() -> dialogRows.getChildCount() == 2));
        item(dialogRows, R.id.nameTXT, "New comment").performClick();
        Intent details = next(older);
        assertEquals(ArticlesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, fragmentBundle(details).getInt("article_id"));
    }

    // Helpers

    /** Opens the profile editor from the settings list of the given home screen. */
    private static Activity editor(Class<? extends Activity> homeClass) {
        // Starts at the settings fragment, where editProfileBTN opens the editor as a new
        // activity.
        Activity home = open(homeClass, "settings", null);
        home.findViewById(R.id.editProfileBTN).performClick();
        return launch(next(home));
    }

    /** Answers "Yes" in the confirmation dialog. */
    private static void confirm(Activity activity) {
        // Waits for the dialog, then clicks its okBTN, which is the Yes answer.
        assertTrue(Host.await(() -> dialog((FragmentActivity) activity) != null));
        dialog((FragmentActivity) activity).getDialog().findViewById(R.id.okBTN).performClick();
    }

    /** Plays the gallery: hands the activity started for a result an image file. */
    private static void pick(Activity activity) throws IOException {
        // A start for a result is also recorded as a plain start; taking both keeps later reads of
        // started activities from seeing the picker's intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(request.intent, shadowOf(activity).getNextStartedActivity());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 300 by 200 solid-colour bitmap, written as PNG into the cache directory, is the chosen
        // image.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with the file's URI as the data, the form in which a gallery answer carries
        // it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** Types the passwords into the screen's or the dialog's fields and presses its button. */
    private static void changePassword(View screen, String current, String password, String confirmation) {
        // The dialog form has no oldPasswordET, and that absence tells the two forms apart.
        boolean dialog = screen.findViewById(R.id.oldPasswordET) == null;
        ((EditText) screen.findViewById(dialog ? R.id.currentPassET : R.id.oldPasswordET)).setText(current);
        ((EditText) screen.findViewById(dialog ? R.id.passET : R.id.newPasswordET)).setText(password);
        ((EditText) screen.findViewById(dialog ? R.id.confirmPassET : R.id.newConfirmPasswordET)).setText(confirmation);
        screen.findViewById(dialog ? R.id.changePassBTN : R.id.confirmBTN).performClick();
    }

    private static boolean signsIn(String username, String password) throws IOException {
        // Posts the login straight to the server and reads its status flag.
        return standIn("api/auth/login", "username", username, "password", password).get("status").getAsBoolean();
    }

    /** The page the web view dialog shown over the activity loads. */
    private static String webPage(FragmentActivity activity) {
        assertTrue(Host.await(() -> dialog(activity) != null));
        WebView web = dialog(activity).getDialog().findViewById(R.id.webView);
        // The shadow records the last URL that the web view was asked to load.
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The row of a settings list with the given name. */
    private static View row(Activity activity, int listId, String name) {
        // A ListView holds only its laid-out rows as children, so the row must be among those
        // shown.
        ListView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.nameTXT))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + name);
    }

    /** The row of a list whose text view shows the given text. */
    private static View item(RecyclerView rows, int textId, String shown) {
        // The same holds for a RecyclerView: only bound rows are children, and no match fails the
        // test.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shown.equals(text(rows.getChildAt(i), textId))) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + shown);
    }
}
