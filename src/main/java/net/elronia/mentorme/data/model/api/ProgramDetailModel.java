package net.elronia.mentorme.data.model.api;

import java.util.List;

/**
 * One programme session with its speakers and moderators. isRate tells whether the session may
 * still be rated.
 */
public class ProgramDetailModel {
    /** HTML text, shown through Html.fromHtml. */
    public String segment;
    public String time;
    /**
     * Speakers and moderators come as separate lists of the same shape. Each person has its own
     * isRate.
     */
    public List<ResourceModel> resource;
    public List<ResourceModel> moderators;
    public boolean isRate;
}
