package net.elronia.mentorme.data.model.api;

/**
 * Comment on an article, with its author wrapped as {"data": {...}}.
 */
public class CommentModel {
    public int id;
    public String content;
    public DateCreated dateCreated;
    public Author author;

    public static class DateCreated {
        /** Age as display text, e.g. "2 hours ago". */
        public String timePassed;
    }

    /**
     * A full UserModel under data, so name and avatar come from author.data.
     */
    public static class Author {
        public UserModel data;
    }
}
