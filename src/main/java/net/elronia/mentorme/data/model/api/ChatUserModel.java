package net.elronia.mentorme.data.model.api;

/**
 * Participant of a group chat; role is shown as the position, and the user with id 1 is the
 * administrator.
 */
public class ChatUserModel {
    public int userId;
    public String nickname;
    public String role;
    public Author author;

    public static class Author {
        public AuthorData data;
    }

    /**
     * Mirrors the JSON {"author": {"data": {...}}}. Keep the nesting for parsing.
     */
    public static class AuthorData {
        public int id;
        public UserModel.Info info;
    }
}
