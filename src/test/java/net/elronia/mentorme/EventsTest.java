package net.elronia.mentorme;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import net.elronia.mentorme.android.activity.reui.EventsActivity;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.dialog.reui.RaffleWonDialog;
import net.elronia.mentorme.android.dialog.reui.ScanDialog;
import net.elronia.mentorme.android.dialog.reui.WebView2Dialog;
import net.elronia.mentorme.android.fragment.reui_mm.events.ExhibitorsFragment;
import net.elronia.mentorme.android.fragment.reui_mm.events.RaffleCodesFragment;
import net.elronia.mentorme.android.fragment.reui_mm.events.ScanFragment;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.standin.StandInServer;
import net.elronia.mentorme.vendor.android.base.RouteManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Events, their exhibitors, QR scans and raffle entries, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Before
    public void setUp() {
        Host.prepare();
        // The user allows the camera when the scan screen asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** A mentee's events list: an event's page and its exhibitors with the user's progress. */
    @Test
    public void eventsListOpensAnEventsPageAndExhibitors() {
        Host.signIn("paolo", "mentee123");
        MenteeActivity home = launch(MenteeActivity.class, "events", null);
        RecyclerView events = home.findViewById(R.id.eventsRV);
        assertEquals(Arrays.asList("Youth Career Fair", "Startup Expo"), texts(events, R.id.titleTXT));

        row(events, 1).findViewById(R.id.loadMore).performClick();
        assertTrue(Host.await(() -> dialog(home, WebView2Dialog.class) != null));
        WebView page = dialog(home, WebView2Dialog.class).getDialog().findViewById(R.id.webView);
        assertEquals(Url.getBaseUrl() + "events/2", shadowOf(page).getLastLoadedUrl());
        dialog(home, WebView2Dialog.class).getDialog().findViewById(R.id.otherOptionBTN).performClick();
        BlogTest.menu("Open in browser"); // before the page has loaded
        assertEquals(Url.getBaseUrl() + "events/2", shadowOf(home).getNextStartedActivity().getDataString());

        row(events, 1).findViewById(R.id.eventMenuBTN).performClick();
        EventsActivity exhibitors = launch(shadowOf(home).getNextStartedActivity());
        assertTrue(Host.shown(exhibitors) instanceof ExhibitorsFragment);
        RecyclerView list = exhibitors.findViewById(R.id.exhibitorsRV);
        assertEquals(Arrays.asList("PayLite", "FarmLink", "LearnBox", "RideShare PH"), texts(list, R.id.exhibitorNameTXT));
        assertEquals("Exhibitors (2/4)", title(exhibitors));
        assertEquals("1", exhibitors.entryCountTXT().getText().toString());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.checkIMG).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.checkIMG).getVisibility());
    }

    /** A mentor scans a booth's code: the win, the progress, then the raffle entry in the codes list. */
    @Test
    public void scanMakesRaffleEntryThatCodesListShows() throws Exception {
        Host.signIn("maria", "mentor123");
        MentorActivity home = launch(MentorActivity.class, "events", null);
        RecyclerView events = home.findViewById(R.id.eventsRV);
        Host.await(() -> events.getAdapter().getItemCount() == 2);
        row(events, 0).findViewById(R.id.scanBTN).performClick();
        EventsActivity scanner = launch(shadowOf(home).getNextStartedActivity());

        scanned(scanner, "cf-islandbank");
        assertTrue(Host.await(() -> dialog(scanner, RaffleWonDialog.class) != null));
        // The screen turns with the win shown: the same win, and no progress before Next.
        EventsActivity scan = (EventsActivity) front.recreate().get();
        assertTrue(Host.await(() -> dialog(scan, RaffleWonDialog.class) != null));
        assertNull(dialog(scan, ScanDialog.class));
        DialogFragment won = dialog(scan, RaffleWonDialog.class);
        String code = text(won, R.id.raffleCodeTXT).replace("Entry Code: ", "");
        assertTrue(code, code.startsWith("E1-"));
        won.getDialog().findViewById(R.id.nextBTN).performClick();

        assertTrue(Host.await(() -> dialog(scan, ScanDialog.class) != null));
        // It turns again with the progress shown: the progress stays, and the screen with it.
        EventsActivity scanned = (EventsActivity) front.recreate().get();
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertTrue(Host.await(() -> dialog(scanned, ScanDialog.class) != null));
        DialogFragment progress = dialog(scanned, ScanDialog.class);
        assertEquals("Island Bank", text(progress, R.id.exhibitorNameTXT));
        assertEquals("1/3", text(progress, R.id.completionTXT));
        progress.getDialog().findViewById(R.id.nextBTN).performClick();
        assertTrue(Host.await(scanned::isFinishing));

        EventsActivity exhibitors = launch(shadowOf(scanned).getNextStartedActivity());
        assertTrue(Host.shown(exhibitors) instanceof ExhibitorsFragment);
        exhibitors.findViewById(R.id.raffleEntriesBTN).performClick();
        assertTrue(Host.await(() -> Host.shown(exhibitors) instanceof RaffleCodesFragment));
        RecyclerView codes = exhibitors.findViewById(R.id.rafflesRV);
        assertEquals(Arrays.asList(code), texts(codes, R.id.contentTXT));

        JsonObject held = post("api/event/raffle", "{\"event_id\": 1}");
        assertEquals(code, held.getAsJsonArray("data").get(0).getAsJsonObject().get("referenceCode").getAsString());
    }

    /** Refused codes show the server's reason; a visit that wins nothing shows the progress only. */
    @Test
    public void scanRefusalsAndProgressWithoutWin() {
        Host.signIn("paolo", "mentee123");
        Bundle event = new Bundle();
        event.putInt("eventID", 2);
        EventsActivity scan = launch(EventsActivity.class, "scan", event);
        assertTrue(Host.shown(scan) instanceof ScanFragment);
        assertEquals("Scan QR", title(scan));

        scanned(scan, "cf-techhub");
        assertTrue(Host.await(() -> "This code does not belong to an exhibitor of this event.".equals(ShadowToast.getTextOfLatestToast())));
        scanned(scan, "se-paylite");
        assertTrue(Host.await(() -> "You have already visited PayLite.".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(dialog(scan, DialogFragment.class));

        scanned(scan, "se-learnbox");
        assertTrue(Host.await(() -> dialog(scan, ScanDialog.class) != null));
        assertNull(dialog(scan, RaffleWonDialog.class));
        assertEquals("3/4", text(dialog(scan, ScanDialog.class), R.id.completionTXT));
    }

    /** The codes list marks a drawn winner and shows its placeholder when there are no entries. */
    @Test
    public void raffleCodesShowWinnerAndEmptyState() {
        Host.signIn("paolo", "mentee123");
        Bundle event = new Bundle();
        event.putInt("eventID", 2);
        EventsActivity raffle = launch(EventsActivity.class, "raffle", event);
        assertEquals("Raffle Entries", title(raffle));
        RecyclerView codes = raffle.findViewById(R.id.rafflesRV);
        assertEquals(Arrays.asList("E2-7KQ2XA"), texts(codes, R.id.contentTXT));
        assertEquals(View.VISIBLE, row(codes, 0).findViewById(R.id.fireworksANIM).getVisibility());

        // The screen asks twice (onViewReady and onResume) and every open screen hears each reply:
        // the second reply comes in before the next screen opens.
        int[] rounds = {0};
        Host.await(() -> ++rounds[0] > 100);
        event.putInt("eventID", 1);
        EventsActivity none = launch(EventsActivity.class, "raffle", event);
        assertTrue(Host.await(() -> none.findViewById(R.id.commentPlaceholderCON).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, none.findViewById(R.id.rafflesRV).getVisibility());
    }

    // The camera's part: the scanner view hands the scan screen the code it read.
    private static void scanned(EventsActivity activity, String text) {
        ((ScanFragment) Host.shown(activity)).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    /** Opens the activity with the route the app's start…Activity methods build. */
    static <T extends Activity> T launch(Class<T> type, String fragmentTag, Bundle bundle) {
        return launch(RouteManager.Route.with(RuntimeEnvironment.getApplication()).addActivityClass(type)
                .addActivityTag("test").addFragmentTag(fragmentTag).addFragmentBundle(bundle).getIntent());
    }

    /** The screen in front; the one it covers stops, as on a device. */
    private static ActivityController<?> front;

    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if (front != null && front.get().getApplication() == RuntimeEnvironment.getApplication()
                    && !front.get().isFinishing()) {
                front.pause().stop();
            }
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            front = controller;
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list's row at the position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        Host.await(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 5000));
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The text of the view with the id in every row, once the list has rows. */
    static List<String> texts(RecyclerView list, int id) {
        Host.await(() -> list.getAdapter().getItemCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    /** The title the screen's title bar shows. */
    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.activityTitleTXT)).getText().toString();
    }

    /** The shown dialog of the type, or null. */
    static <T extends Fragment> DialogFragment dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Reads the stand-in back through its HTTP API, as the signed-in user. */
    static JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(Url.getBaseUrl() + path)
                .header("Authorization", UserData.getString("authorization"))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
