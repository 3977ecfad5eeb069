/*
 * Stand-in for the CarouselLayoutManager library (com.azoft.carousellayoutmanager), written from
 * this app's calls: when a scroll of a LinearLayoutManager list comes to rest, the item nearest
 * the middle of the list is scrolled smoothly into the middle. (The library's own listener does
 * this only for its CarouselLayoutManager; the app uses it on a LinearLayoutManager list.)
 */
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        boolean horizontal = ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
        float center = horizontal
                ? recyclerView.getPaddingLeft() + (recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) / 2f
                : recyclerView.getPaddingTop() + (recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom()) / 2f;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            if (Math.abs(childCenter - center) < Math.abs(nearest)) {
                nearest = childCenter - center;
            }
        }
        // Once centred the distance is 0, so the scroll this starts ends without another one.
        int distance = Math.round(nearest);
        if (nearest != Float.MAX_VALUE && distance != 0) {
            if (horizontal) {
                recyclerView.smoothScrollBy(distance, 0);
            } else {
                recyclerView.smoothScrollBy(0, distance);
            }
        }
    }
}
