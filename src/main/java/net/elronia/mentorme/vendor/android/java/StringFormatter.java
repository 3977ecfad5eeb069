package net.elronia.mentorme.vendor.android.java;

/**
 * Small string helpers.
 */
public class StringFormatter {

    /**
     * True when the text is null or has no characters.
     */
    public static boolean isEmpty(String text) {
        // Whitespace counts as content, so " " is not empty.
        return text == null || text.length() == 0;
    }
}
