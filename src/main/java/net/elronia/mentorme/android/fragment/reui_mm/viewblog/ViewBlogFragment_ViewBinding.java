/*
 * Fills ViewBlogFragment's view fields from an inflated layout and hooks five of those views to
 * the fragment's click handlers. unbind undoes both. The constructor looks up each id under
 * source. Clickable views are found once, cast for their field, kept in a field of this class, and
 * given a listener. unbind can succeed once; a second call throws IllegalStateException.
 */
package net.elronia.mentorme.android.fragment.reui_mm.viewblog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ViewBlogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private ViewBlogFragment target;

  /**
   * These five references are kept only so unbind can detach the listeners they hold.
   */
  private View mainBackButtonBTNClickView;

  private View moreBTNClickView;

  private View blogIVClickView;

  private View likersTXTClickView;

  private View sendBTNClickView;

  public ViewBlogFragment_ViewBinding(final ViewBlogFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error Butterknife raises when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN' and method 'mainBackButtonBTNClicked'");
    target.mainBackButtonBTN = Utils.castView(view, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN'", ImageView.class);
    mainBackButtonBTNClickView = view;
    // The debouncing listener filters rapid repeat clicks and forwards to the fragment's handler;
    // each anonymous listener keeps the final target it captured.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainBackButtonBTNClicked();
      }
    });
    target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
    target.blogSRL = Utils.findRequiredViewAsType(source, R.id.blogSRL, "field 'blogSRL'", SwipeRefreshLayout.class);
    // mainLayout, progressBar and moreCON are declared as plain View in the fragment, so they are
    // looked up without a type check.
    target.mainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.moreCON = Utils.findRequiredView(source, R.id.moreCON, "field 'moreCON'");
    // Same pattern for every clicked view: find once, cast for the field, keep the view, then
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.moreBTN, "field 'moreBTN' and method 'moreBTNClicked'");
    target.moreBTN = Utils.castView(view, R.id.moreBTN, "field 'moreBTN'", ImageView.class);
    moreBTNClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreBTNClicked();
      }
    });
    target.mentorIV = Utils.findRequiredViewAsType(source, R.id.mentorIV, "field 'mentorIV'", ImageView.class);
    target.mentorNameTXT = Utils.findRequiredViewAsType(source, R.id.mentorNameTXT, "field 'mentorNameTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.approveTXT = Utils.findRequiredViewAsType(source, R.id.approveTXT, "field 'approveTXT'", TextView.class);
    target.pendingTXT = Utils.findRequiredViewAsType(source, R.id.pendingTXT, "field 'pendingTXT'", TextView.class);
    target.categoryTXT = Utils.findRequiredViewAsType(source, R.id.categoryTXT, "field 'categoryTXT'", TextView.class);
    target.blogTitleTXT = Utils.findRequiredViewAsType(source, R.id.blogTitleTXT, "field 'blogTitleTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blogIV, "field 'blogIV' and method 'blogIVClicked'");
    target.blogIV = Utils.castView(view, R.id.blogIV, "field 'blogIV'", ImageView.class);
    blogIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blogIVClicked();
      }
    });
    // Bound for clicks because likersTXTClicked opens the reactions dialog.
    view = Utils.findRequiredView(source, R.id.likersTXT, "field 'likersTXT' and method 'likersTXTClicked'");
    target.likersTXT = Utils.castView(view, R.id.likersTXT, "field 'likersTXT'", TextView.class);
    likersTXTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likersTXTClicked();
      }
    });
    target.commentsTXT = Utils.findRequiredViewAsType(source, R.id.commentsTXT, "field 'commentsTXT'", TextView.class);
    target.commentsRV = Utils.findRequiredViewAsType(source, R.id.commentsRV, "field 'commentsRV'", RecyclerView.class);
    target.commentET = Utils.findRequiredViewAsType(source, R.id.commentET, "field 'commentET'", EditText.class);
    // Clicks here reach sendBTNClicked, which either creates or edits a comment.
    view = Utils.findRequiredView(source, R.id.sendBTN, "field 'sendBTN' and method 'sendBTNClicked'");
    target.sendBTN = Utils.castView(view, R.id.sendBTN, "field 'sendBTN'", ImageView.class);
    sendBTNClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBTNClicked();
      }
    });
    target.loadMorePB = Utils.findRequiredViewAsType(source, R.id.loadMorePB, "field 'loadMorePB'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewBlogFragment target = this.target;
    // Reading and nulling target first makes a second unbind fail here, before any fields are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the fragment no longer holds the views from this layout.
    target.mainBackButtonBTN = null;
    target.mainTitleTXT = null;
    target.blogSRL = null;
    target.mainLayout = null;
    target.scrollSV = null;
    target.progressBar = null;
    target.moreCON = null;
    target.moreBTN = null;
    target.mentorIV = null;
    target.mentorNameTXT = null;
    target.dateTXT = null;
    target.approveTXT = null;
    target.pendingTXT = null;
    target.categoryTXT = null;
    target.blogTitleTXT = null;
    target.contentTXT = null;
    target.blogIV = null;
    target.likersTXT = null;
    target.commentsTXT = null;
    target.commentsRV = null;
    target.commentET = null;
    target.sendBTN = null;
    target.loadMorePB = null;

    // Removing the listeners drops their captured reference to the fragment; nulling the fields
    // then releases the views from this object.
    mainBackButtonBTNClickView.setOnClickListener(null);
    mainBackButtonBTNClickView = null;
    moreBTNClickView.setOnClickListener(null);
    moreBTNClickView = null;
    blogIVClickView.setOnClickListener(null);
    blogIVClickView = null;
    likersTXTClickView.setOnClickListener(null);
    likersTXTClickView = null;
    sendBTNClickView.setOnClickListener(null);
    sendBTNClickView = null;
  }
}
