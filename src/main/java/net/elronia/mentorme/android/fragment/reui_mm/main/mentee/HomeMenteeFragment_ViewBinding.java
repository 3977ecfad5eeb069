/*
 * Connects HomeMenteeFragment's annotated fields to views in its layout and sends taps on the
 * search button to onSearch. Each lookup fails at once if the id is absent or, for typed fields,
 * if the view has another type. unbind nulls every field and throws if run twice, because the
 * first call clears target.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import net.elronia.mentorme.R;

public class HomeMenteeFragment_ViewBinding implements Unbinder {
  private HomeMenteeFragment target;

  /**
   * Keeps the search button so that unbind can remove its click listener after the fragment's own
   * field has been nulled.
   */
  private View view7f090258;

  @UiThread
  public HomeMenteeFragment_ViewBinding(final HomeMenteeFragment target, View source) {
    this.target = target;

    View view;
    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.publicBlogBTN = Utils.findRequiredView(source, R.id.publicBlogBTN, "field 'publicBlogBTN'");
    target.messagesBTN = Utils.findRequiredView(source, R.id.messagesBTN, "field 'messagesBTN'");
    target.resourcesBTN = Utils.findRequiredView(source, R.id.resourcesBTN, "field 'resourcesBTN'");
    target.eventsBTN = Utils.findRequiredView(source, R.id.eventsBTN, "field 'eventsBTN'");
    target.settingsBTN = Utils.findRequiredView(source, R.id.settingsBTN, "field 'settingsBTN'");
    target.noMentorCON = Utils.findRequiredView(source, R.id.noMentorCON, "field 'noMentorCON'");
    view = Utils.findRequiredView(source, R.id.searchMentorBTN, "field 'searchMentorBTN' and method 'onSearch'");
    target.searchMentorBTN = view;
    view7f090258 = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so a fast double tap does not run onSearch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearch();
      }
    });
    target.mentorshipRV = Utils.findRequiredViewAsType(source, R.id.mentorshipRV, "field 'mentorshipRV'", RecyclerView.class);
    target.homeSRL = Utils.findRequiredViewAsType(source, R.id.homeSRL, "field 'homeSRL'", SwipeRefreshLayout.class);
    target.announcementDSV = Utils.findRequiredViewAsType(source, R.id.announcementDSV, "field 'announcementDSV'", DiscreteScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenteeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollSV = null;
    target.progressBar = null;
    target.publicBlogBTN = null;
    target.messagesBTN = null;
    target.resourcesBTN = null;
    target.eventsBTN = null;
    target.settingsBTN = null;
    target.noMentorCON = null;
    target.searchMentorBTN = null;
    target.mentorshipRV = null;
    target.homeSRL = null;
    target.announcementDSV = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
