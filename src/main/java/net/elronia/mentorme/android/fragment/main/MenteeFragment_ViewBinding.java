/*
 * Binds the mentee home fragment's views. The constructor looks up each id in the given root view
 * and stores the widget in the fragment's matching field, and unbind clears every field and the
 * stored target again. The fragment's lists, refresh layout, slider and spinner can be used only
 * after construction and before unbind, and a binding can be unbound only once.
 */
package net.elronia.mentorme.android.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;

import net.elronia.mentorme.R;

public class MenteeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MenteeFragment target;

  @UiThread
  public MenteeFragment_ViewBinding(MenteeFragment target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the layout, and the typed form also
    // checks the widget class; for example, articlesRV must be a RecyclerView.
    target.articlesRV = Utils.findRequiredViewAsType(source, R.id.articlesRV, "field 'articlesRV'", RecyclerView.class);
    target.menteesRV = Utils.findRequiredViewAsType(source, R.id.menteesRV, "field 'menteesRV'", RecyclerView.class);
    target.gcRV = Utils.findRequiredViewAsType(source, R.id.gcRV, "field 'gcRV'", RecyclerView.class);
    target.menteeSRL = Utils.findRequiredViewAsType(source, R.id.menteeSRL, "field 'menteeSRL'", SwipeRefreshLayout.class);
    // The field mentorshipLL is bound to the layout id mentoshipLL, so renaming either one means
    // updating this lookup to match.
    target.mentorshipLL = Utils.findRequiredViewAsType(source, R.id.mentoshipLL, "field 'mentorshipLL'", LinearLayout.class);
    target.searchBTN = Utils.findRequiredViewAsType(source, R.id.searchBTN, "field 'searchBTN'", TextView.class);
    target.viewPublicBlog = Utils.findRequiredViewAsType(source, R.id.viewPublicBlog, "field 'viewPublicBlog'", TextView.class);
    target.viewGC = Utils.findRequiredViewAsType(source, R.id.viewGroupchats, "field 'viewGC'", TextView.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sliderLayout, "field 'sliderLayout'", SliderLayout.class);
    target.articleLL = Utils.findRequiredViewAsType(source, R.id.articleLL, "field 'articleLL'", LinearLayout.class);
    target.groupChatLL = Utils.findRequiredViewAsType(source, R.id.groupChatLL, "field 'groupChatLL'", LinearLayout.class);
    target.progressPB = Utils.findRequiredViewAsType(source, R.id.progressPB, "field 'progressPB'", ProgressBar.class);
    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenteeFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields set in the constructor are nulled, so the fragment keeps no reference to
    // these views after unbind.
    target.articlesRV = null;
    target.menteesRV = null;
    target.gcRV = null;
    target.menteeSRL = null;
    target.mentorshipLL = null;
    target.searchBTN = null;
    target.viewPublicBlog = null;
    target.viewGC = null;
    target.sliderLayout = null;
    target.articleLL = null;
    target.groupChatLL = null;
    target.progressPB = null;
    target.scrollSV = null;
  }
}
