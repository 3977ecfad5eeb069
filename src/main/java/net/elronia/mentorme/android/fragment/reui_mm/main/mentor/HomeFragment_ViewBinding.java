/*
 * Fills HomeFragment's view fields from the inflated layout and empties them again. The
 * constructor looks up each view by id and fails at once if any is missing. unbind nulls the same
 * fields and drops the target, so the fragment stops holding views of a torn-down layout. The
 * binding is made once after inflation and unbound once; a second unbind throws.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import net.elronia.mentorme.R;

/**
 * Binds the views of HomeFragment; the shortcut buttons get their touch listeners from the
 * fragment itself.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The lookups touch views, so the binding must be created on the main thread.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    // These fields are typed as plain View, so only their presence is checked, not their class.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.myBlogBTN = Utils.findRequiredView(source, R.id.myBlogBTN, "field 'myBlogBTN'");
    target.publicBlogBTN = Utils.findRequiredView(source, R.id.publicBlogBTN, "field 'publicBlogBTN'");
    target.messagesBTN = Utils.findRequiredView(source, R.id.messagesBTN, "field 'messagesBTN'");
    target.resourcesBTN = Utils.findRequiredView(source, R.id.resourcesBTN, "field 'resourcesBTN'");
    target.eventsBTN = Utils.findRequiredView(source, R.id.eventsBTN, "field 'eventsBTN'");
    target.settingsBTN = Utils.findRequiredView(source, R.id.settingsBTN, "field 'settingsBTN'");
    target.announcementDSV = Utils.findRequiredViewAsType(source, R.id.announcementDSV, "field 'announcementDSV'", DiscreteScrollView.class);
    target.mentorshipRV = Utils.findRequiredViewAsType(source, R.id.mentorshipRV, "field 'mentorshipRV'", RecyclerView.class);
    target.noMentorCON = Utils.findRequiredView(source, R.id.noMentorCON, "field 'noMentorCON'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollSV = null;
    target.progressBar = null;
    target.myBlogBTN = null;
    target.publicBlogBTN = null;
    target.messagesBTN = null;
    target.resourcesBTN = null;
    target.eventsBTN = null;
    target.settingsBTN = null;
    target.announcementDSV = null;
    target.mentorshipRV = null;
    target.noMentorCON = null;
  }
}
