/*
 * Binds the mentee profile layout to the fragment: the constructor finds each view by id in
 * source, casts it where a type is declared, assigns it to the fragment's package-private field,
 * and attaches debouncing click listeners to four views that call the fragment's handlers. unbind
 * reverses this by nulling every bound field and removing those listeners, and it may run only
 * once. A missing id makes the constructor throw, so the layout must contain every listed view.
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

/**
 * One instance binds one fragment to one view; target doubles as the flag that says whether unbind
 * has run.
 */
public class MenteeProfile2Fragment_ViewBinding implements Unbinder
{
  private MenteeProfile2Fragment target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View mainBackButtonBTNView;
  private View profileNavIMGView;
  private View searchMentorBTNView;
  private View viewAllBTNView;

  public MenteeProfile2Fragment_ViewBinding(MenteeProfile2Fragment target, View source)
  {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, with the description string naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN' and method 'mainBackButtonBTNClicked'");
    target.mainBackButtonBTN = Utils.castView(view, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN'", ImageView.class);
    mainBackButtonBTNView = view;
    // The debouncing listener guards against rapid repeat clicks before forwarding to the fragment
    // method.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.mainBackButtonBTNClicked();
      }
    });
    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
    // The field name and the layout id differ here: notificationRV is bound to notificationsRV.
    target.notificationRV = Utils.findRequiredViewAsType(source, R.id.notificationsRV, "field 'notificationRV'", RecyclerView.class);
    target.mentorshipRV = Utils.findRequiredViewAsType(source, R.id.mentorshipRV, "field 'mentorshipRV'", RecyclerView.class);
    target.profileSRL = Utils.findRequiredViewAsType(source, R.id.profileSRL, "field 'profileSRL'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.profileNavIMG, "field 'profileNavIMG' and method 'profileNavIMGClicked'");
    target.profileNavIMG = Utils.castView(view, R.id.profileNavIMG, "field 'profileNavIMG'", ImageView.class);
    profileNavIMGView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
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
    // Bound as a plain View, so no cast is needed.
    target.noMentorCON = Utils.findRequiredView(source, R.id.noMentorCON, "field 'noMentorCON'");
    view = Utils.findRequiredView(source, R.id.searchMentorBTN, "field 'searchMentorBTN' and method 'onSearch'");
    target.searchMentorBTN = view;
    searchMentorBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onSearch();
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // viewAllBTN has a click handler but no field, so only the listener view is kept.
    view = Utils.findRequiredView(source, R.id.viewAllBTN, "method 'viewAllBTN'");
    viewAllBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.viewAllBTN();
      }
    });
  }

  @Override
  public void unbind()
  {
    MenteeProfile2Fragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a destroyed layout.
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
    target.appBar = null;
    target.collapsingToolbar = null;

    // Listeners are removed so the views no longer call back into the fragment.
    mainBackButtonBTNView.setOnClickListener(null);
    mainBackButtonBTNView = null;
    profileNavIMGView.setOnClickListener(null);
    profileNavIMGView = null;
    searchMentorBTNView.setOnClickListener(null);
    searchMentorBTNView = null;
    viewAllBTNView.setOnClickListener(null);
    viewAllBTNView = null;
  }
}
