package net.elronia.mentorme.vendor.android.java;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that takes the full height of its page instead of scrolling inside itself, so it can
 * sit in a ScrollView with the views around it. Used for HTML article bodies.
 */
public class WrapContentWebView extends WebView {

    public WrapContentWebView(Context context) {
        super(context);
    }

    public WrapContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a wrap_content height the page is measured at its full height rather than cut to
        // the space left by the parent.
        if (getLayoutParams() != null && getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            // Fixed and match_parent heights keep the parent's spec. Under UNSPECIFIED the size 0
            // is ignored.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
