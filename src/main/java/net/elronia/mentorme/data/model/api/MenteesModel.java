package net.elronia.mentorme.data.model.api;

/**
 * Member or moderator picked while creating a group chat. mentee holds the id text sent back to
 * the server (joined with commas).
 */
public class MenteesModel {
    public int id;
    /**
     * Id as text. Several are joined with commas into one value, e.g. "4,9,12".
     */
    public String mentee;
    public String name;
    /** Avatar URL. */
    public String image;
    public String position;
    public boolean is_online;
}
