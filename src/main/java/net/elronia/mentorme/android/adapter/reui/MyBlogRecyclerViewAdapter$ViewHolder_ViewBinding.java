/*
 * Binds the views of one blog-list row to the fields of MyBlogRecyclerViewAdapter.ViewHolder, and
 * later clears them. The constructor looks up each view by id inside the row's source view through
 * ButterKnife's Utils. Fields declared as ImageView or TextView are also checked against that
 * type. unbind sets every field back to null and may run once per binding, because a second call
 * throws.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MyBlogRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private MyBlogRecyclerViewAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a row layout without one of these ids fails here, and the quoted
   * field name in the message shows which one.
   */
  public MyBlogRecyclerViewAdapter$ViewHolder_ViewBinding(MyBlogRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // adapterCON, likeBTN, moreCON, commentBTN and viewBlogBTN are bound as plain View, while the
    // other fields are cast to the given class and fail on a type mismatch.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.moreBTN = Utils.findRequiredViewAsType(source, R.id.moreBTN, "field 'moreBTN'", ImageView.class);
    target.mentorIV = Utils.findRequiredViewAsType(source, R.id.mentorIV, "field 'mentorIV'", ImageView.class);
    target.mentorNameTXT = Utils.findRequiredViewAsType(source, R.id.mentorNameTXT, "field 'mentorNameTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.approveTXT = Utils.findRequiredViewAsType(source, R.id.approveTXT, "field 'approveTXT'", TextView.class);
    target.pendingTXT = Utils.findRequiredViewAsType(source, R.id.pendingTXT, "field 'pendingTXT'", TextView.class);
    target.declinedTXT = Utils.findRequiredViewAsType(source, R.id.declinedTXT, "field 'declinedTXT'", TextView.class);
    target.categoryTXT = Utils.findRequiredViewAsType(source, R.id.categoryTXT, "field 'categoryTXT'", TextView.class);
    target.blogTitleTXT = Utils.findRequiredViewAsType(source, R.id.blogTitleTXT, "field 'blogTitleTXT'", TextView.class);
    target.seeMoreBTN = Utils.findRequiredViewAsType(source, R.id.seeMoreBTN, "field 'seeMoreBTN'", TextView.class);
    target.blogIV = Utils.findRequiredViewAsType(source, R.id.blogIV, "field 'blogIV'", ImageView.class);
    target.likersTXT = Utils.findRequiredViewAsType(source, R.id.likersTXT, "field 'likersTXT'", TextView.class);
    target.commentsTXT = Utils.findRequiredViewAsType(source, R.id.commentsTXT, "field 'commentsTXT'", TextView.class);
    target.likeBTN = Utils.findRequiredView(source, R.id.likeBTN, "field 'likeBTN'");
    target.moreCON = Utils.findRequiredView(source, R.id.moreCON, "field 'moreCON'");
    target.commentBTN = Utils.findRequiredView(source, R.id.commentBTN, "field 'commentBTN'");
    target.likeActiveIV = Utils.findRequiredViewAsType(source, R.id.likeActiveIV, "field 'likeActiveIV'", ImageView.class);
    target.likeInactiveIV = Utils.findRequiredViewAsType(source, R.id.likeInactiveIV, "field 'likeInactiveIV'", ImageView.class);
    target.viewBlogBTN = Utils.findRequiredView(source, R.id.viewBlogBTN, "field 'viewBlogBTN'");
  }

  @Override
  public void unbind() {
    MyBlogRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind lands here, so each binding supports one unbind only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are emptied, so a repeat call fails at the
    // check above instead of running again.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; the holder must not
    // touch them after this.
    target.adapterCON = null;
    target.moreBTN = null;
    target.mentorIV = null;
    target.mentorNameTXT = null;
    target.dateTXT = null;
    target.approveTXT = null;
    target.pendingTXT = null;
    target.declinedTXT = null;
    target.categoryTXT = null;
    target.blogTitleTXT = null;
    target.seeMoreBTN = null;
    target.blogIV = null;
    target.likersTXT = null;
    target.commentsTXT = null;
    target.likeBTN = null;
    target.moreCON = null;
    target.commentBTN = null;
    target.likeActiveIV = null;
    target.likeInactiveIV = null;
    target.viewBlogBTN = null;
  }
}
