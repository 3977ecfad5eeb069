package net.elronia.mentorme.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one shared preferences file. setSharedPreferences(Context) must run
 * once before any read or write (the messaging service calls it itself, since it can start
 * without any screen).
 */
public class Data {
    private static final String PREFERENCES_NAME = "data";

    private static SharedPreferences sharedPreferences;

    public static void setSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app. Calling again opens the same file by name.
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Stores a text value under key and commits synchronously.
     */
    public static void insert(String key, String value) {
        // Before setSharedPreferences has run, sharedPreferences is null and this throws
        // NullPointerException.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        // commit writes before returning, so a following read sees the value.
        editor.commit();
    }

    /**
     * Returns an empty string when nothing is stored under key.
     */
    public static String getString(String key) {
        // The empty default means a missing key and a stored empty value look the same.
        return getSharedPreferences().getString(key, "");
    }

    /**
     * Removes every stored value: the user, the authorization token and the device token.
     */
    public static void clearData() {
        // Clears the whole file, so every other key stored here is removed too.
        getSharedPreferences().edit().clear().commit();
    }
}
