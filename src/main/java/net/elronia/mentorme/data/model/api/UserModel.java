package net.elronia.mentorme.data.model.api;

import java.io.Serializable;

/**
 * A user (mentor or mentee). The signed-in user is kept as this model's JSON in UserData, and an
 * id of 0 means nobody is signed in. Included relations come wrapped as {"data": {...}}, e.g.
 * info.data.avatar.fullPath.
 */
public class UserModel {
    public int id;
    public String name;
    public String email;
    public String username;
    /** "mentor" or "mentee". */
    public String type;
    /** "email" or "social_media". */
    public String login_type;

    /* Social sign-in values, set on the client before the login call */
    public String fb_id;
    public String google_id;
    public String access_token;

    public String description;
    /** Comma-separated specialty names. */
    public String specialty;
    /** Comma-separated specialty ids. */
    public String specialty_id;
    public String fullContactNumber;
    public String address1;
    public String address2;
    public String city;
    public String state;

    /* Profile figures, shown as text */
    public String rating;
    public String num_rating;
    public String num_specialty;
    public String num_mentorship;
    public String online_description;
    public boolean is_online;

    /** Kept on the client only, for the add-member list. */
    public boolean isChecked;

    public Info info;

    public static class Info implements Serializable {
        public InfoData data;
    }

    public static class InfoData implements Serializable {
        public Avatar avatar;
    }

    public static class Avatar implements Serializable {
        public String fullPath;
        public String thumbPath;
    }
}
