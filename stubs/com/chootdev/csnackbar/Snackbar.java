/*
 * Stand-in for the com.chootdev.csnackbar library, written from this app's calls: a coloured bar
 * with one message along the top of the screen. As in the library, every setter is static and
 * fills one shared bar, so the app calls them both chained and one per statement:
 * Snackbar.with(context, null).type(Type.ERROR).message(msg).duration(Duration.SHORT)
 *         .fillParent(true).textAlign(Align.LEFT).show();
 */
package com.chootdev.csnackbar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class Snackbar {
    private static final Snackbar INSTANCE = new Snackbar();

    private static Context context;
    private static Type type;
    private static String message;
    private static Duration duration;
    private static boolean fillParent;
    private static Align align;

    private Snackbar() {
    }

    /**
     * Starts a new message for context. The bar is shown in its own window over the current
     * screen and any dialog, so the view argument (always null here) is not needed.
     */
    public static Snackbar with(Context ctx, View view) {
        context = ctx;
        type = Type.SUCCESS;
        message = "";
        duration = Duration.SHORT;
        fillParent = false;
        align = Align.LEFT;
        return INSTANCE;
    }

    public static Snackbar type(Type t) {
        type = t;
        return INSTANCE;
    }

    public static Snackbar message(String m) {
        message = m;
        return INSTANCE;
    }

    public static Snackbar duration(Duration d) {
        duration = d;
        return INSTANCE;
    }

    /**
     * True stretches the bar across the whole screen width.
     */
    public static Snackbar fillParent(boolean fill) {
        fillParent = fill;
        return INSTANCE;
    }

    public static Snackbar textAlign(Align a) {
        align = a;
        return INSTANCE;
    }

    public static void show() {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        TextView bar = new TextView(context);
        bar.setText(message);
        bar.setTextColor(0xFFFFFFFF);
        bar.setBackgroundColor(type.getColor());
        bar.setGravity(align.getGravity());
        bar.setPadding(padding, padding, padding, padding);
        bar.setLayoutParams(new ViewGroup.LayoutParams(
                fillParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(bar);
        toast.setDuration(duration.getLength());
        toast.setGravity(Gravity.TOP | (fillParent ? Gravity.FILL_HORIZONTAL : Gravity.CENTER_HORIZONTAL), 0, 0);
        toast.show();
    }
}
