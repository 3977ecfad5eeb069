package net.elronia.mentorme.vendor.android.java;

/**
 * App-wide log helper; passes each message on to the Android log under the given tag.
 */
public class Log {

    public static void d(String tag, String message) {
        // String.valueOf logs a null message as "null".
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
