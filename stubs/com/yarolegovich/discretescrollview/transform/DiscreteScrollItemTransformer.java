/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich.discretescrollview), written
 * from this app's calls: changes how an item looks by where it stands.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /**
     * position is 0 for the centred item and goes to -1 / 1 as an item moves one item's width
     * away to the start / end.
     */
    void transformItem(View item, float position);
}
