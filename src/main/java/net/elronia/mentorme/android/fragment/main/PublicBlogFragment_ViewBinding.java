/*
 * Binds the ten @BindView fields of a PublicBlogFragment to views found by id under a root view,
 * and clears them all again on unbind. Each lookup uses findRequiredViewAsType, which rejects a
 * missing view or one of the wrong class and names the quoted field in its error.
 */
package net.elronia.mentorme.android.fragment.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class PublicBlogFragment_ViewBinding implements Unbinder {
  private PublicBlogFragment target;

  /**
   * Every id must exist in the view tree passed as source. A layout lacking one of these ids fails
   * here, before onViewReady can use the fields.
   */
  public PublicBlogFragment_ViewBinding(PublicBlogFragment target, View source) {
    this.target = target;

    target.publicBlogRV = Utils.findRequiredViewAsType(source, R.id.publicBlogRV, "field 'publicBlogRV'", RecyclerView.class);
    target.topicsBTN = Utils.findRequiredViewAsType(source, R.id.topicsBTN, "field 'topicsBTN'", LinearLayout.class);
    target.articleLL = Utils.findRequiredViewAsType(source, R.id.articleLL, "field 'articleLL'", LinearLayout.class);
    target.publicBlogSRL = Utils.findRequiredViewAsType(source, R.id.publicBlogSRL, "field 'publicBlogSRL'", SwipeRefreshLayout.class);
    target.sortBySPR = Utils.findRequiredViewAsType(source, R.id.sortBySPR, "field 'sortBySPR'", Spinner.class);
    target.orderBySPR = Utils.findRequiredViewAsType(source, R.id.orderBySPR, "field 'orderBySPR'", Spinner.class);
    target.topicTXT = Utils.findRequiredViewAsType(source, R.id.topicTXT, "field 'topicTXT'", TextView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.searchBTN = Utils.findRequiredViewAsType(source, R.id.searchBTN, "field 'searchBTN'", ImageView.class);
    target.clearBTN = Utils.findRequiredViewAsType(source, R.id.clearBTN, "field 'clearBTN'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublicBlogFragment target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree. Any later use of
    // these fields before a new binding throws NullPointerException.
    target.publicBlogRV = null;
    target.topicsBTN = null;
    target.articleLL = null;
    target.publicBlogSRL = null;
    target.sortBySPR = null;
    target.orderBySPR = null;
    target.topicTXT = null;
    target.searchET = null;
    target.searchBTN = null;
    target.clearBTN = null;
  }
}
