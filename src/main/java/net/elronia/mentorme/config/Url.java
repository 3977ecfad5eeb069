/*
 * Keeps the server's base address in one mutable static field and returns each API endpoint as a
 * fixed path with no leading slash. Callers join getBaseUrl() with one of the path getters, so the
 * base must end in "/", which setBaseUrl enforces. The base can be changed at any time, but a new
 * value only reaches calls that read getBaseUrl() after the change. The path getters never depend
 * on the base.
 */
package net.elronia.mentorme.config;

/**
 * Server addresses. The base URL is a setting (the start and the tests point it at the
 * server they run); every getter below returns a path relative to it.
 */
public class Url {

    /**
     * This default is used until setBaseUrl is called. It is the loopback address on port 8080, so
     * it only reaches a server running on the same host as the code.
     */
    private static String baseUrl = "http://127.0.0.1:8080/";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    /** Auth **/
    public static String getLogin() { return "api/auth/login"; }
    /**
     * Paths here have no leading slash; adding one would double the slash after the base.
     */
    public static String getFBLogin() { return "api/auth/facebook"; }
    public static String getGoogleLogin() { return "api/auth/google"; }
    public static String getSignUp() { return "api/auth/register"; }
    public static String getUpdate() { return "api/auth/update"; }
    public static String getAvatar() { return "api/auth/avatar"; }
    public static String getEditDescription() { return "api/auth/description"; }
    public static String getRefreshToken() { return "api/auth/refresh-token"; }
    public static String getChangePassword() { return "api/auth/change-password"; }
    public static String getForgotPassword() { return "api/auth/forgot-password"; }
    public static String getResetPassword() { return "api/auth/reset-password"; }
    public static String getLogout() { return "api/auth/logout"; }

    /** User **/
    public static String getSearchUser() { return "api/user/search"; }
    public static String getUser() { return "api/user/show"; }
    public static String getFeatured() { return "api/user/featured"; }
    public static String getNotification() { return "api/user/notification"; }
    /**
     * Unlike the other user entries, this path is not under "api/user".
     */
    public static String getAnnouncement() { return "api/announcement"; }

    /** Article **/
    public static String getAllArticle() { return "api/article/all"; }
    public static String getOwnedArticle() { return "api/article/owned"; }
    public static String getCreateArticle() { return "api/article/create"; }
    public static String getUpdateArticle() { return "api/article/update"; }
    public static String getDeleteArticle() { return "api/article/delete"; }
    public static String getShowArticle() { return "api/article/show"; }
    public static String getCategory() { return "api/article/category"; }
    /**
     * The four comment paths share "api/article/comment/", and the remove getter maps to the
     * "delete" action.
     */
    public static String getAllComments() { return "api/article/comment/all"; }
    public static String getCreateComments() { return "api/article/comment/create"; }
    public static String getEditComments() { return "api/article/comment/edit"; }
    public static String getRemoveComments() { return "api/article/comment/delete"; }
    public static String getSendReaction() { return "api/article/reaction/send"; }
    public static String getReactionList() { return "api/article/reaction/all"; }

    /** Mentorship **/
    public static String getSpecialty() { return "api/mentorship/specialty"; }
    public static String getSearchMentor() { return "api/mentorship/search"; }
    public static String getComplete() { return "api/mentorship/complete"; }
    public static String getReview() { return "api/mentorship/review"; }
    public static String getMentorshipList() { return "api/mentorship/all"; }
    public static String getMentorshipListOngoing() { return "api/mentorship/ongoing"; }
    public static String getMentorshipThread() { return "api/mentorship/thread"; }
    public static String getSendMentorship() { return "api/mentorship/send"; }
    public static String getMentorshipSendFile() { return "api/mentorship/send-file"; }
    /**
     * This is the same action as getChatDeleteMessage but under "api/mentorship". The two features
     * keep parallel paths (thread, send, send-file, moderator, member), so pick the prefix that
     * matches the conversation type.
     */
    public static String getDeleteMessage() { return "api/mentorship/delete-message"; }
    public static String getModerator() { return "api/mentorship/moderator"; }
    public static String getMember() { return "api/mentorship/member"; }

    /** Group chat **/
    public static String getChatAll() { return "api/chat/all"; }
    public static String getChatOwned() { return "api/chat/owned"; }
    public static String getChatShow() { return "api/chat/show"; }
    public static String getChatCreate() { return "api/chat/create"; }
    public static String getChatUpdate() { return "api/chat/update"; }
    public static String getChatIcon() { return "api/chat/icon"; }
    public static String getChatJoin() { return "api/chat/join"; }
    public static String getChatLeave() { return "api/chat/leave"; }
    public static String getChatMember() { return "api/chat/member"; }
    public static String getChatModerator() { return "api/chat/moderator"; }
    /**
     * Participant actions share "api/chat/participant/", and add, remove, promote and demote each
     * have their own path.
     */
    public static String getChatAddParticipant() { return "api/chat/participant/add"; }
    public static String getChatRemoveParticipant() { return "api/chat/participant/remove"; }
    public static String getChatPromoteParticipant() { return "api/chat/participant/promote"; }
    public static String getChatDemoteParticipant() { return "api/chat/participant/demote"; }
    public static String getChatThread() { return "api/chat/thread"; }
    public static String getChatSend() { return "api/chat/send"; }
    public static String getChatSendFile() { return "api/chat/send-file"; }
    public static String getChatDeleteMessage() { return "api/chat/delete-message"; }

    /** Event **/
    public static String getEvents() { return "api/event/all"; }
    public static String getEventDetails() { return "api/event/show"; }
    /**
     * Event exhibitors live under "api/event", while getListofExhibitors and getExhibitorDetail
     * below use "api/yes"; these are different endpoints.
     */
    public static String getExhibitors() { return "api/event/exhibitor"; }
    public static String getScanQR() { return "api/event/scan"; }
    public static String getRaffleEntries() { return "api/event/raffle"; }

    /** Youth event programme **/
    public static String getPrograms() { return "api/yes/program"; }
    /**
     * Detail paths in this group add "/show" to the list path, e.g. "api/yes/program" becomes
     * "api/yes/program/show".
     */
    public static String getProgramsDetail() { return "api/yes/program/show"; }
    public static String getPanelist() { return "api/yes/panelist"; }
    public static String getPanelistDetail() { return "api/yes/panelist/show"; }
    public static String getRating() { return "api/yes/rating"; }
    public static String getPartners() { return "api/yes/partner"; }
    public static String getPartnerDetail() { return "api/yes/partner/show"; }
    public static String getListofExhibitors() { return "api/yes/exhibitor"; }
    public static String getExhibitorDetail() { return "api/yes/exhibitor/show"; }
}
