package net.elronia.mentorme.data.model.api;

/**
 * A mentorship between a mentor and mentees, with the other party's picture and presence
 * (info.data) and its latest message.
 */
public class MentorshipModel {
    public int id;
    public int mentorUserId;
    public String title;
    public String code;
    /** "active" while running. */
    public String status;
    public Info info;
    public LatestMessage latestMessage;

    public static class Info {
        public InfoData data;
    }

    public static class InfoData {
        /**
         * Presence of the other party, shown next to the picture.
         */
        public boolean is_online;
        public Avatar avatar;
    }

    public static class Avatar {
        public String fullPath;
    }

    public static class LatestMessage {
        /**
         * A full MentorshipThreadModel. For type "image" or "file", content is a file name, not
         * text.
         */
        public MentorshipThreadModel data;
    }
}
