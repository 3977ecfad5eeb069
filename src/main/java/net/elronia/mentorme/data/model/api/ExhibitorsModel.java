package net.elronia.mentorme.data.model.api;

/**
 * Exhibitor of an event; isScanned tells whether the user has scanned its code.
 */
public class ExhibitorsModel {
    public String name;
    /**
     * Stays false when the JSON omits the key, the same as not scanned.
     */
    public boolean isScanned;
    public Thumbnail thumbnail;

    public static class Thumbnail {
        public String fullPath;
    }
}
