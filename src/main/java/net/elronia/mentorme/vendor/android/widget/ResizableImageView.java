package net.elronia.mentorme.vendor.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that fills its width and takes the height that keeps the image's aspect ratio.
 * Without an image it measures like a plain ImageView.
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The width is taken from the spec as given; under UNSPECIFIED it may be 0, which gives a
        // height of 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width 1080 and an 800×600 image give 1080 × 600 / 800 = 810. ceil rounds a fraction up,
        // so 1000 and 3×2 give 667.
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        // The height spec is not consulted, so a parent's height limit is not applied.
        setMeasuredDimension(width, height);
    }
}
