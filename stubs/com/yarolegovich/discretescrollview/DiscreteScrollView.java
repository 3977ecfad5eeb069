/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich.discretescrollview), written
 * from this app's calls: a RecyclerView whose items sit in a row and snap one at a time to the
 * centre. An optional transformer restyles items by their distance from the centre, and
 * OnItemChangedListeners hear which item settles there.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        /**
         * The item now at the centre; viewHolder is null when no item is shown.
         */
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper;
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    /** How long the snap to the next item takes. */
    private int itemTransitionTimeMillis = 150;
    private int currentPosition = NO_POSITION;
    /** A position asked for with scrollToPosition, centred after the next layout. */
    private int pendingPosition = NO_POSITION;
    private boolean centering;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        // Items here are laid out by a plain LinearLayoutManager and snapped by a PagerSnapHelper,
        // while the library uses its own layout manager. setLayoutManager is not overridden in
        // this stub, so a caller may replace the layout manager, unlike the library, which throws
        // an exception for any layout manager but its own.
        setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper() {
            @Override
            protected LinearSmoothScroller createSnapScroller(final LayoutManager lm) {
                return new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onTargetFound(View targetView, State state, Action action) {
                        int[] distance = calculateDistanceToFinalSnap(lm, targetView);
                        action.update(distance[0], distance[1], itemTransitionTimeMillis, new DecelerateInterpolator());
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 100f / displayMetrics.densityDpi;
                    }
                };
            }
        };
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        currentPosition = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        super.scrollToPosition(position);
    }

    /**
     * After each layout the item asked for with scrollToPosition, or else the item nearest the
     * centre, is moved onto the centre, as a finished scroll would leave it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemTransformer();
        if (!centering && getScrollState() == SCROLL_STATE_IDLE) {
            centering = true;
            post(new Runnable() {
                @Override
                public void run() {
                    centering = false;
                    View snapView = pendingPosition != NO_POSITION ? layoutManager.findViewByPosition(pendingPosition) : null;
                    if (snapView == null) {
                        snapView = snapHelper.findSnapView(layoutManager);
                    }
                    pendingPosition = NO_POSITION;
                    if (snapView != null && getScrollState() == SCROLL_STATE_IDLE) {
                        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
                        if (distance[0] != 0 || distance[1] != 0) {
                            scrollBy(distance[0], distance[1]);
                        }
                        updateCurrentItem();
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void updateCurrentItem() {
        View snapView = snapHelper.findSnapView(layoutManager);
        int position = snapView != null ? layoutManager.getPosition(snapView) : NO_POSITION;
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        ViewHolder holder = snapView != null ? getChildViewHolder(snapView) : null;
        for (OnItemChangedListener listener : onItemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /**
     * Hands each shown item its distance from the centre, in item sizes from -1 to 1.
     */
    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        float center = horizontal
                ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f
                : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            if (size == 0) {
                continue;
            }
            float childCenter = horizontal ? child.getLeft() + size / 2f : child.getTop() + size / 2f;
            float position = Math.max(-1f, Math.min(1f, (childCenter - center) / size));
            itemTransformer.transformItem(child, position);
        }
    }
}
