package net.elronia.mentorme.vendor.android.java;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast with the result message of an action.
 */
public class ToastMessage {

    /**
     * Whether the message reports a successful or a failed action.
     */
    public enum Status {
        SUCCESS,
        FAILED
    }

    public static void show(Context context, String message, Status status) {
        // Shown for Toast.LENGTH_SHORT, and the toast is the same whatever the status.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
