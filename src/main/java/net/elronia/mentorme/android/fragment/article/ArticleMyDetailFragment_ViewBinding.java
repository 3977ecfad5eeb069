/*
 * Binds the detail fragment's layout views to its fields and releases them again. The constructor
 * looks up each view id inside the source view and assigns the result to the matching field of the
 * target. ButterKnife's findRequiredViewAsType throws if an id is missing or the view has another
 * type, so the layout must contain all thirteen views. unbind nulls the same fields and drops the
 * target, and it may be called only once.
 */
package net.elronia.mentorme.android.fragment.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.java.WrapContentWebView;

public class ArticleMyDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ArticleMyDetailFragment target;

  public ArticleMyDetailFragment_ViewBinding(ArticleMyDetailFragment target, View source) {
    this.target = target;

    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", WrapContentWebView.class);
    target.editBTN = Utils.findRequiredViewAsType(source, R.id.editBTN, "field 'editBTN'", TextView.class);
    target.articlesIV = Utils.findRequiredViewAsType(source, R.id.articlesIV, "field 'articlesIV'", ImageView.class);
    target.authorCIV = Utils.findRequiredViewAsType(source, R.id.authorCIV, "field 'authorCIV'", ImageView.class);
    // The field name and the layout id differ here: commentTXT is filled from the commentCountTXT
    // view.
    target.commentTXT = Utils.findRequiredViewAsType(source, R.id.commentCountTXT, "field 'commentTXT'", TextView.class);
    target.authorTXT = Utils.findRequiredViewAsType(source, R.id.authorTXT, "field 'authorTXT'", TextView.class);
    target.likeCountTXT = Utils.findRequiredViewAsType(source, R.id.likeCountTXT, "field 'likeCountTXT'", TextView.class);
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.deleteBTN = Utils.findRequiredViewAsType(source, R.id.deleteBTN, "field 'deleteBTN'", TextView.class);
    target.statusTXT = Utils.findRequiredViewAsType(source, R.id.statusTXT, "field 'statusTXT'", TextView.class);
    target.articleDetailSRL = Utils.findRequiredViewAsType(source, R.id.articleDetailSRL, "field 'articleDetailSRL'", SwipeRefreshLayout.class);
    // Fetched as a plain View, so no type check is made for this one.
    target.activityBackBTN = Utils.findRequiredView(source, R.id.activityBackBTN, "field 'activityBackBTN'");
    target.activityTitleTXT = Utils.findRequiredViewAsType(source, R.id.activityTitleTXT, "field 'activityTitleTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleMyDetailFragment target = this.target;
    // A repeated unbind fails here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTXT = null;
    target.editBTN = null;
    target.articlesIV = null;
    target.authorCIV = null;
    target.commentTXT = null;
    target.authorTXT = null;
    target.likeCountTXT = null;
    target.titleTXT = null;
    target.deleteBTN = null;
    target.statusTXT = null;
    target.articleDetailSRL = null;
    target.activityBackBTN = null;
    target.activityTitleTXT = null;
  }
}
