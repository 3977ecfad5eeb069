/*
 * Connects the seven views that ArticleCommentDialog uses to its fields, and nulls them again on
 * unbind. Each lookup goes by layout id and throws if that id is missing from source. The typed
 * lookups also check the view's class. unbind may run only once: a second call throws because
 * target has already been cleared.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class ArticleCommentDialog_ViewBinding implements Unbinder {
  private ArticleCommentDialog target;

  @UiThread
  public ArticleCommentDialog_ViewBinding(ArticleCommentDialog target, View source) {
    // The target is kept so that unbind can clear exactly these fields later.
    this.target = target;

    // Fails with the quoted field name if the layout has no commentRV or that view is not a
    // RecyclerView.
    target.commentRV = Utils.findRequiredViewAsType(source, R.id.commentRV, "field 'commentRV'", RecyclerView.class);
    target.mainBackButtonBTN = Utils.findRequiredView(source, R.id.mainBackButtonBTN, "field 'mainBackButtonBTN'");
    target.messageET = Utils.findRequiredViewAsType(source, R.id.messageET, "field 'messageET'", EditText.class);
    target.sendBTN = Utils.findRequiredView(source, R.id.sendBTN, "field 'sendBTN'");
    target.commentSRL = Utils.findRequiredViewAsType(source, R.id.commentSRL, "field 'commentSRL'", SwipeRefreshLayout.class);
    target.commentPlaceholderCON = Utils.findRequiredView(source, R.id.commentPlaceholderCON, "field 'commentPlaceholderCON'");
    target.feedCommentSV = Utils.findRequiredViewAsType(source, R.id.feedCommentSV, "field 'feedCommentSV'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that a repeated call stops at the null check above.
    this.target = null;

    target.commentRV = null;
    target.mainBackButtonBTN = null;
    target.messageET = null;
    target.sendBTN = null;
    target.commentSRL = null;
    target.commentPlaceholderCON = null;
    target.feedCommentSV = null;
  }
}
