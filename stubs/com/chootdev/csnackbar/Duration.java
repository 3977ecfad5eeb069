/*
 * Stand-in for the com.chootdev.csnackbar library, written from this app's calls: how long a
 * message stays on screen.
 */
package com.chootdev.csnackbar;

import android.widget.Toast;

public enum Duration {
    SHORT(Toast.LENGTH_SHORT);

    private final int length;

    Duration(int length) {
        this.length = length;
    }

    int getLength() {
        return length;
    }
}
