/*
 * Checks under Robolectric that an article screen keeps showing the same article after its
 * activity is recreated, against StandInServer. setUp prepares Host before each test. The test
 * signs in and builds ViewBlogActivity from a route intent whose fragment bundle carries the
 * article id. It waits for the title, recreates the activity, and then checks that a new
 * ViewBlogFragment shows the same title. tearDown ends the kept screen and stops the server.
 */
package net.elronia.mentorme;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import net.elronia.mentorme.android.activity.reui.ViewBlogActivity;
import net.elronia.mentorme.android.fragment.reui_mm.viewblog.ViewBlogFragment;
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

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * What the foundation layer gives the jobs: screen state kept across a recreation.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds the screen the test left open so tearDown can pause, stop and destroy it; it stays
     * null when a test builds none.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() {
        Host.prepare();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        StandInServer.stop();
    }

    @Test
    public void openBlogKeepsItsArticleWhenTheScreenIsRecreated() {
        Host.signIn("paolo", "mentee123");
        Bundle bundle = new Bundle();
        bundle.putInt("articleID", 2);
        // The intent is built by RouteManager.Route, as app navigation builds it, so the fragment
        // receives articleID only through the route's fragment bundle.
        ActivityController<ViewBlogActivity> blog = Robolectric.buildActivity(ViewBlogActivity.class,
                RouteManager.Route.with(app).addActivityClass(ViewBlogActivity.class).addActivityTag("blog")
                        .addFragmentTag("view").addFragmentBundle(bundle).getIntent()).setup();
        controller = blog;
        ViewBlogFragment before = (ViewBlogFragment) Host.shown(blog.get());
        // The title shows only after the server replies, so it is polled with Host.await rather
        // than read at once.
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
}
