package net.elronia.mentorme.data.model.api;

/**
 * An event; pageLink is the web page opened for its details.
 */
public class EventsModel {
    public int id;
    public String title;
    /** HTML text. */
    public String content;
    public String pageLink;
    public Thumbnail thumbnail;

    /**
     * Thumbnail URL is thumbnail.fullPath. thumbnail is null when the JSON leaves it out.
     */
    public static class Thumbnail {
        public String fullPath;
    }
}
