package net.elronia.mentorme.data.model.api;

/**
 * Mentor specialty. isSelected is kept on the client only, for the specialty pickers.
 */
public class SpecialtyModel {
    public int id;
    public String specialty;
    /**
     * Client-only. It is false after parsing until a picker sets it.
     */
    public boolean isSelected;
}
