/*
 * Connects the views of the create-article layout to the @BindView fields of ArticleCreateFragment
 * and clears them again on unbind. The constructor looks up each id in the given root view and
 * assigns the result directly to the fragment's package-visible fields.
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

public class ArticleCreateFragment_ViewBinding implements Unbinder {
  private ArticleCreateFragment target;

  public ArticleCreateFragment_ViewBinding(ArticleCreateFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, and the typed variants also
    // check the view's class, so a layout that lacks one of these ids fails here instead of later.
    target.uploadPhotoBTN = Utils.findRequiredView(source, R.id.uploadPhotoBTN, "field 'uploadPhotoBTN'");
    target.uploadVideoBTN = Utils.findRequiredView(source, R.id.uploadVideoBTN, "field 'uploadVideoBTN'");
    target.articleTitleET = Utils.findRequiredViewAsType(source, R.id.articleTitleET, "field 'articleTitleET'", EditText.class);
    target.tagsET = Utils.findRequiredViewAsType(source, R.id.tagsET, "field 'tagsET'", EditText.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    target.publishBTN = Utils.findRequiredView(source, R.id.publishBTN, "field 'publishBTN'");
    // The field articleIV is bound to the id articlesIV, so a rename on either side must keep this
    // pairing.
    target.articleIV = Utils.findRequiredViewAsType(source, R.id.articlesIV, "field 'articleIV'", ResizableImageView.class);
    target.categoryBTN = Utils.findRequiredViewAsType(source, R.id.categoryBTN, "field 'categoryBTN'", LinearLayout.class);
    target.categoryTXT = Utils.findRequiredViewAsType(source, R.id.categoryTXT, "field 'categoryTXT'", TextView.class);
    target.categoryShowTXT = Utils.findRequiredViewAsType(source, R.id.categoryShowTXT, "field 'categoryShowTXT'", TextView.class);
    target.activityBackBTN = Utils.findRequiredView(source, R.id.activityBackBTN, "field 'activityBackBTN'");
    target.activityTitleTXT = Utils.findRequiredViewAsType(source, R.id.activityTitleTXT, "field 'activityTitleTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleCreateFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of doing
    // nothing, and drops this binder's reference to the fragment.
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
    target.categoryShowTXT = null;
    target.activityBackBTN = null;
    target.activityTitleTXT = null;
  }
}
