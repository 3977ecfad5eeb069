package net.elronia.mentorme.data.model.api;

/**
 * Row of the exhibitor list on the information tab.
 */
public class ListofExhibitorsModel {
    public int id;
    public String name;
    /** Logo URL, may be empty. */
    public String image;
}
