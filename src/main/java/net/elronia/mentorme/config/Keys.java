/*
 * Holds the parameter names the app puts in its requests to the server as string constants, one
 * per field, so every caller uses the same spelling for each name. Each value is the exact text
 * the server receives, and the constant name is only the Java-side handle for it.
 */
package net.elronia.mentorme.config;

/**
 * Names of the parameters sent to the server.
 */
public class Keys {
    /**
     * Each field is a compile-time constant, so classes that use it get the text copied in when
     * they are compiled; after changing a value, rebuild every caller or the old text stays in
     * them.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String ADDRESS1 = "address1";
    public static final String ADDRESS2 = "address2";
    public static final String ARTICLE_ID = "article_id";
    public static final String AUTH_ID = "auth_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String CITY = "city";
    public static final String COMMENT_ID = "comment_id";
    public static final String CONTACT_NUMBER = "contact_number";
    public static final String CONTENT = "content";
    public static final String COUNTRY_CODE = "country_code";
    public static final String COUNTRY_ISO = "country_iso";
    public static final String CURRENT_PASSWORD = "current_password";
    public static final String DESCRIPTION = "description";
    public static final String EMAIL = "email";
    public static final String EVENT_ID = "event_id";
    public static final String EXHIBITOR_ID = "exhibitor_id";
    public static final String FB_ID = "fb_id";
    public static final String FILE = "file";
    public static final String GOOGLE_ID = "google_id";
    public static final String INCLUDE = "include";
    public static final String KEYWORD = "keyword";
    public static final String MENTORSHIP_ID = "mentorship_id";
    public static final String MSG_ID = "msg_id";
    public static final String NAME = "name";
    public static final String PANELIST_ID = "panelist_id";
    public static final String PARTNER_ID = "partner_id";
    public static final String PASSWORD = "password";
    /**
     * Its text is PASSWORD's text with "_confirmation" appended; keep the two in step if either
     * one changes.
     */
    public static final String PASSWORD_CONFIRMATION = "password_confirmation";
    public static final String PROGRAM_ID = "program_id";
    public static final String RATING = "rating";
    public static final String REVIEW = "review";
    public static final String SEARCH_TYPE = "search_type";
    public static final String SORT_BY = "sort_by";
    public static final String SORT_ORDER = "sort_order";
    public static final String SPECIALTY = "specialty";
    public static final String SPECIALTY_ID = "specialty_id";
    public static final String STATE = "state";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String TYPE_ID = "type_id";
    public static final String USERNAME = "username";
    public static final String USER_ID = "user_id";
    public static final String VALIDATION_TOKEN = "validation_token";
    /**
     * From here on the names are no longer in the alphabetical order kept above, so search the
     * whole list before adding a name to avoid a second constant with the same text.
     */
    public static final String CHAT_ID = "chat_id";
    public static final String PARTICIPANTS = "participants";
    public static final String PAGE = "page";
    public static final String PER_PAGE = "per_page";
}
