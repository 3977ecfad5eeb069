/*
 * Attaches the views of one public-blog row, including author avatar, name and specialty, to a
 * PublicBlogRecyclerViewAdapter.ViewHolder and detaches them later. The constructor looks up each
 * of the thirteen ids in the row view and stores the result in the matching holder field. unbind
 * nulls those same fields so the holder stops referencing the views. Construction must come first,
 * and unbind works once per binding.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.LikeButton;

import net.elronia.mentorme.R;

public class PublicBlogRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicBlogRecyclerViewAdapter.ViewHolder target;

  public PublicBlogRecyclerViewAdapter$ViewHolder_ViewBinding(
      PublicBlogRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, when the layout lacks this id. The AsType calls
    // also throw when the found view is not of the given class, so a layout edit that drops or
    // retypes a view fails here rather than at first use.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.blogIV = Utils.findRequiredViewAsType(source, R.id.blogIV, "field 'blogIV'", ImageView.class);
    target.authorCIV = Utils.findRequiredViewAsType(source, R.id.authorCIV, "field 'authorCIV'", ImageView.class);
    target.likedBTN = Utils.findRequiredViewAsType(source, R.id.likedBTN, "field 'likedBTN'", LinearLayout.class);
    target.commentBTN = Utils.findRequiredViewAsType(source, R.id.commentBTN, "field 'commentBTN'", LinearLayout.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.authorTXT = Utils.findRequiredViewAsType(source, R.id.authorTXT, "field 'authorTXT'", TextView.class);
    target.likeCountTXT = Utils.findRequiredViewAsType(source, R.id.likeCountTXT, "field 'likeCountTXT'", TextView.class);
    target.commentCountTXT = Utils.findRequiredViewAsType(source, R.id.commentCountTXT, "field 'commentCountTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.specialtyTXT = Utils.findRequiredViewAsType(source, R.id.specialtyTXT, "field 'specialtyTXT'", TextView.class);
    target.starIV = Utils.findRequiredViewAsType(source, R.id.starIV, "field 'starIV'", LikeButton.class);
  }

  @Override
  public void unbind() {
    PublicBlogRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind call reaches the check above and throws.
    this.target = null;

    target.adapterCON = null;
    target.blogIV = null;
    target.authorCIV = null;
    target.likedBTN = null;
    target.commentBTN = null;
    target.nameTXT = null;
    target.authorTXT = null;
    target.likeCountTXT = null;
    target.commentCountTXT = null;
    target.dateTXT = null;
    target.contentTXT = null;
    target.specialtyTXT = null;
    target.starIV = null;
  }
}
