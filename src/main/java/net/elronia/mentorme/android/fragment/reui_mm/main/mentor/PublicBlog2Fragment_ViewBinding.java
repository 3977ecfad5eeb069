/*
 * Connects PublicBlog2Fragment's view fields and its clear and search buttons to views under an
 * inflated layout, and undoes this in unbind. The constructor looks up each id under source and
 * throws when one is missing or has the wrong type. unbind clears every field and listener it set,
 * and it can run only once.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.elronia.mentorme.R;

public class PublicBlog2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which makes any later unbind call throw.
   */
  private PublicBlog2Fragment target;

  /**
   * Kept so unbind can remove the click listener. The search button has no field in the fragment,
   * so this is its only reference.
   */
  private View clearBTNView;

  private View searchBTNView;

  @UiThread
  public PublicBlog2Fragment_ViewBinding(final PublicBlog2Fragment target, View source) {
    this.target = target;

    View view;
    target.scrollSV = Utils.findRequiredViewAsType(source, R.id.scrollSV, "field 'scrollSV'", NestedScrollView.class);
    target.myBlogRV = Utils.findRequiredViewAsType(source, R.id.myBlogRV, "field 'myBlogRV'", RecyclerView.class);
    target.blogSRL = Utils.findRequiredViewAsType(source, R.id.blogSRL, "field 'blogSRL'", SwipeRefreshLayout.class);
    target.loadMorePB = Utils.findRequiredView(source, R.id.loadMorePB, "field 'loadMorePB'");
    target.shimmerFL = Utils.findRequiredViewAsType(source, R.id.shimmerFL, "field 'shimmerFL'", ShimmerFrameLayout.class);
    target.myBlogPlaceholder = Utils.findRequiredViewAsType(source, R.id.myBlogPlaceholder, "field 'myBlogPlaceholder'", TextView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    // clearBTN is both a bound field and a click target, so one lookup serves both. castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.clearBTN, "field 'clearBTN' and method 'setClearBTN'");
    target.clearBTN = Utils.castView(view, R.id.clearBTN, "field 'clearBTN'", ImageView.class);
    clearBTNView = view;
    // The debouncing listener keeps a quick double tap from calling setClearBTN twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClearBTN();
      }
    });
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
  @CallSuper
  public void unbind() {
    PublicBlog2Fragment target = this.target;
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

    clearBTNView.setOnClickListener(null);
    clearBTNView = null;
    searchBTNView.setOnClickListener(null);
    searchBTNView = null;
  }
}
