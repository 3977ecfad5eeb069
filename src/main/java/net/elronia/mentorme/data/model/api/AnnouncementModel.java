package net.elronia.mentorme.data.model.api;

/**
 * Announcement shown in the home sliders; the home screens also build a few by hand with only id
 * and imagepath set.
 */
public class AnnouncementModel {
    public int id;
    public String title;
    /** HTML text, shown through Html.fromHtml. */
    public String excerpt;
    /**
     * The hand-built announcements set only id and this, so title and excerpt are null there.
     */
    public String imagepath;
}
