package net.elronia.mentorme;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.android.activity.reui.ViewBlogActivity;
import net.elronia.mentorme.android.fragment.landing.LoginFragment;
import net.elronia.mentorme.android.fragment.reui_mm.viewblog.ViewBlogFragment;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.standin.StandInServer;
import net.elronia.mentorme.vendor.android.base.RouteManager;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.request.APIResponse;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * What the foundation layer gives the jobs: the stored session, replies reaching their
 * subscribers typed as the models, the error paths the screens show, and screen state kept
 * across a recreation.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final List<APIResponse<?>> replies = new ArrayList<>();
    private ActivityController<?> controller;

    @Before
    public void setUp() {
        Host.prepare();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        StandInServer.stop();
    }

    @Subscribe
    public void onResponse(Auth.LoginResponse response) {
        replies.add(response);
    }

    @Subscribe
    public void onResponse(Article.AllArticleResponse response) {
        replies.add(response);
    }

    @Test
    public void loginReplyIsKeptAsTheSessionThatLaterCallsCarry() {
        Auth.getDefault().login(app, "maria", "mentor123");
        assertTrue(Host.await(() -> replies.size() == 1));
        SingleTransformer<UserModel> login = replies.get(0).getData(SingleTransformer.class);
        assertTrue(login.status);
        UserModel maria = login.data;
        assertEquals("mentor", maria.type);

        // Kept as LoginFragment keeps it.
        assertFalse(UserData.isLogin());
        UserData.insert(maria);
        UserData.insert("authorization", login.token);
        assertTrue(UserData.isLogin());
        assertTrue(UserData.isMe(2));
        assertFalse(UserData.isMe(5));
        assertEquals(maria.name, UserData.getUserModel().name);

        // The stored token carries the list calls; pages come one after another.
        APIRequest request = Article.getDefault().article(app, "", null);
        request.first();
        assertTrue(Host.await(() -> replies.size() == 2));
        CollectionTransformer<ArticleModel> first = replies.get(1).getData(CollectionTransformer.class);
        assertTrue(first.msg, first.status);
        assertFalse(replies.get(1).isNext());
        assertEquals(5, first.data.size());
        Set<Integer> seen = new HashSet<>();
        for (ArticleModel article : first.data) {
            seen.add(article.id);
        }
        request.nextPage();
        assertTrue(Host.await(() -> replies.size() == 3));
        CollectionTransformer<ArticleModel> second = replies.get(2).getData(CollectionTransformer.class);
        assertTrue(second.status && replies.get(2).isNext());
        for (ArticleModel article : second.data) {
            assertFalse(seen.contains(article.id));
        }

        // Signing out clears the session.
        UserData.clearData();
        assertFalse(UserData.isLogin());
        assertEquals("", UserData.getString(UserData.AUTHORIZATION));
    }

    @Test
    public void refusedOrUnreachableLoginShowsWhyAndKeepsTheScreen() {
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class).setup();
        controller = landing;
        assertTrue(Host.await(() -> Host.shown(landing.get()) instanceof LoginFragment));
        LoginFragment login = (LoginFragment) Host.shown(landing.get());
        EditText user = login.getView().findViewById(R.id.emailET);
        EditText password = login.getView().findViewById(R.id.passwordET);

        // A refused password: the message in the bar and on the field.
        user.setText("maria");
        password.setText("wrong");
        login.getView().findViewById(R.id.loginBTN).performClick();
        assertTrue(Host.await(() -> password.getError() != null));
        assertEquals("These credentials do not match our records.", password.getError().toString());
        assertEquals("These credentials do not match our records.", bar());

        // A missing field: its own message on its own field.
        user.setText("");
        login.getView().findViewById(R.id.loginBTN).performClick();
        assertTrue(Host.await(() -> user.getError() != null));
        assertEquals("The username or email field is required.", user.getError().toString());

        // No server: a message, no session, the same screen.
        Toast before = ShadowToast.getLatestToast();
        StandInServer.stop();
        user.setText("maria");
        password.setText("mentor123");
        login.getView().findViewById(R.id.loginBTN).performClick();
        assertTrue(Host.await(() -> ShadowToast.getLatestToast() != before));
        assertFalse(bar().isEmpty());
        assertFalse(UserData.isLogin());
        assertTrue(Host.shown(landing.get()) == login);
    }

    @Test
    public void openBlogKeepsItsArticleWhenTheScreenIsRecreated() {
        Host.signIn("paolo", "mentee123");
        Bundle bundle = new Bundle();
        bundle.putInt("articleID", 2);
        ActivityController<ViewBlogActivity> blog = Robolectric.buildActivity(ViewBlogActivity.class,
                RouteManager.Route.with(app).addActivityClass(ViewBlogActivity.class).addActivityTag("blog")
                        .addFragmentTag("view").addFragmentBundle(bundle).getIntent()).setup();
        controller = blog;
        ViewBlogFragment before = (ViewBlogFragment) Host.shown(blog.get());
        assertTrue(Host.await(() -> "Five lessons from my first startup".equals(title(before))));

        // As on a rotation: the fragment is made anew and only its saved state knows the article.
        blog.recreate();
        ViewBlogFragment after = (ViewBlogFragment) Host.shown(blog.get());
        assertNotSame(before, after);
        assertTrue(Host.await(() -> "Five lessons from my first startup".equals(title(after))));
    }

    private static String title(ViewBlogFragment fragment) {
        return ((TextView) fragment.getView().findViewById(R.id.blogTitleTXT)).getText().toString();
    }

    /** The text of the message bar last shown (the app's Snackbar shows as a toast). */
    private static String bar() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
