package net.elronia.mentorme.data.model.api;

/**
 * Speaker or moderator of a programme session. isRate tells whether the user may rate them.
 */
public class ResourceModel {
    public String name;
    public String position;
    /**
     * Per person. The session's own flag is ProgramDetailModel.isRate.
     */
    public boolean isRate;
}
