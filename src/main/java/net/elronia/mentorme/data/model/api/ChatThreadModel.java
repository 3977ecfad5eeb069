package net.elronia.mentorme.data.model.api;

/**
 * Message of a group chat, as listed and as pushed through Pusher (parsed with Gson).
 * type is "image", "file" or anything else for text; for files and images content holds the file
 * name and info.data.attachment the file.
 */
public class ChatThreadModel {
    public int id;
    public int senderUserId;
    public String type;
    public String content;
    public Info info;
    public Author author;

    /** The same message (by id), so a list can find the row of an updated or deleted message. */
    @Override
    public boolean equals(Object o) {
        // Only id is compared. An updated copy with new content still equals the old row, so
        // indexOf and remove on a list find it. A MentorshipThreadModel with the same id is never
        // equal.
        return o instanceof ChatThreadModel && ((ChatThreadModel) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returns id so that messages equal under equals hash alike in sets and maps.
        return id;
    }

    public static class Info {
        public InfoData data;
    }

    public static class InfoData {
        public Attachment attachment;
        public DateCreated dateCreated;
    }

    public static class Attachment {
        public String fullPath;
    }

    public static class DateCreated {
        /** Age as display text, e.g. "2 hours ago". */
        public String timePassed;
    }

    public static class Author {
        public UserModel data;
    }
}
