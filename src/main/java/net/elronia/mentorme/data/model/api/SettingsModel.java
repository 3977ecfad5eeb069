package net.elronia.mentorme.data.model.api;

/**
 * Row of the settings list; id is the key the settings screen switches on.
 */
public class SettingsModel {
    /**
     * The settings screen switches on this id, so each row needs a distinct value.
     */
    public int id;
    public String name;
    public String description;
}
