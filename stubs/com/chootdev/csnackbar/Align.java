/*
 * Stand-in for the com.chootdev.csnackbar library, written from this app's calls: the alignment
 * of the message text.
 */
package com.chootdev.csnackbar;

import android.view.Gravity;

public enum Align {
    LEFT(Gravity.START | Gravity.CENTER_VERTICAL);

    private final int gravity;

    Align(int gravity) {
        this.gravity = gravity;
    }

    int getGravity() {
        return gravity;
    }
}
