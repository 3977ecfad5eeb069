/*
 * Stand-in for the com.chootdev.csnackbar library, written from this app's calls: the kind of a
 * message, which sets its background colour.
 */
package com.chootdev.csnackbar;

import android.graphics.Color;

public enum Type {
    SUCCESS(Color.parseColor("#4CAF50")),
    ERROR(Color.parseColor("#F44336"));

    private final int color;

    Type(int color) {
        this.color = color;
    }

    int getColor() {
        return color;
    }
}
