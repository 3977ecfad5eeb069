package net.elronia.mentorme.vendor.server.transformer;

import java.util.List;

/**
 * Reply that carries one page of models in data. Some lists tell more about what they belong to:
 * a chat thread its chat, a mentorship thread its mentorship, the event exhibitors the user's scan
 * and raffle counts.
 */
public class CollectionTransformer<T> extends BaseTransformer {

    public List<T> data;

    /** Group chat thread. */
    public String chat_title;
    public String chat_status;
    public boolean is_participant;

    /** Mentorship thread. */
    public String mentorship_title;
    public String mentorship_status;
    public boolean is_reviewed;
    public String rating;

    /** Event exhibitors. */
    public String total_entries;
    public int totalScanned;
    public int totalExhibitors;
}
