/*
 * Wires a VisitingMentor2Fragment to its inflated layout. The constructor looks up each required
 * view in the source view, casts it to the field's type and stores it on the fragment. For the
 * back button, the blog text and the profile navigation image it also installs click listeners
 * that call the fragment's handler methods. Those three views are kept in this object's own fields
 * so unbind can detach their listeners later. unbind may run once, after the constructor; it
 * clears every fragment field and listener so the fragment stops holding views of a discarded
 * layout.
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

public class VisitingMentor2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private VisitingMentor2Fragment target;

  /**
   * Back-button view, kept only so unbind can remove its click listener.
   */
  private View view7f090186;

  /**
   * Blog text view, kept for the same listener cleanup.
   */
  private View view7f09005f;

  /**
   * Profile navigation image, kept for the same listener cleanup.
   */
  private View view7f09020a;

  public VisitingMentor2Fragment_ViewBinding(final VisitingMentor2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the layout
    // lacks the view, so a missing id fails at bind time rather than leaving a null field to fail
    // later.
    view = Utils.findRequiredView(source, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN' and method 'mainBackButtonBTNClicked'");
    target.mainBackButtonBTN = Utils.castView(view, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN'", ImageView.class);
    view7f090186 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls mainBackButtonBTNClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mainBackButtonBTNClicked();
      }
    });
    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
    // progressBar and createBlogLL are taken as plain View with no cast, so a view of any type
    // with these ids binds.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.createBlogLL = Utils.findRequiredView(source, R.id.createBlogLL, "field 'createBlogLL'");
    view = Utils.findRequiredView(source, R.id.blogACTV, "field 'blogACTV' and method 'blogACTVClicked'");
    target.blogACTV = Utils.castView(view, R.id.blogACTV, "field 'blogACTV'", TextView.class);
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.blogACTVClicked();
      }
    });
    target.myBlogRV = Utils.findRequiredViewAsType(source, R.id.myBlogRV, "field 'myBlogRV'", RecyclerView.class);
    target.mentorshipRV = Utils.findRequiredViewAsType(source, R.id.mentorshipRV, "field 'mentorshipRV'", RecyclerView.class);
    target.expertiseRV = Utils.findRequiredViewAsType(source, R.id.expertiseRV, "field 'expertiseRV'", RecyclerView.class);
    target.profileSRL = Utils.findRequiredViewAsType(source, R.id.profileSRL, "field 'profileSRL'", SwipeRefreshLayout.class);
    // Third and last clickable view; its listener is removed in unbind together with the other
    // two.
    view = Utils.findRequiredView(source, R.id.profileNavIMG, "field 'profileNavIMG' and method 'profileNavIMGClicked'");
    target.profileNavIMG = Utils.castView(view, R.id.profileNavIMG, "field 'profileNavIMG'", ImageView.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    VisitingMentor2Fragment target = this.target;
    // A second call finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBackButtonBTN = null;
    target.scrollSV = null;
    target.mainTitleTXT = null;
    target.progressBar = null;
    target.createBlogLL = null;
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

    // Each anonymous listener holds the fragment, so the listeners are removed to stop the views
    // from keeping the fragment reachable.
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
  }
}
