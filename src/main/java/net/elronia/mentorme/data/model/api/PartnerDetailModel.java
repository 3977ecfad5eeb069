package net.elronia.mentorme.data.model.api;

/**
 * One partner as shown on its detail screen.
 */
public class PartnerDetailModel {
    /**
     * Field names are the JSON keys. A renamed field stays null after parsing.
     */
    public String name;
    /** Description text. */
    public String info;
    /** Logo URL. */
    public String image;
}
