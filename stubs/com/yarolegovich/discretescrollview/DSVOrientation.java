/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich.discretescrollview), written
 * from this app's calls: the direction in which a DiscreteScrollView lays out and scrolls.
 */
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public enum DSVOrientation {
    /**
     * The library also has VERTICAL; this stub has only HORIZONTAL.
     */
    HORIZONTAL(RecyclerView.HORIZONTAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
