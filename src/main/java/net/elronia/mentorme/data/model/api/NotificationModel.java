package net.elronia.mentorme.data.model.api;

/**
 * Notification of the user. type ("article", "article_reaction", "article_comment", "chat",
 * "mentorship") says what referenceId points at.
 */
public class NotificationModel {
    public String type;
    /**
     * An id of whatever type names. It is 0 when the JSON omits it.
     */
    public int referenceId;
    public String title;
    public String content;
    /** Age as display text, e.g. "2 hours ago". */
    public String timePassed;
}
