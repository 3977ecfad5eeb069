/*
 * Binds the views of a visiting-mentee profile screen to fields of a VisitingMentee2Fragment and
 * routes four click targets to its handler methods. The constructor looks up every view by
 * resource id under a given root, casts it to the field's type and stores it on the fragment. It
 * also keeps the clickable views so it can detach their listeners later. unbind must be called
 * once, after which every bound field and listener reference is nulled.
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

public class VisitingMentee2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, which uses it as the "already
   * cleared" check.
   */
  private VisitingMentee2Fragment target;

  /**
   * Each of these four click-target views is held separately so unbind can still reach it after
   * the fragment's own fields are nulled.
   */
  private View mainBackButtonRef;
  private View profileNavRef;
  private View searchMentorRef;
  private View viewAllRef;

  public VisitingMentee2Fragment_ViewBinding(final VisitingMentee2Fragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN' and method 'mainBackButtonBTNClicked'");
    target.mainBackButtonBTN = Utils.castView(view, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN'", ImageView.class);
    mainBackButtonRef = view;
    // A debouncing listener drops extra clicks that arrive before the first one is handled, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainBackButtonBTNClicked();
      }
    });
    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
    // The layout id (notificationsRV) and the field name (notificationRV) differ; changing either
    // side must keep this mapping.
    target.notificationRV = Utils.findRequiredViewAsType(source, R.id.notificationsRV, "field 'notificationRV'", RecyclerView.class);
    target.mentorshipRV = Utils.findRequiredViewAsType(source, R.id.mentorshipRV, "field 'mentorshipRV'", RecyclerView.class);
    target.profileSRL = Utils.findRequiredViewAsType(source, R.id.profileSRL, "field 'profileSRL'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.profileNavIMG, "field 'profileNavIMG' and method 'profileNavIMGClicked'");
    target.profileNavIMG = Utils.castView(view, R.id.profileNavIMG, "field 'profileNavIMG'", ImageView.class);
    profileNavRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileNavIMGClicked();
      }
    });
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.bioTXT = Utils.findRequiredViewAsType(source, R.id.bioTXT, "field 'bioTXT'", TextView.class);
    target.locationTXT = Utils.findRequiredViewAsType(source, R.id.locationTXT, "field 'locationTXT'", TextView.class);
    target.loadMorePB = Utils.findRequiredViewAsType(source, R.id.loadMorePB, "field 'loadMorePB'", ProgressBar.class);
    target.myBlogTXT = Utils.findRequiredViewAsType(source, R.id.myBlogTXT, "field 'myBlogTXT'", TextView.class);
    target.shimmerFL = Utils.findRequiredViewAsType(source, R.id.shimmerFL, "field 'shimmerFL'", ShimmerFrameLayout.class);
    target.myNotifsPlaceholder = Utils.findRequiredViewAsType(source, R.id.myNotifsPlaceholder, "field 'myNotifsPlaceholder'", TextView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted here.
    target.noMentorCON = Utils.findRequiredView(source, R.id.noMentorCON, "field 'noMentorCON'");
    view = Utils.findRequiredView(source, R.id.searchMentorBTN, "field 'searchMentorBTN' and method 'onSearch'");
    // Assigned without castView, so the field is a View and the layout may use any widget for this
    // button.
    target.searchMentorBTN = view;
    searchMentorRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    // The click handler has the same name as the field, so both target.viewAllBTN and
    // target.viewAllBTN() exist on the fragment.
    view = Utils.findRequiredView(source, R.id.viewAllBTN, "field 'viewAllBTN' and method 'viewAllBTN'");
    target.viewAllBTN = view;
    viewAllRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllBTN();
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    VisitingMentee2Fragment target = this.target;
    // A second call fails fast here instead of dereferencing the already-nulled click references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call is rejected even if one of the steps below
    // throws.
    this.target = null;

    target.mainBackButtonBTN = null;
    target.scrollSV = null;
    target.mainTitleTXT = null;
    target.notificationRV = null;
    target.mentorshipRV = null;
    target.profileSRL = null;
    target.profileNavIMG = null;
    target.nameTXT = null;
    target.bioTXT = null;
    target.locationTXT = null;
    target.loadMorePB = null;
    target.myBlogTXT = null;
    target.shimmerFL = null;
    target.myNotifsPlaceholder = null;
    target.noMentorCON = null;
    target.searchMentorBTN = null;
    target.viewAllBTN = null;
    target.appBar = null;
    target.collapsingToolbar = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    mainBackButtonRef.setOnClickListener(null);
    mainBackButtonRef = null;
    profileNavRef.setOnClickListener(null);
    profileNavRef = null;
    searchMentorRef.setOnClickListener(null);
    searchMentorRef = null;
    viewAllRef.setOnClickListener(null);
    viewAllRef = null;
  }
}
