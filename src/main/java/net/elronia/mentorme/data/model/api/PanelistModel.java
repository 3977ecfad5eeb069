package net.elronia.mentorme.data.model.api;

/**
 * Panelist of the event programme.
 */
public class PanelistModel {
    /**
     * Field names are the JSON keys. A missing key leaves the field null.
     */
    public String name;
    /** Picture URL, may be empty. */
    public String image;
}
