/*
 * Links MyBlog2Fragment's fields to views in its layout and sends taps on blogACTV to
 * blogACTVClicked. unbind undoes both: it clears the fields, removes the click listener and drops
 * the target. The binding is made after the layout is inflated, and it can be unbound only once.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.elronia.mentorme.R;

/**
 * Binds the views of MyBlog2Fragment and wires blogACTV to blogACTVClicked.
 */
public class MyBlog2Fragment_ViewBinding implements Unbinder {
  private MyBlog2Fragment target;

  /**
   * Kept so unbind can remove the listener, because the fragment has no field for blogACTV.
   */
  private View blogACTVView;

  @UiThread
  public MyBlog2Fragment_ViewBinding(final MyBlog2Fragment target, View source) {
    this.target = target;

    View view;
    target.myBlogRV = Utils.findRequiredViewAsType(source, R.id.myBlogRV, "field 'myBlogRV'", RecyclerView.class);
    target.blogSRL = Utils.findRequiredViewAsType(source, R.id.blogSRL, "field 'blogSRL'", SwipeRefreshLayout.class);
    target.loadMorePB = Utils.findRequiredView(source, R.id.loadMorePB, "field 'loadMorePB'");
    target.shimmerFL = Utils.findRequiredViewAsType(source, R.id.shimmerFL, "field 'shimmerFL'", ShimmerFrameLayout.class);
    target.myBlogPlaceholder = Utils.findRequiredViewAsType(source, R.id.myBlogPlaceholder, "field 'myBlogPlaceholder'", TextView.class);
    // The description names the method, so a missing blogACTV is reported as a missing view for
    // blogACTVClicked.
    view = Utils.findRequiredView(source, R.id.blogACTV, "method 'blogACTVClicked'");
    blogACTVView = view;
    // The debouncing listener ignores a second tap that comes in quick succession, so a double tap
    // opens the create dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blogACTVClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlog2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBlogRV = null;
    target.blogSRL = null;
    target.loadMorePB = null;
    target.shimmerFL = null;
    target.myBlogPlaceholder = null;

    blogACTVView.setOnClickListener(null);
    blogACTVView = null;
  }
}
