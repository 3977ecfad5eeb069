/*
 * Binds the views of a mentor profile layout to a MentorProfile2Fragment and routes three of those
 * views' clicks to its handler methods. The constructor looks up every view by id in the source
 * view, casts it, and stores it in the fragment. For the back button, the blog label and the
 * avatar image, it also keeps the view and attaches a click listener. unbind reverses all of this:
 * it clears the fragment's fields, detaches those three listeners, and allows only one call.
 */
package net.elronia.mentorme.android.fragment.reui_mm.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.elronia.mentorme.R;

public class MentorProfile2Fragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind call; a null value here is how a
     * second unbind call is detected.
     */
    private MentorProfile2Fragment target;

    /**
     * These three views are kept apart from the target's fields so that unbind can still reach
     * them and remove their click listeners after it has nulled the target.
     */
    private View mainBackButtonBTNView;
    private View blogACTVView;
    private View profileNavIMGView;

    /**
     * Every lookup is required: if any id is missing from source, ButterKnife's Utils throws an
     * IllegalStateException, and the message names the field and method that expected it.
     */
    public MentorProfile2Fragment_ViewBinding(final MentorProfile2Fragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN' and method 'mainBackButtonBTNClicked'");
        target.mainBackButtonBTN = Utils.castView(view, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN'", ImageView.class);
        mainBackButtonBTNView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap calls mainBackButtonBTNClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.mainBackButtonBTNClicked();
            }
        });
        target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
        target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
        // No type is checked for this one, so the fragment field receives the found view as a
        // plain View.
        target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        // blogACTV is the only TextView here that is both stored and made clickable, and its
        // clicks go to blogACTVClicked.
        view = Utils.findRequiredView(source, R.id.blogACTV, "field 'blogACTV' and method 'blogACTVClicked'");
        target.blogACTV = Utils.castView(view, R.id.blogACTV, "field 'blogACTV'", TextView.class);
        blogACTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.blogACTVClicked();
            }
        });
        target.myBlogRV = Utils.findRequiredViewAsType(source, R.id.myBlogRV, "field 'myBlogRV'", RecyclerView.class);
        target.mentorshipRV = Utils.findRequiredViewAsType(source, R.id.mentorshipRV, "field 'mentorshipRV'", RecyclerView.class);
        target.expertiseRV = Utils.findRequiredViewAsType(source, R.id.expertiseRV, "field 'expertiseRV'", RecyclerView.class);
        target.profileSRL = Utils.findRequiredViewAsType(source, R.id.profileSRL, "field 'profileSRL'", SwipeRefreshLayout.class);
        // profileNavIMG is clickable, but profileNavIMG3 below is only stored, with no listener.
        view = Utils.findRequiredView(source, R.id.profileNavIMG, "field 'profileNavIMG' and method 'profileNavIMGClicked'");
        target.profileNavIMG = Utils.castView(view, R.id.profileNavIMG, "field 'profileNavIMG'", ImageView.class);
        profileNavIMGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.profileNavIMGClicked();
            }
        });
        target.profileNavIMG3 = Utils.findRequiredViewAsType(source, R.id.profileNavIMG3, "field 'profileNavIMG3'", ImageView.class);
        target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
        target.bioTXT = Utils.findRequiredViewAsType(source, R.id.bioTXT, "field 'bioTXT'", TextView.class);
        target.locationTXT = Utils.findRequiredViewAsType(source, R.id.locationTXT, "field 'locationTXT'", TextView.class);
        target.loadMorePB = Utils.findRequiredViewAsType(source, R.id.loadMorePB, "field 'loadMorePB'", ProgressBar.class);
        target.myBlogTXT = Utils.findRequiredViewAsType(source, R.id.myBlogTXT, "field 'myBlogTXT'", TextView.class);
        target.shimmerFL = Utils.findRequiredViewAsType(source, R.id.shimmerFL, "field 'shimmerFL'", ShimmerFrameLayout.class);
        target.myBlogPlaceholder = Utils.findRequiredViewAsType(source, R.id.myBlogPlaceholder, "field 'myBlogPlaceholder'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        MentorProfile2Fragment target = this.target;
        // A second call fails at this check instead of running into the already-nulled listener
        // views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the work is done, so even a partly finished unbind counts as
        // done.
        this.target = null;

        target.mainBackButtonBTN = null;
        target.scrollSV = null;
        target.mainTitleTXT = null;
        target.progressBar = null;
        target.blogACTV = null;
        target.myBlogRV = null;
        target.mentorshipRV = null;
        target.expertiseRV = null;
        target.profileSRL = null;
        target.profileNavIMG = null;
        target.profileNavIMG3 = null;
        target.nameTXT = null;
        target.bioTXT = null;
        target.locationTXT = null;
        target.loadMorePB = null;
        target.myBlogTXT = null;
        target.shimmerFL = null;
        target.myBlogPlaceholder = null;
        target.appBar = null;
        target.collapsingToolbar = null;

        // The listeners are removed because each anonymous listener holds the fragment as target;
        // without this, a view that outlives the binding would keep the fragment reachable.
        mainBackButtonBTNView.setOnClickListener(null);
        mainBackButtonBTNView = null;
        blogACTVView.setOnClickListener(null);
        blogACTVView = null;
        profileNavIMGView.setOnClickListener(null);
        profileNavIMGView = null;
    }
}
