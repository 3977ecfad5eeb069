/*
 * Connects an ArticleDetailFragment to the views of an inflated layout and later detaches it. The
 * constructor looks up each view in source by its id and writes it straight into the fragment's
 * fields, and unbind() reverses that by nulling the same fields, so those fields are usable only
 * between the two calls. Each instance serves one binding, since unbind() can succeed only once.
 */
package net.elronia.mentorme.android.fragment.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.LikeButton;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.java.WrapContentWebView;

public class ArticleDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and cleared by unbind(), so null here means
   * the bindings are already gone.
   */
  private ArticleDetailFragment target;

  /**
   * Butter Knife's findRequiredView throws IllegalStateException, naming the field in its message,
   * when source has no view with the id, and the AsType variant also throws when the view is not
   * of the given class; because the fields are set in order, a failure midway leaves the earlier
   * ones already assigned.
   */
  public ArticleDetailFragment_ViewBinding(ArticleDetailFragment target, View source) {
    this.target = target;

    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", WrapContentWebView.class);
    target.likeBTN = Utils.findRequiredView(source, R.id.likeBTN, "field 'likeBTN'");
    target.likedBTN = Utils.findRequiredView(source, R.id.likedBTN, "field 'likedBTN'");
    target.addCommentBTN = Utils.findRequiredView(source, R.id.addCommentBTN, "field 'addCommentBTN'");
    target.articlesIV = Utils.findRequiredViewAsType(source, R.id.articlesIV, "field 'articlesIV'", ImageView.class);
    target.overlayIV = Utils.findRequiredViewAsType(source, R.id.overlayIV, "field 'overlayIV'", ImageView.class);
    target.authorCIV = Utils.findRequiredViewAsType(source, R.id.authorCIV, "field 'authorCIV'", ImageView.class);
    target.authorTXT = Utils.findRequiredViewAsType(source, R.id.authorTXT, "field 'authorTXT'", TextView.class);
    target.commentIV = Utils.findRequiredViewAsType(source, R.id.commentIV, "field 'commentIV'", ImageView.class);
    target.starIV = Utils.findRequiredViewAsType(source, R.id.starIV, "field 'starIV'", LikeButton.class);
    // The field commentTXT takes the view whose id is commentCountTXT, so the field and id names
    // do not have to match.
    target.commentTXT = Utils.findRequiredViewAsType(source, R.id.commentCountTXT, "field 'commentTXT'", TextView.class);
    target.likeCountTXT = Utils.findRequiredViewAsType(source, R.id.likeCountTXT, "field 'likeCountTXT'", TextView.class);
    target.likeTXT = Utils.findRequiredViewAsType(source, R.id.likeTXT, "field 'likeTXT'", TextView.class);
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.blogTitleTXT = Utils.findRequiredViewAsType(source, R.id.blogTitleTXT, "field 'blogTitleTXT'", TextView.class);
    target.articleDetailSRL = Utils.findRequiredViewAsType(source, R.id.articleDetailSRL, "field 'articleDetailSRL'", SwipeRefreshLayout.class);
    target.activityBackBTN = Utils.findRequiredView(source, R.id.activityBackBTN, "field 'activityBackBTN'");
    target.activityTitleTXT = Utils.findRequiredViewAsType(source, R.id.activityTitleTXT, "field 'activityTitleTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailFragment target = this.target;
    // A second unbind() throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTXT = null;
    target.likeBTN = null;
    target.likedBTN = null;
    target.addCommentBTN = null;
    target.articlesIV = null;
    target.overlayIV = null;
    target.authorCIV = null;
    target.authorTXT = null;
    target.commentIV = null;
    target.starIV = null;
    target.commentTXT = null;
    target.likeCountTXT = null;
    target.likeTXT = null;
    target.titleTXT = null;
    target.blogTitleTXT = null;
    target.articleDetailSRL = null;
    target.activityBackBTN = null;
    target.activityTitleTXT = null;
  }
}
