/*
 * Binds the search screen's views to the fragment's fields and routes the clear and search buttons
 * to setClearBTN and setSearchBTN. It keeps those two button views so unbind can detach their
 * listeners as well as null the fields. Like the other bindings, it may be unbound only once.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.elronia.mentorme.R;

public class PublicBlog2MenteeFragment_ViewBinding implements Unbinder {
  private PublicBlog2MenteeFragment target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View clearBTNView;
  private View searchBTNView;

  public PublicBlog2MenteeFragment_ViewBinding(PublicBlog2MenteeFragment target, View source) {
    this.target = target;

    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    target.myBlogRV = Utils.findRequiredViewAsType(source, R.id.myBlogRV, "field 'myBlogRV'", RecyclerView.class);
    target.blogSRL = Utils.findRequiredViewAsType(source, R.id.blogSRL, "field 'blogSRL'", SwipeRefreshLayout.class);
    target.loadMorePB = Utils.findRequiredView(source, R.id.loadMorePB, "field 'loadMorePB'");
    target.shimmerFL = Utils.findRequiredViewAsType(source, R.id.shimmerFL, "field 'shimmerFL'", ShimmerFrameLayout.class);
    target.myBlogPlaceholder = Utils.findRequiredViewAsType(source, R.id.myBlogPlaceholder, "field 'myBlogPlaceholder'", TextView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    View view;
    // clearBTN is both a field and a click target. It is found once as a plain View, then cast for
    // the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.clearBTN, "field 'clearBTN' and method 'setClearBTN'");
    target.clearBTN = Utils.castView(view, R.id.clearBTN, "field 'clearBTN'", ImageView.class);
    clearBTNView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap runs setClearBTN
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClearBTN();
      }
    });
    // searchBTN has no matching field. Only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.searchBTN, "method 'setSearchBTN'");
    searchBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSearchBTN();
      }
    });
  }

  @Override
  public void unbind() {
    PublicBlog2MenteeFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollSV = null;
    target.myBlogRV = null;
    target.blogSRL = null;
    target.loadMorePB = null;
    target.shimmerFL = null;
    target.myBlogPlaceholder = null;
    target.searchET = null;
    target.clearBTN = null;

    // Detaching the listeners stops the button views from keeping the fragment reachable after
    // unbind.
    clearBTNView.setOnClickListener(null);
    clearBTNView = null;
    searchBTNView.setOnClickListener(null);
    searchBTNView = null;
  }
}
