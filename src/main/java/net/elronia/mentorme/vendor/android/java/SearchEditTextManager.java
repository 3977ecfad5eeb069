package net.elronia.mentorme.vendor.android.java;

/**
 * Search box helper. Screens that take typed keywords implement {@link SearchCallback}.
 */
public class SearchEditTextManager {

    /**
     * Implemented by the screens; this class holds no state.
     */
    public interface SearchCallback {
        /**
         * Receives the keyword to search for; may be called from a thread other than the UI one.
         */
        void searchCallback(String keyword);
    }
}
