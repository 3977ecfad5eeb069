/*
 * Converts the dp value to pixels once, at construction, and has RecyclerView add that many pixels
 * on all four sides of each item, so two neighbouring items end up twice that gap apart.
 */
package net.elronia.mentorme.vendor.android.java;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same padding, given in dp, around every item of a RecyclerView.
 */
public class RecyclerPaddingDecoration extends RecyclerView.ItemDecoration {

    private final int padding;

    public RecyclerPaddingDecoration(Context context, int paddingDp) {
        // The cast drops the fraction: 5 dp at density 2.625 gives 13.125, stored as 13 px.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(padding, padding, padding, padding);
    }
}
