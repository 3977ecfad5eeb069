/*
 * Binds the nine views of an article row to the ViewHolder's fields: the container, thumbnail,
 * author avatar, title, author name, like and comment counts, and their icons. Typed fields get a
 * checked cast, and the constructor fails if any id is missing from the layout. unbind releases
 * the views by nulling every field.
 */
package net.elronia.mentorme.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ArticlesRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticlesRecyclerViewAdapter.ViewHolder target;

  public ArticlesRecyclerViewAdapter$ViewHolder_ViewBinding(
      ArticlesRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // adapterCON stays a plain View since only its click and tag are used.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.articlesIV = Utils.findRequiredViewAsType(source, R.id.articlesIV, "field 'articlesIV'", ImageView.class);
    target.authorCIV = Utils.findRequiredViewAsType(source, R.id.authorCIV, "field 'authorCIV'", ImageView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.authorTXT = Utils.findRequiredViewAsType(source, R.id.authorTXT, "field 'authorTXT'", TextView.class);
    target.likeCountTXT = Utils.findRequiredViewAsType(source, R.id.likeCountTXT, "field 'likeCountTXT'", TextView.class);
    target.commentCountTXT = Utils.findRequiredViewAsType(source, R.id.commentCountTXT, "field 'commentCountTXT'", TextView.class);
    target.commentIV = Utils.findRequiredViewAsType(source, R.id.commentIV, "field 'commentIV'", ImageView.class);
    target.likeIV = Utils.findRequiredViewAsType(source, R.id.likeIV, "field 'likeIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local and the stored reference cleared first, so any later unbind
    // call sees null and throws instead of clearing twice.
    ArticlesRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.articlesIV = null;
    target.authorCIV = null;
    target.nameTXT = null;
    target.authorTXT = null;
    target.likeCountTXT = null;
    target.commentCountTXT = null;
    target.commentIV = null;
    target.likeIV = null;
  }
}
