/*
 * Attaches an ArticleEditFragment to the views of an inflated layout and detaches it again: the
 * constructor fills the fragment's fields by id, and unbind() nulls the same fields and the stored
 * target, so the views are usable only between these two calls.
 */
package net.elronia.mentorme.android.fragment.article;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.widget.ResizableImageView;

public class ArticleEditFragment_ViewBinding implements Unbinder {
  private ArticleEditFragment target;

  /**
   * If an id is absent, or a typed lookup finds a view of another class, Butter Knife throws
   * IllegalStateException naming the field, leaving any earlier fields already set.
   */
  public ArticleEditFragment_ViewBinding(ArticleEditFragment target, View source) {
    this.target = target;

    target.uploadPhotoBTN = Utils.findRequiredView(source, R.id.uploadPhotoBTN, "field 'uploadPhotoBTN'");
    target.uploadVideoBTN = Utils.findRequiredView(source, R.id.uploadVideoBTN, "field 'uploadVideoBTN'");
    target.articleTitleET = Utils.findRequiredViewAsType(source, R.id.articleTitleET, "field 'articleTitleET'", EditText.class);
    target.tagsET = Utils.findRequiredViewAsType(source, R.id.tagsET, "field 'tagsET'", EditText.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    target.publishBTN = Utils.findRequiredView(source, R.id.publishBTN, "field 'publishBTN'");
    // articleIV takes the view with id articlesIV; the field and id names differ.
    target.articleIV = Utils.findRequiredViewAsType(source, R.id.articlesIV, "field 'articleIV'", ResizableImageView.class);
    target.categoryBTN = Utils.findRequiredViewAsType(source, R.id.categoryBTN, "field 'categoryBTN'", LinearLayout.class);
    target.categoryTXT = Utils.findRequiredViewAsType(source, R.id.categoryTXT, "field 'categoryTXT'", TextView.class);
    target.activityBackBTN = Utils.findRequiredView(source, R.id.activityBackBTN, "field 'activityBackBTN'");
    target.activityTitleTXT = Utils.findRequiredViewAsType(source, R.id.activityTitleTXT, "field 'activityTitleTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally first so its fields can still be cleared after this.target is
    // nulled.
    ArticleEditFragment target = this.target;
    // Calling unbind() twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadPhotoBTN = null;
    target.uploadVideoBTN = null;
    target.articleTitleET = null;
    target.tagsET = null;
    target.contentET = null;
    target.publishBTN = null;
    target.articleIV = null;
    target.categoryBTN = null;
    target.categoryTXT = null;
    target.activityBackBTN = null;
    target.activityTitleTXT = null;
  }
}
