package net.elronia.mentorme.data.model.api;

/**
 * Partner in one of the partner tiers; type_id is the tier it belongs to.
 */
public class PartnersModel {
    public int id;
    /**
     * Tier id. It stays 0 when the JSON omits it.
     */
    public int type_id;
    /** HTML text, shown through Html.fromHtml. */
    public String name;
    /** Description text, may be empty. */
    public String info;
    /** Logo URL, may be empty. */
    public String image;
}
