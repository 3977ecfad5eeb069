package net.elronia.mentorme.data.model.api;

/**
 * One expertise label, split by the profile screens from the user's comma-separated specialty
 * text; "n/a" marks a user with none.
 */
public class ExpertiseModel {
    /**
     * Holds "n/a" for a user without specialties. Check for that text before treating it as a real
     * label.
     */
    public String expertise;
}
