/*
 * Binds MyArticleFragment's eight layout views to its fields and clears them again. The
 * constructor looks up each id in the source view. findRequiredViewAsType throws if a view is
 * missing or has another type, so binding fails early instead of leaving a field null. unbind
 * nulls every bound field so the fragment keeps no references to these views, and it may run only
 * once.
 */
package net.elronia.mentorme.android.fragment.article;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MyArticleFragment_ViewBinding implements Unbinder {
  private MyArticleFragment target;

  public MyArticleFragment_ViewBinding(MyArticleFragment target, View source) {
    this.target = target;

    target.publicBlogRV = Utils.findRequiredViewAsType(source, R.id.publicBlogRV, "field 'publicBlogRV'", RecyclerView.class);
    target.topicsBTN = Utils.findRequiredViewAsType(source, R.id.topicsBTN, "field 'topicsBTN'", LinearLayout.class);
    target.publicBlogSRL = Utils.findRequiredViewAsType(source, R.id.publicBlogSRL, "field 'publicBlogSRL'", SwipeRefreshLayout.class);
    target.sortBySPR = Utils.findRequiredViewAsType(source, R.id.sortBySPR, "field 'sortBySPR'", Spinner.class);
    target.orderBySPR = Utils.findRequiredViewAsType(source, R.id.orderBySPR, "field 'orderBySPR'", Spinner.class);
    target.topicTXT = Utils.findRequiredViewAsType(source, R.id.topicTXT, "field 'topicTXT'", TextView.class);
    // Fetched as a plain View with no type check, since the fragment only attaches a click
    // listener to it.
    target.activityBackBTN = Utils.findRequiredView(source, R.id.activityBackBTN, "field 'activityBackBTN'");
    target.activityTitleTXT = Utils.findRequiredViewAsType(source, R.id.activityTitleTXT, "field 'activityTitleTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    MyArticleFragment target = this.target;
    // A second call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicBlogRV = null;
    target.topicsBTN = null;
    target.publicBlogSRL = null;
    target.sortBySPR = null;
    target.orderBySPR = null;
    target.topicTXT = null;
    target.activityBackBTN = null;
    target.activityTitleTXT = null;
  }
}
