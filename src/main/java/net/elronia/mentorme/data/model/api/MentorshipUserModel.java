package net.elronia.mentorme.data.model.api;

/**
 * Participant of a mentorship; role is shown as the position, and the user with id 1 is the
 * administrator.
 */
public class MentorshipUserModel {
    public int userId;
    public String nickname;
    public String role;
    public Author author;

    public static class Author {
        public AuthorData data;
    }

    /**
     * Carries more profile fields (name, specialty, city, type) than the group-chat participant,
     * all read from author.data.
     */
    public static class AuthorData {
        public int id;
        public String name;
        public String specialty;
        public String city;
        public String type;
        public UserModel.Info info;
    }
}
