/*
 * Robolectric tests that drive the YES event screens against a StandInServer, signed in as the
 * mentee paolo. Each test launches an activity through the EventsTest helpers and clicks its
 * views. It waits with Host.await for fragments and dialogs that appear later, then checks texts,
 * toasts, started intents or data read back from the server. A click that starts an activity only
 * records an intent here. So each test takes the next started intent from the shadow and launches
 * it itself, and the order of clicks and getNextStartedActivity calls matters.
 */
package net.elronia.mentorme;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.activity.QRScannerActivity;
import net.elronia.mentorme.android.activity.YesInformationActivity;
import net.elronia.mentorme.android.activity.YesMainActivity;
import net.elronia.mentorme.android.activity.YesSessionActivity;
import net.elronia.mentorme.android.dialog.WebViewYesAboutDialog;
import net.elronia.mentorme.android.dialog.YesRating2Dialog;
import net.elronia.mentorme.android.dialog.YesRatingDialog;
import net.elronia.mentorme.android.dialog.YesValidationDialog;
import net.elronia.mentorme.android.fragment.main.YesMapsFragment;
import net.elronia.mentorme.android.fragment.main.YesProfileFragment1;
import net.elronia.mentorme.standin.StandInServer;
import net.elronia.mentorme.vendor.android.base.RouteManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static net.elronia.mentorme.EventsTest.dialog;
import static net.elronia.mentorme.EventsTest.launch;
import static net.elronia.mentorme.EventsTest.post;
import static net.elronia.mentorme.EventsTest.row;
import static net.elronia.mentorme.EventsTest.text;
import static net.elronia.mentorme.EventsTest.texts;
import static net.elronia.mentorme.EventsTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The YES event screens: schedule, sessions and ratings, information, maps and profile. */
@RunWith(RobolectricTestRunner.class)
public class YesTest {

    /**
     * Runs before each test: Host.prepare first, then the sign-in whose user name and email the
     * welcome and profile checks below expect.
     */
    @Before
    public void setUp() {
        Host.prepare();
        Host.signIn("paolo", "mentee123");
    }

    /**
     * Stops the server after every test, so no test leaves it running for the next one.
     */
    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** The YES button's prompt: confirm opens the event's screens, skip goes home without it. */
    @Test
    public void validationDialogConfirmOpensYesSkipGoesHome() {
        // An int extra of 1 under yesDialog goes to the first MainActivity; clicking its YES
        // button then starts a second MainActivity, and that one must show the validation dialog.
        Bundle home = new Bundle();
        home.putInt("yesDialog", 1);
        launch(MainActivity.class, "main", home).findViewById(R.id.yesBTN).performClick();
        // The click only recorded the intent; launching it here is what creates the MainActivity
        // being checked.
        MainActivity main = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Host.await(() -> dialog(main, YesValidationDialog.class) != null));

        // Confirm must start YesMainActivity with home as its fragment tag, and the same
        // MainActivity then reports isNotYesAttendee as true.
        dialog(main, YesValidationDialog.class).getDialog().findViewById(R.id.confirmBTN).performClick();
        Intent yes = shadowOf(main).getNextStartedActivity();
        assertEquals(YesMainActivity.class.getName(), yes.getComponent().getClassName());
        assertEquals("home", yes.getStringExtra(RouteManager.FRAGMENT_TAG));
        assertTrue(main.isNotYesAttendee());

        // The test expects the dialog to still be found after confirm; skip starts yet another
        // MainActivity, which must show a fragment but no validation dialog.
        dialog(main, YesValidationDialog.class).getDialog().findViewById(R.id.skipBTN).performClick();
        MainActivity back = launch(shadowOf(main).getNextStartedActivity());
        assertTrue(Host.await(() -> Host.shown(back) != null));
        assertNull(dialog(back, YesValidationDialog.class));
    }

    /** The schedule lists the programme; a session's details; its rating reaches the stand-in. */
    @Test
    public void scheduleOpensSessionWhoseRatingReachesStandIn() throws Exception {
        // The home tag opens the schedule, and the welcome text carries the full name of the user
        // signed in by setUp.
        YesMainActivity yes = launch(YesMainActivity.class, "home", null);
        assertEquals("WELCOME Paolo Garcia", ((TextView) yes.findViewById(R.id.welcomeTXT)).getText().toString());
        RecyclerView programme = yes.findViewById(R.id.eventDetailsRV);
        // The list compares in order, so the three titles must come back in this sequence.
        assertEquals(Arrays.asList("Opening Forum: Careers of the Future", "Workshop: Build Your First App",
                "Panel: Money Matters"), texts(programme, R.id.titleTXT));

        // The first row's container opens YesSessionActivity for that session; speakers and
        // moderators sit in separate RecyclerViews there.
        row(programme, 0).findViewById(R.id.adapterCON).performClick();
        YesSessionActivity session = launch(shadowOf(yes).getNextStartedActivity());
        assertEquals("SESSION DETAILS", title(session));
        RecyclerView speakers = session.findViewById(R.id.resourceRV);
        assertEquals(Arrays.asList("Maria Santos", "Jose Reyes"), texts(speakers, R.id.nameTXT));
        assertEquals(Arrays.asList("Ana Cruz"), texts(session.findViewById(R.id.moderatorRV), R.id.nameTXT));
        assertEquals("Opening Forum: Careers of the Future", ((TextView) session.findViewById(R.id.titleTXT)).getText().toString());

        session.findViewById(R.id.rateBTN).performClick();
        assertTrue(Host.await(() -> dialog(session, YesRatingDialog.class) != null));
        DialogFragment rating = dialog(session, YesRatingDialog.class);
        assertEquals("What are your thoughts from this session?", text(rating, R.id.ratingTitleTXT));
        // Completing with no star picked is refused with a toast and the dialog stays open, which
        // is why the same reference is reused below.
        rating.getDialog().findViewById(R.id.completeRatingBTN).performClick();
        assertEquals("Please provide a rating", ShadowToast.getTextOfLatestToast());

        // Picking the fourth star and adding a comment lets completion go through, after which the
        // dialog must leave and a thanks toast appear.
        rating.getDialog().findViewById(R.id.starGone4IMG).performClick();
        ((EditText) rating.getDialog().findViewById(R.id.commentsET)).setText("Inspiring");
        rating.getDialog().findViewById(R.id.completeRatingBTN).performClick();
        assertTrue(Host.await(() -> dialog(session, YesRatingDialog.class) == null));
        assertEquals("Thank you for your rating!", ShadowToast.getTextOfLatestToast());
        // The session is read back from the server by program_id 1 through the post helper, and
        // the test expects its isRate field to be false after the rating.
        assertFalse(post("api/yes/program/show", "{\"program_id\": 1}").getAsJsonObject("data").get("isRate").getAsBoolean());
    }

    /** The information tab's partners, exhibitors and their details show what the stand-in holds. */
    @Test
    public void informationListsPartnersAndExhibitorsWithDetails() {
        // The info tab's views appear only after the click is handled, so the test waits for
        // partnersLL before clicking anything in it.
        YesMainActivity yes = launch(YesMainActivity.class, "home", null);
        yes.findViewById(R.id.infoCON).performClick();
        assertTrue(Host.await(() -> yes.findViewById(R.id.partnersLL) != null));

        // About the event, opened in the browser before its page has loaded.
        yes.findViewById(R.id.aboutTheEventLL).performClick();
        assertTrue(Host.await(() -> dialog(yes, WebViewYesAboutDialog.class) != null));
        // otherOptionBTN opens a menu; BlogTest.menu picks its Open in browser item, which must
        // start an ACTION_VIEW intent carrying the about page's address as data.
        dialog(yes, WebViewYesAboutDialog.class).getDialog().findViewById(R.id.otherOptionBTN).performClick();
        BlogTest.menu("Open in browser");
        Intent browser = shadowOf(yes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https:\\\\app-testing.example/api/yes/about.json", browser.getDataString());

        // Partners are spread over several RecyclerViews; the test checks three of them, and
        // partners2RV holds two entries.
        yes.findViewById(R.id.partnersLL).performClick();
        YesInformationActivity partners = launch(shadowOf(yes).getNextStartedActivity());
        assertEquals("PARTNERS", title(partners));
        assertEquals(Arrays.asList("Island Bank"), texts(partners.findViewById(R.id.partnersRV), R.id.partnerNameTV));
        RecyclerView gold = partners.findViewById(R.id.partners2RV);
        assertEquals(Arrays.asList("TechHub Academy", "Green Energy Co."), texts(gold, R.id.partnerNameTV));
        assertEquals(Arrays.asList("Campus Radio"), texts(partners.findViewById(R.id.partners5RV), R.id.partnerNameTV));
        // Clicking the second row of partners2RV swaps the shown fragment to a details view, read
        // through shownText, which must carry that partner's description and name.
        row(gold, 1).findViewById(R.id.adapterCON).performClick();
        assertTrue(Host.await(() -> "Clean power for the islands.".equals(shownText(partners, R.id.partnerInfoTV))));
        assertEquals("Green Energy Co.", shownText(partners, R.id.partnerNameTV));

        yes.findViewById(R.id.exhibitorsLL).performClick();
        YesInformationActivity exhibitors = launch(shadowOf(yes).getNextStartedActivity());
        assertEquals("EXHIBITORS", title(exhibitors));
        RecyclerView list = exhibitors.findViewById(R.id.exhibitorsRV);
        assertEquals(Arrays.asList("TechHub Academy", "Island Bank", "FarmLink"), texts(list, R.id.nameTXT));
        // Index 2 is the third exhibitor, FarmLink, whose details fragment is checked the same
        // way.
        row(list, 2).findViewById(R.id.adapterCON).performClick();
        assertTrue(Host.await(() -> "Connecting farmers to markets.".equals(shownText(exhibitors, R.id.descriptionTXT))));
        assertEquals("FarmLink", shownText(exhibitors, R.id.titleTXT));
    }

    /** A speaker's and the event's ratings reach the stand-in, which refuses a second one. */
    @Test
    public void speakerAndEventFeedbackRatingsReachStandIn() {
        YesMainActivity yes = launch(YesMainActivity.class, "home", null);
        yes.findViewById(R.id.infoCON).performClick();
        // Waits for the info tab's views, as in the information test, before opening the speakers
        // list.
        assertTrue(Host.await(() -> yes.findViewById(R.id.speakersLL) != null));
        yes.findViewById(R.id.speakersLL).performClick();
        YesInformationActivity panel = launch(shadowOf(yes).getNextStartedActivity());
        assertEquals("SPEAKERS", title(panel));
        RecyclerView speakers = panel.findViewById(R.id.speakersRV);
        assertEquals(Arrays.asList("Maria Santos", "Jose Reyes", "Rico Lim"), texts(speakers, R.id.nameTXT));

        // The same speaker is rated twice. The first try is accepted and the second gets the
        // already-rated reply; both close the dialog. The array fixes that order.
        for (String reply : new String[]{"Thank you for your rating!", "You have already rated this."}) {
            // Index 2 is Rico Lim, the third speaker listed above.
            row(speakers, 2).findViewById(R.id.adapterCON).performClick();
            assertTrue(Host.await(() -> dialog(panel, YesRating2Dialog.class) != null));
            DialogFragment rating = dialog(panel, YesRating2Dialog.class);
            assertEquals("What are your thoughts for Rico Lim", text(rating, R.id.ratingTitleTXT));
            rating.getDialog().findViewById(R.id.starGone5IMG).performClick();
            rating.getDialog().findViewById(R.id.completeRatingBTN).performClick();
            assertTrue(Host.await(() -> dialog(panel, YesRating2Dialog.class) == null));
            assertEquals(reply, ShadowToast.getTextOfLatestToast());
        }

        // Event feedback brings up its rating dialog without any row click once the activity
        // starts, and one visible third star is enough to complete.
        yes.findViewById(R.id.eventFeedbackLL).performClick();
        YesInformationActivity feedback = launch(shadowOf(yes).getNextStartedActivity());
        assertTrue(Host.await(() -> dialog(feedback, YesRating2Dialog.class) != null));
        DialogFragment rating = dialog(feedback, YesRating2Dialog.class);
        rating.getDialog().findViewById(R.id.starVis3IMG).performClick();
        rating.getDialog().findViewById(R.id.completeRatingBTN).performClick();
        assertTrue(Host.await(() -> dialog(feedback, YesRating2Dialog.class) == null));
        assertEquals("Thank you for your rating!", ShadowToast.getTextOfLatestToast());
    }

    /** Maps runs up to the map; the profile shows the user's card and its scan saves an e-card. */
    @Test
    public void mapsAndProfileTabsWithECardScan() throws Exception {
        // The user allows the location when the maps tab asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        YesMainActivity yes = launch(YesMainActivity.class, "home", null);
        yes.findViewById(R.id.mapsCON).performClick();
        // The maps tab must become the shown fragment and then hold a SupportMapFragment under
        // R.id.maps in its child fragment manager; both arrive later, hence two awaits.
        assertTrue(Host.await(() -> Host.shown(yes) instanceof YesMapsFragment));
        assertTrue(Host.await(() -> Host.shown(yes).getChildFragmentManager().findFragmentById(R.id.maps) instanceof SupportMapFragment));
        assertEquals("MAPS", ((TextView) yes.findViewById(R.id.activityTitleTXT)).getText().toString());

        // The profile tab's fragment shows the signed-in user's name and email, read from its own
        // view by shownText.
        yes.findViewById(R.id.profileCON).performClick();
        assertTrue(Host.await(() -> Host.shown(yes) instanceof YesProfileFragment1));
        assertEquals("Paolo Garcia", shownText(yes, R.id.nameTXT));
        assertEquals("paolo@example.test", shownText(yes, R.id.emailTXT));

        // Camera permission is granted before the scan button is clicked, just as location was
        // granted before the maps tab opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        yes.findViewById(R.id.scanBTN).performClick();
        QRScannerActivity scanner = launch(shadowOf(yes).getNextStartedActivity());
        // The camera's part: the scanner view hands the screen the code it read.
        String card = "BEGIN:VCARD\nFN:Ana Cruz\nEND:VCARD";
        // handleResult is called directly with a vCard text, and the scanner must react by
        // starting an intent to open it.
        scanner.handleResult(new Result(card, null, null, BarcodeFormat.QR_CODE));
        Intent open = shadowOf(scanner).getNextStartedActivity();
        assertNotNull(open);
        // The opened data must have the type text/x-vcard and a content address under the app's
        // provider authority.
        assertEquals("text/x-vcard", open.getType());
        assertEquals("net.elronia.mentorme.provider", open.getData().getAuthority());
        // The file generated.vcf in the scanner's external files directory must hold the scanned
        // text byte for byte, read back as UTF-8, and the scanner must be finishing.
        File vcf = new File(scanner.getExternalFilesDir(null), "generated.vcf");
        assertEquals(card, new String(Files.readAllBytes(vcf.toPath()), StandardCharsets.UTF_8));
        assertTrue(scanner.isFinishing());
    }

    /**
     * Reads a TextView from the view of the fragment that Host.shown reports for the activity, not
     * from the activity's own views; details and profile screens are checked this way. If the id
     * is not in that view, findViewById yields null and getText fails, so callers use it inside
     * Host.await or after one.
     */
    private static String shownText(androidx.fragment.app.FragmentActivity activity, int id) {
        TextView view = Host.shown(activity).getView().findViewById(id);
        return view.getText().toString();
    }
}
