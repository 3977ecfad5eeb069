package net.elronia.mentorme.data.model.api;

/**
 * Session of the event programme as listed on the home tab.
 */
public class ProgramModel {
    public int id;
    /** HTML text, shown through Html.fromHtml. */
    public String segment;
    public String time;
    /** Speakers as one line of text. */
    public String resource;
}
