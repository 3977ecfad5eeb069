package net.elronia.mentorme.vendor.server.util;

import android.widget.EditText;

import java.util.List;

/**
 * Shows the validation messages of a reply.
 */
public class ErrorResponseManger {

    /**
     * Sets the first message of the field on the input; a field without messages leaves it as is.
     */
    public static void first(EditText editText, List<String> errors) {
        // Only the first message is shown. A null list and an empty list both leave the input's
        // current error unchanged.
        if (errors != null && !errors.isEmpty()) {
            editText.setError(errors.get(0));
        }
    }

    /**
     * Returns the first message of the field, or "" when it has none.
     */
    public static String first(List<String> errors) {
        if (errors != null && !errors.isEmpty()) {
            return errors.get(0);
        }
        // Returning "" instead of null lets callers show or join the result without a check.
        return "";
    }
}
