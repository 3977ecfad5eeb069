/*
 * Stand-in for the PhotoView library (com.github.chrisbanes.photoview), written from this app's
 * calls: an ImageView that fits its image and lets the user zoom with two fingers and pan with
 * one; a double tap goes back to the fitted view.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_ZOOM = 3f;

    /** Scale and pan applied on top of the fitted image. */
    private final Matrix zoom = new Matrix();
    private final Matrix drawn = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentZoom();
                float factor = Math.max(1f / current, Math.min(detector.getScaleFactor(), MAX_ZOOM / current));
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                zoom.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The library steps a double tap up to medium and then maximum zoom before going
                // back to fitted, while this stub always goes straight back.
                zoom.reset();
                apply();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets an android:src drawable before the fields exist.
        if (zoom == null) {
            return;
        }
        zoom.reset();
        apply();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        apply();
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private float currentZoom() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Fits the drawable into the view (centred, whole image visible), then applies the zoom,
     * keeping a zoomed image from being dragged away from the view's edges.
     */
    private void apply() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix fit = new Matrix();
        fit.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        drawn.set(fit);
        drawn.postConcat(zoom);

        RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawn.mapRect(bounds);
        float dx = bounds.width() <= vw ? (vw - bounds.width()) / 2 - bounds.left
                : Math.min(0, -bounds.left) + Math.max(0, vw - bounds.right);
        float dy = bounds.height() <= vh ? (vh - bounds.height()) / 2 - bounds.top
                : Math.min(0, -bounds.top) + Math.max(0, vh - bounds.bottom);
        zoom.postTranslate(dx, dy);
        drawn.postTranslate(dx, dy);
        setImageMatrix(drawn);
    }
}
