package net.elronia.mentorme.data.model.api;

import java.io.Serializable;

/**
 * A blog article. Included relations (author, stat) come wrapped as {"data": {...}}.
 */
public class ArticleModel implements Serializable {
    public int id;
    /** Id of the user who wrote it. */
    public int userId;
    public int categoryId;
    public String categoryName;
    public String title;
    /** HTML body. */
    public String content;
    /** HTML summary. */
    public String excerpt;
    /** "published" or "pending_approval". */
    public String status;
    public String status_display;
    public DateCreated dateCreated;
    public Thumbnail thumbnail;
    public Stat stat;
    public Author author;

    public static class DateCreated implements Serializable {
        /** Age as display text, e.g. "2 hours ago". */
        public String timePassed;
    }

    public static class Thumbnail implements Serializable {
        public String fullPath;
        public String filename;
    }

    public static class Stat implements Serializable {
        public StatModel data;
    }

    public static class Author implements Serializable {
        public AuthorData data;
    }

    public static class AuthorData implements Serializable {
        public int id;
        public String name;
        public String specialty;
        public UserModel.Info info;
    }
}
