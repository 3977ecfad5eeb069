/*
 * Attaches the views of one owned-blog row to a PublicBlogOwnedRecyclerViewAdapter.ViewHolder and
 * detaches them later. The constructor looks up each id in the row view and stores the result in
 * the matching holder field. unbind nulls the same ten fields so the holder drops its view
 * references. Construction must come before unbind, and unbind works once per binding.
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

public class PublicBlogOwnedRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicBlogOwnedRecyclerViewAdapter.ViewHolder target;

  public PublicBlogOwnedRecyclerViewAdapter$ViewHolder_ViewBinding(
      PublicBlogOwnedRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, when the row layout has no view with this id. The
    // AsType calls below also throw when the view is not of the given class, so renaming or
    // retyping a view in the layout fails here at bind time.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.blogIV = Utils.findRequiredViewAsType(source, R.id.blogIV, "field 'blogIV'", ImageView.class);
    target.likedBTN = Utils.findRequiredViewAsType(source, R.id.likedBTN, "field 'likedBTN'", LinearLayout.class);
    target.commentBTN = Utils.findRequiredViewAsType(source, R.id.commentBTN, "field 'commentBTN'", LinearLayout.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.likeCountTXT = Utils.findRequiredViewAsType(source, R.id.likeCountTXT, "field 'likeCountTXT'", TextView.class);
    target.commentCountTXT = Utils.findRequiredViewAsType(source, R.id.commentCountTXT, "field 'commentCountTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.starIV = Utils.findRequiredViewAsType(source, R.id.starIV, "field 'starIV'", LikeButton.class);
  }

  @Override
  public void unbind() {
    PublicBlogOwnedRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call stops at the check above and throws.
    this.target = null;

    target.adapterCON = null;
    target.blogIV = null;
    target.likedBTN = null;
    target.commentBTN = null;
    target.nameTXT = null;
    target.likeCountTXT = null;
    target.commentCountTXT = null;
    target.dateTXT = null;
    target.contentTXT = null;
    target.starIV = null;
  }
}
