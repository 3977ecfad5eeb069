/*
 * Drives the blog screens under Robolectric as a signed-in user would, against the StandInServer,
 * and checks each outcome on screen and again through the server's HTTP API. Screens open through
 * launch or follow, which both go through open. open stops the screen in front and keeps the new
 * controller in the shared field current, which tearDown destroys before stopping the server. Most
 * checks poll through Host.await until the expected state appears. The api helper posts with the
 * signed-in user's authorization header, so it only works after Host.signIn.
 */
package net.elronia.mentorme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.elronia.mentorme.android.activity.ArticlesActivity;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.activity.reui.ViewBlogActivity;
import net.elronia.mentorme.android.dialog.ArticleCommentDialog;
import net.elronia.mentorme.android.dialog.ArticleReactionsDialog;
import net.elronia.mentorme.android.dialog.CategoryDialog;
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.PublicBlogCategoryDialog;
import net.elronia.mentorme.android.dialog.reui.BlogOptionDialog;
import net.elronia.mentorme.android.dialog.reui.Category2Dialog;
import net.elronia.mentorme.android.dialog.reui.CreateBlogDialog;
import net.elronia.mentorme.android.dialog.reui.EditBlogDialog;
import net.elronia.mentorme.android.dialog.reui.ViewFullImageDialog;
import net.elronia.mentorme.android.fragment.article.ArticleCreateFragment;
import net.elronia.mentorme.android.fragment.article.ArticleMyDetailFragment;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Blogs: the public lists, reading and liking, comments, and one's own blogs. */
@RunWith(RobolectricTestRunner.class)
public class BlogTest {

    /**
     * The tests pair this title with article id "4" in liked, comments and bundle calls, so both
     * must match the same article in the server's data.
     */
    private static final String INTERVIEW = "Preparing for your first tech interview"; // maria's, id 4

    /**
     * Holds the controller of the activity in front. open replaces it, recreate calls go through
     * it, and tearDown destroys only this last one.
     */
    private ActivityController<?> current;

    @Before
    public void setUp() {
        // Runs before every test, so each test begins from Host's prepared state.
        Host.prepare();
    }

    @After
    public void tearDown() {
        if (current != null) current.pause().stop().destroy(); // its screens leave the EventBus
        // The server is stopped only after the last screen has been torn down.
        StandInServer.stop();
    }

    @Test
    public void publicBlogsByTopicSortSearchAndPages() throws Exception {
        Host.signIn("maria", "mentor123");
        // Adds a sixth article through the API before any screen loads, so the list counts below
        // include it. The "file" key makes api attach a one-byte PNG part.
        api("api/article/create", "category_id", "6", "title", "Saving for a laptop", "content", "Save a little.", "file", "");
        MentorActivity mentor = launch(MentorActivity.class, "public_blog", null);
        RecyclerView list = v(mentor, R.id.myBlogRV);
        // The count of 6 includes the article created above.
        assertTrue(Host.await(() -> count(list) == 6)); // five a page
        type(mentor, R.id.searchET, "startup");
        click(mentor, R.id.searchBTN);
        assertTrue(Host.await(() -> count(list) == 1));
        click(mentor, R.id.clearBTN);
        // Clearing the search relies on the app's timers, so the clock is moved on 1.5 s before
        // the full list is expected back.
        later(1500);
        assertTrue(Host.await(() -> count(list) == 6));

        MainActivity main = launch(MainActivity.class, "", null);
        click(main, R.id.blogCON);
        RecyclerView older = v(main, R.id.publicBlogRV);
        // Row 0 must be the article created at the start of this test.
        assertTrue(Host.await(() -> count(older) == 6 && hasText(row(older, 0), "Saving for a laptop")));
        ((Spinner) v(main, R.id.sortBySPR)).setSelection(1); // Category, Desc
        assertTrue(Host.await(() -> hasText(row(older, 0), "Getting started with Android"))); // Technology
        ((Spinner) v(main, R.id.orderBySPR)).setSelection(1); // Asc
        assertTrue(Host.await(() -> hasText(row(older, 0), "Five lessons from my first startup"))); // Business
        click(main, R.id.topicsBTN);
        PublicBlogCategoryDialog topics = shown(main, PublicBlogCategoryDialog.class);
        // Two topics are ticked, so after apply the list is expected to hold 2 rows and the label
        // to read "2 topics selected".
        click(rowWith(v(topics, R.id.categoryRV), "Career"), R.id.adapterCON);
        click(rowWith(v(topics, R.id.categoryRV), "Technology"), R.id.adapterCON);
        click(topics, R.id.applyBTN);
        assertTrue(Host.await(() -> count(older) == 2));
        assertEquals("2 topics selected", text(main, R.id.topicTXT));
        type(main, R.id.searchET, "interview");
        ((TextView) v(main, R.id.searchET)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.await(() -> count(older) == 1 && hasText(row(older, 0), INTERVIEW)));
    }

    @Test
    public void readLikeUnlikeAndSeeWhoReacted() throws Exception {
        Host.signIn("paolo", "mentee123");
        MenteeActivity home = launch(MenteeActivity.class, "public_blog", null);
        RecyclerView list = v(home, R.id.myBlogRV);
        click(rowWith(list, INTERVIEW), R.id.likeBTN);
        // Checks the like twice: liked asks the server for isLike, and the row must switch to its
        // active icon.
        assertTrue(Host.await(() -> liked("4") && v(rowWith(list, INTERVIEW), R.id.likeActiveIV).isShown()));
        click(rowWith(list, INTERVIEW), R.id.likersTXT);
        RecyclerView reactors = v(shown(home, ArticleReactionsDialog.class), R.id.commentRV);
        // Two reactors are expected after the like, one of them the signed-in mentee's name.
        assertTrue(Host.await(() -> count(reactors) == 2 && rowWith(reactors, "Paolo Garcia") != null));
        shown(home, ArticleReactionsDialog.class).dismiss();
        click(rowWith(list, INTERVIEW), R.id.likeBTN);
        assertTrue(Host.await(() -> !liked("4") && v(rowWith(list, INTERVIEW), R.id.likeInactiveIV).isShown()));

        click(rowWith(list, INTERVIEW), R.id.viewBlogBTN);
        // The view button starts a new activity, and follow opens it from the recorded intent.
        Activity view = follow(home);
        assertTrue(Host.await(() -> INTERVIEW.equals(text(view, R.id.blogTitleTXT))));
        assertEquals("Practise explaining your projects out loud, and know the basics of data structures.",
                text(view, R.id.contentTXT).trim());
        // The options container stays hidden because the signed-in mentee is not the article's
        // author.
        assertFalse(v(view, R.id.moreCON).isShown()); // not the owner's

        ArticlesActivity details = launch(ArticlesActivity.class, "details", bundle("article_id", 4));
        assertTrue(Host.await(() -> INTERVIEW.equals(text(details, R.id.titleTXT))));
        click(details, R.id.starIV);
        // The star likes the article, raising the shown count to "2"; the like button below
        // removes the like again, bringing it back to "1".
        assertTrue(Host.await(() -> liked("4") && "2".equals(text(details, R.id.likeCountTXT))));
        click(details, R.id.likeBTN);
        assertTrue(Host.await(() -> !liked("4") && "1".equals(text(details, R.id.likeCountTXT))));
    }

    @Test
    public void commentAddEditDeleteAndEmptyRefused() throws Exception {
        Host.signIn("paolo", "mentee123");
        ViewBlogActivity view = launch(ViewBlogActivity.class, "view", bundle("articleID", 4));
        assertTrue(Host.await(() -> INTERVIEW.equals(text(view, R.id.blogTitleTXT))));
        // Records the toast count now, so the check after posting can prove the empty send showed
        // no toast.
        int bars = ShadowToast.shownToastCount();
        click(view, R.id.sendBTN); // empty: nothing is sent
        type(view, R.id.commentET, "Thanks, Maria!");
        click(view, R.id.sendBTN);
        assertTrue(Host.await(() -> comments("4").size() == 1 && text(view, R.id.commentET).isEmpty()));
        // Exactly one new toast means the empty send at the first click showed none.
        assertEquals(bars + 1, ShadowToast.shownToastCount()); // the posted one's bar, no refusal
        v(rowWith(v(view, R.id.commentsRV), "Thanks, Maria!"), R.id.commentLayout).performLongClick();
        // The long click opens a popup menu, and menu picks its item by title.
        menu("Edit");
        type(view, R.id.commentET, "Thanks a lot, Maria!");
        click(view, R.id.sendBTN);
        assertTrue(Host.await(() -> "Thanks a lot, Maria!".equals(comment("4")) && "1".equals(text(view, R.id.commentsTXT))));
        v(rowWith(v(view, R.id.commentsRV), "Thanks a lot, Maria!"), R.id.commentLayout).performLongClick();
        menu("Delete");
        assertTrue(Host.await(() -> comments("4").size() == 0));

        Bundle force = bundle("article_id", 4);
        force.putString("force_dialog", "yes");
        // With force_dialog set to "yes", the comments route opens the comment dialog directly,
        // and shown waits for it.
        ArticleCommentDialog dialog = shown(launch(ArticlesActivity.class, "comment", force), ArticleCommentDialog.class);
        // The send button starts disabled while the message field is empty.
        assertFalse(v(dialog, R.id.sendBTN).isEnabled());
        type(dialog, R.id.messageET, "Saved for later.");
        click(dialog, R.id.sendBTN);
        assertTrue(Host.await(() -> "Saved for later.".equals(comment("4"))));
        rowWith(v(dialog, R.id.commentRV), "Saved for later.").performLongClick();
        menu("Edit");
        // A lone space is sent; the expected result is the "comment field is required" toast
        // instead of a saved edit.
        type(dialog, R.id.messageET, " ");
        click(dialog, R.id.sendBTN);
        assertTrue(Host.await(() -> "The comment field is required.".equals(ShadowToast.getTextOfLatestToast())));
        type(dialog, R.id.messageET, "Saved, and read.");
        click(dialog, R.id.sendBTN); // the edit again, not a new comment
        assertTrue(Host.await(() -> "Saved, and read.".equals(comment("4"))));
        // Exactly one comment proves the resend after the refusal edited the comment rather than
        // adding one.
        assertEquals(1, comments("4").size());
        rowWith(v(dialog, R.id.commentRV), "Saved, and read.").performLongClick();
        menu("Delete");
        assertTrue(Host.await(() -> comments("4").size() == 0));

        // The screen turns with the comments open: their back button still closes them.
        click(launch(ArticlesActivity.class, "details", bundle("article_id", 4)), R.id.addCommentBTN);
        // recreate returns a new activity, so the restored dialog has to be looked up on it again.
        FragmentActivity turned = (FragmentActivity) current.recreate().get();
        click(shown(turned, ArticleCommentDialog.class), R.id.mainBackButtonBTN);
        // dialog returns null once no resumed ArticleCommentDialog is left in the activity or its
        // child fragments.
        assertTrue(Host.await(() -> dialog(turned.getSupportFragmentManager(), ArticleCommentDialog.class) == null));
    }

    @Test
    public void myBlogCreateEditViewImageAndDelete() throws Exception {
        Host.signIn("maria", "mentor123");
        MentorActivity home = launch(MentorActivity.class, "my_blog", null);
        RecyclerView list = v(home, R.id.myBlogRV);
        // The mentor account starts with two blogs of its own.
        assertTrue(Host.await(() -> count(list) == 2));
        click(home, R.id.blogACTV);
        CreateBlogDialog create = shown(home, CreateBlogDialog.class);
        click(create, R.id.categoriesACTV);
        // Technology is checked below as categoryId 2.
        click(rowWith(v(shown(home, Category2Dialog.class), R.id.categoryRV), "Technology"), R.id.adapterCON);
        type(create, R.id.blogTitleET, "Notes on testing");
        type(create, R.id.contentET, "Write the test first.");
        // Hands the dialog a file Uri as the picker would. The awaited cache file
        // images/image1.jpg shows the picked image has been copied before posting.
        create.onSingleImageSelected(Uri.fromFile(picture()), "picker");
        assertTrue(Host.await(new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/image1.jpg")::exists));
        later(500); // the preview
        click(create, R.id.postBTN);
        // article polls the server's keyword search until the new blog is found, then returns it.
        JsonObject made = article("Notes on testing");
        String id = made.get("id").getAsString();
        assertEquals(2, made.get("categoryId").getAsInt());
        assertTrue(Host.await(() -> count(list) == 3 && hasText(row(list, 0), "Notes on testing")));

        click(row(list, 0), R.id.moreBTN);
        click(shown(home, BlogOptionDialog.class), R.id.editBTN);
        EditBlogDialog edit = shown(home, EditBlogDialog.class);
        assertEquals("Notes on testing", text(edit, R.id.blogTitleET));
        // The edit dialog fetches the blog's image, and the container appears only once that is
        // done.
        assertTrue(Host.await(() -> v(edit, R.id.imageContainer).isShown())); // the blog's image, fetched
        later(500);
        type(edit, R.id.blogTitleET, "Notes on testing, revised");
        click(edit, R.id.postBTN);
        // Checks the server first, then that the list's first row shows the new title.
        assertTrue(Host.await(() -> "Notes on testing, revised".equals(show(id).get("title").getAsString())));
        assertTrue(Host.await(() -> hasText(row(list, 0), "Notes on testing, revised")));

        // Closed at once after its image loads and another is picked: the late preview is dropped.
        click(row(list, 0), R.id.moreBTN);
        click(shown(home, BlogOptionDialog.class), R.id.editBTN);
        EditBlogDialog closed = shown(home, EditBlogDialog.class);
        assertTrue(Host.await(() -> v(closed, R.id.imageContainer).isShown()));
        // The picked image is still being prepared when the dialog is closed. later then runs the
        // pending work with the dialog already gone.
        closed.onSingleImageSelected(Uri.fromFile(picture()), "picker");
        v(closed, R.id.closeBTN).performClick();
        closed.getFragmentManager().executePendingTransactions(); // closed before the picked file is ready
        later(500);

        // Tapping the row's image opens the full-image dialog. The await passes only once its view
        // holds a BitmapDrawable.
        click(row(list, 0), R.id.blogIV);
        ImageView full = v(shown(home, ViewFullImageDialog.class), R.id.imagePV);
        assertTrue(Host.await(() -> full.getDrawable() instanceof BitmapDrawable));
        shown(home, ViewFullImageDialog.class).dismiss();

        click(row(list, 0), R.id.viewBlogBTN);
        Activity view = follow(home);
        assertTrue(Host.await(() -> "Notes on testing, revised".equals(text(view, R.id.blogTitleTXT))));
        click(view, R.id.moreBTN);
        click(shown(view, BlogOptionDialog.class), R.id.deleteBTN);
        confirm(view);
        // Deleting both removes the blog on the server (show returns null) and finishes the view
        // activity.
        assertTrue(Host.await(() -> show(id) == null && view.isFinishing()));
    }

    @Test
    public void olderScreensCreateListEditAndDelete() throws Exception {
        Host.signIn("maria", "mentor123");
        ArticlesActivity create = launch(ArticlesActivity.class, "create", null);
        click(create, R.id.categoryBTN);
        click(rowWith(v(shown(create, CategoryDialog.class), R.id.categoryRV), "Business"), R.id.adapterCON);
        type(create, R.id.articleTitleET, "Old screen blog");
        type(create, R.id.contentET, "Made on the old screen.");
        ((ArticleCreateFragment) Host.shown(create)).result(picture());
        click(create, R.id.publishBTN);
        // Publishing asks for confirmation, and confirm presses OK in that dialog.
        confirm(create);
        JsonObject made = article("Old screen blog");
        String id = made.get("id").getAsString();
        // Business is stored as categoryId 3.
        assertEquals(3, made.get("categoryId").getAsInt());

        RecyclerView mine = v(launch(ArticlesActivity.class, "my_article", null), R.id.publicBlogRV);
        // Three rows: the mentor's two earlier blogs plus the one just made.
        assertTrue(Host.await(() -> count(mine) == 3)); // with the new one

        ArticlesActivity detail = launch(ArticlesActivity.class, "my_details", bundle("article_id", Integer.parseInt(id)));
        assertTrue(Host.await(() -> "Old screen blog".equals(text(detail, R.id.titleTXT))));
        click(detail, R.id.editBTN);
        // The edit screen is recreated so the typed state must survive. The new activity is then
        // read from current, because the old reference is replaced.
        current.recreate(); // the edit screen turns
        ArticlesActivity edit = (ArticlesActivity) current.get();
        assertEquals("Old screen blog", text(edit, R.id.articleTitleET));
        type(edit, R.id.articleTitleET, "Old screen blog, edited");
        click(edit, R.id.publishBTN);
        confirm(edit);
        assertTrue(Host.await(() -> "Old screen blog, edited".equals(show(id).get("title").getAsString())));
        // Back returns to the detail view in the same activity, which must show the edited title.
        edit.onBackPressed();
        assertTrue(Host.await(() -> "Old screen blog, edited".equals(text(edit, R.id.titleTXT))));
        click(edit, R.id.deleteBTN);
        confirm(edit);
        assertTrue(Host.await(() -> show(id) == null && edit.isFinishing()));

        // The deleted blog no longer loads, and the buttons that need it then do nothing.
        ArticlesActivity gone = launch(ArticlesActivity.class, "details", bundle("article_id", Integer.parseInt(id)));
        assertTrue(Host.await(() -> "This blog no longer exists.".equals(ShadowToast.getTextOfLatestToast())));
        // Pressing like on the missing blog must do nothing, and the test only requires that it
        // does not fail.
        click(gone, R.id.likeBTN);
        // Clears the earlier toast, so the await below can pass only on a fresh "no longer exists"
        // toast.
        ShadowToast.reset();
        ArticlesActivity goneMine = launch(ArticlesActivity.class, "my_details", bundle("article_id", Integer.parseInt(id)));
        assertTrue(Host.await(() -> "This blog no longer exists.".equals(ShadowToast.getTextOfLatestToast())));
        click(goneMine, R.id.editBTN);
        // The edit button on a missing blog leaves the detail fragment in place.
        assertTrue(Host.shown(goneMine) instanceof ArticleMyDetailFragment);
    }

    @Test
    public void blogFormsRefuseWhatTheirCodeChecks() throws Exception {
        Host.signIn("maria", "mentor123");
        MentorActivity home = launch(MentorActivity.class, "my_blog", null);
        click(home, R.id.blogACTV);
        CreateBlogDialog create = shown(home, CreateBlogDialog.class);
        type(create, R.id.blogTitleET, "No picture");
        // A title alone leaves post disabled; category and content are still empty.
        assertFalse(v(create, R.id.postBTN).isEnabled()); // no category, no content yet
        click(create, R.id.categoriesACTV);
        click(rowWith(v(shown(home, Category2Dialog.class), R.id.categoryRV), "Career"), R.id.adapterCON);
        type(create, R.id.contentET, "Words only.");
        click(create, R.id.postBTN);
        // With category, title and content set, the missing image is the refusal.
        assertEquals("Please upload an image for your blog.", ShadowToast.getTextOfLatestToast());
        create.onSingleImageSelected(Uri.fromFile(picture()), "picker");
        v(create, R.id.closeBTN).performClick();
        create.getFragmentManager().executePendingTransactions(); // closed before the picked file is ready
        // The picked file is finished after the dialog has closed, and the test only needs this to
        // pass without failing.
        later(500);

        ArticlesActivity articles = launch(ArticlesActivity.class, "create", null);
        type(articles, R.id.contentET, "No title.");
        click(articles, R.id.publishBTN);
        confirm(articles);
        // Content but no category: the category check is the one that refuses here, before the
        // title is looked at.
        assertEquals("Please choose a category.", ShadowToast.getTextOfLatestToast());
        click(articles, R.id.categoryBTN);
        click(rowWith(v(shown(articles, CategoryDialog.class), R.id.categoryRV), "Career"), R.id.adapterCON);
        click(articles, R.id.publishBTN);
        confirm(articles);
        TextView title = v(articles, R.id.articleTitleET);
        // With a category chosen, the empty title is reported as an error on the title field.
        assertTrue(Host.await(() -> "The title field is required.".equals(String.valueOf(title.getError()))));
        // Neither form made an article: the keyword search finds nothing for either.
        assertNull(find("Words only"));
        assertNull(find("No title"));
    }

    // The screens

    /** Opens the route's activity; the one shown before stops, as on a device. */
    private <T extends Activity> T launch(Class<T> type, String fragmentTag, Bundle bundle) {
        // Builds the intent with RouteManager as the app does, with the fragment tag choosing the
        // screen and the bundle going to that fragment.
        return open(type, RouteManager.Route.with(RuntimeEnvironment.getApplication()).addActivityClass(type)
                .addActivityTag("test").addFragmentTag(fragmentTag).addFragmentBundle(bundle).getIntent());
    }

    /** Opens the activity the shown one started. */
    private Activity follow(Activity from) throws Exception {
        // Waits until the activity has recorded a started intent, then takes it off the queue with
        // getNextStartedActivity.
        assertTrue(Host.await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class to build comes from the intent's component name.
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The previous screen is only paused and stopped, not destroyed, as happens when a device
        // covers a screen.
        if (current != null) current.pause().stop();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        current = controller;
        return controller.get();
    }

    private static Bundle bundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** The dialog of the type once it is shown, also one a fragment shows. */
    private static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        // A one-element array lets the polling lambda hand back the fragment it found.
        Fragment[] found = new Fragment[1];
        assertTrue(type.getSimpleName(), Host.await(() ->
                (found[0] = dialog(((FragmentActivity) activity).getSupportFragmentManager(), type)) != null));
        return type.cast(found[0]);
    }

    private static Fragment dialog(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Only a resumed fragment of the type counts. Otherwise the search goes depth first
            // into each added fragment's child manager, which finds dialogs that fragments show.
            Fragment found = type.isInstance(fragment) && fragment.isResumed() ? fragment
                    : fragment.isAdded() ? dialog(fragment.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static void confirm(Activity activity) {
        click(shown(activity, ConfirmationDialog.class), R.id.okBTN);
    }

    /** The view of the id in an activity, a dialog or a view. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T v(Object in, int id) {
        // An activity is searched from its decor view and a fragment from its own view. Anything
        // else must already be a View, or the cast throws.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView()
                : in instanceof Fragment ? ((Fragment) in).getView() : (View) in;
        return (T) root.findViewById(id);
    }

    private static void click(Object in, int id) {
        v(in, id).performClick();
        // Every click is followed by an await, which the helpers also use after menu and later.
        Host.await(() -> true);
    }

    private static void type(Object in, int id, String text) {
        ((TextView) v(in, id)).setText(text);
    }

    private static String text(Object in, int id) {
        return ((TextView) v(in, id)).getText().toString();
    }

    /** Runs the main looper with the clock moved on, for the app's timers. */
    private static void later(long millis) {
        // idleFor moves the looper's clock forward and runs every task that falls due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Host.await(() -> true);
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's items, including rows that are not laid out, unlike row and
        // rowWith.
        return list.getAdapter().getItemCount();
    }

    /** The row at the position, or null while it is not laid out. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static View rowWith(RecyclerView list, String text) {
        View[] found = new View[1];
        assertTrue(text, Host.await(() -> {
            // Only attached children are checked, so a row that is not laid out keeps the await
            // retrying until it gives up. The search stops at the first match.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                found[0] = hasText(list.getChildAt(i), text) ? list.getChildAt(i) : null;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        // Children are searched depth first until one matches.
        boolean has = view instanceof TextView && text.contentEquals(((TextView) view).getText());
        for (int i = 0; !has && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            has = hasText(((ViewGroup) view).getChildAt(i), text);
        }
        return has;
    }

    /** Picks the item of the popup menu shown last, by its title. */
    static void menu(String title) {
        // The content of the latest popup window is expected to be a ListView whose items are
        // MenuItems.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            if (title.contentEquals(((MenuItem) items.getItemAtPosition(i)).getTitle())) {
                // The loop goes on after a hit, so every item with that title is clicked.
                items.performItemClick(null, i, i);
            }
        }
        Host.await(() -> true);
    }

    /** A picture as the image picker hands it over. */
    private static File picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 200×200 bitmap is saved as PNG to the same cache file each call, overwriting
            // the last one.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // What the stand-in holds, asked as the signed-in user

    private static JsonObject api(String path, String... pairs) {
        // Every request carries page=1 along with the given pairs.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("page", "1");
        // Reads the arguments as key and value pairs. A "file" key adds a one-byte image/png part
        // named blog.png whatever its value, and any other key reads the next argument as its
        // value.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i].equals("file")) {
                form.addFormDataPart("file", "blog.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1}));
            } else {
                form.addFormDataPart(pairs[i], pairs[i + 1]);
            }
        }
        Request request = new Request.Builder().url(Url.getBaseUrl() + path)
                .header("Authorization", UserData.getString(UserData.AUTHORIZATION)).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            // IOException is rethrown unchecked, so these helpers can run inside the lambdas given
            // to Host.await.
            throw new RuntimeException(e);
        }
    }

    /** The blog, or null when there is none. */
    private static JsonObject show(String id) {
        JsonObject reply = api("api/article/show", "article_id", id);
        // A false status, as for a deleted blog, gives null.
        return reply.get("status").getAsBoolean() ? reply.getAsJsonObject("data") : null;
    }

    private static boolean liked(String id) {
        // Follows the stat.data.isLike nesting that ArticleModel.Stat and StatModel describe.
        return show(id).getAsJsonObject("stat").getAsJsonObject("data").get("isLike").getAsBoolean();
    }

    private static JsonArray comments(String id) {
        return api("api/article/comment/all", "article_id", id).getAsJsonArray("data");
    }

    /** The newest comment's text. */
    private static String comment(String id) {
        JsonArray all = comments(id);
        // Index 0 is taken as the newest comment, and an empty list gives null.
        return all.size() == 0 ? null : all.get(0).getAsJsonObject().get("content").getAsString();
    }

    private static JsonObject find(String keyword) {
        // Only the first result for the keyword is returned, or null when there is none.
        JsonArray found = api("api/article/all", "keyword", keyword).getAsJsonArray("data");
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The published blog the keyword finds, once there is one. */
    private static JsonObject article(String keyword) {
        assertTrue(keyword, Host.await(() -> find(keyword) != null));
        // Asks again after the wait, since the lambda's result is not kept.
        return find(keyword);
    }
}
