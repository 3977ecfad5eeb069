/*
 * Fills each of the fragment's view fields from the view with the matching id under the given
 * root, and nulls them all again on unbind. The lookups throw if an id is missing or a view has
 * the wrong type, so the layout must contain all fifteen views. Field names and ids do not always
 * match: viewGC is read from viewGroupChats, and mentorshipLL from mentoshipLL.
 */
package net.elronia.mentorme.android.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;

import net.elronia.mentorme.R;

public class MentorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a second call.
   */
  private MentorFragment target;

  public MentorFragment_ViewBinding(MentorFragment target, View source) {
    this.target = target;

    target.articlesRV = Utils.findRequiredViewAsType(source, R.id.articlesRV, "field 'articlesRV'", RecyclerView.class);
    target.menteesRV = Utils.findRequiredViewAsType(source, R.id.menteesRV, "field 'menteesRV'", RecyclerView.class);
    target.gcRV = Utils.findRequiredViewAsType(source, R.id.gcRV, "field 'gcRV'", RecyclerView.class);
    // These two are bound as plain View, so only their ids have to match.
    target.createArticleBTN = Utils.findRequiredView(source, R.id.createArticleBTN, "field 'createArticleBTN'");
    target.createBTN = Utils.findRequiredView(source, R.id.createBTN, "field 'createBTN'");
    target.createGCBTN = Utils.findRequiredViewAsType(source, R.id.createGCBTN, "field 'createGCBTN'", TextView.class);
    target.viewArticles = Utils.findRequiredViewAsType(source, R.id.viewArticles, "field 'viewArticles'", TextView.class);
    target.viewGC = Utils.findRequiredViewAsType(source, R.id.viewGroupChats, "field 'viewGC'", TextView.class);
    target.mentorSRL = Utils.findRequiredViewAsType(source, R.id.mentorSRL, "field 'mentorSRL'", SwipeRefreshLayout.class);
    target.nestedSV = Utils.findRequiredViewAsType(source, R.id.nestedSV, "field 'nestedSV'", NestedScrollView.class);
    target.mentorshipLL = Utils.findRequiredViewAsType(source, R.id.mentoshipLL, "field 'mentorshipLL'", LinearLayout.class);
    target.articleLL = Utils.findRequiredViewAsType(source, R.id.articleLL, "field 'articleLL'", LinearLayout.class);
    target.groupChatLL = Utils.findRequiredViewAsType(source, R.id.groupChatLL, "field 'groupChatLL'", LinearLayout.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sliderLayout, "field 'sliderLayout'", SliderLayout.class);
    target.progressPB = Utils.findRequiredViewAsType(source, R.id.progressPB, "field 'progressPB'", ProgressBar.class);
  }

  /**
   * A second call throws IllegalStateException. The first call clears the target reference and
   * then every bound field, so neither the binding nor the fragment keeps holding the views.
   */
  @Override
  public void unbind() {
    MentorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articlesRV = null;
    target.menteesRV = null;
    target.gcRV = null;
    target.createArticleBTN = null;
    target.createBTN = null;
    target.createGCBTN = null;
    target.viewArticles = null;
    target.viewGC = null;
    target.mentorSRL = null;
    target.nestedSV = null;
    target.mentorshipLL = null;
    target.articleLL = null;
    target.groupChatLL = null;
    target.sliderLayout = null;
    target.progressPB = null;
  }
}
