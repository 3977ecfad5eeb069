package net.elronia.mentorme.data.model.api;

/**
 * Mentor choice on the registration screen. is_selected is toggled by the list.
 */
public class MentorModel {
    public int id;
    public String name;
    public String position;
    /** Avatar URL. */
    public String image;
    /**
     * Not from the server. It is false after parsing until the list toggles it.
     */
    public boolean is_selected;
}
