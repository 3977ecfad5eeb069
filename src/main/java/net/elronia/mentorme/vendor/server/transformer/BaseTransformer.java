package net.elronia.mentorme.vendor.server.transformer;

import java.util.List;

/**
 * Common shape of every server reply: a status flag, a message for the user, the tokens the
 * auth calls hand out and, on a failed validation, the messages per field.
 */
public class BaseTransformer {

    /**
     * The server's success flag. On a failed validation errors is filled as well.
     */
    public boolean status;
    public String msg;

    /** Token given by login and sign-up. */
    public String token;
    /** Token given by the refresh call, replacing the stored one. */
    public String new_token;

    /** Code of the mentorship, given when one is completed. */
    public String mentorship_code;

    public Errors errors;

    /**
     * True when the reply names the fields that failed validation.
     */
    public boolean hasRequirements() {
        // True as soon as an errors object is present, even if none of its lists has a message.
        return errors != null;
    }

    /**
     * Validation messages per field; each field the server checked lists its messages.
     */
    public static class Errors {
        /**
         * A field the server did not check stays null here, so readers must handle null as well as
         * empty lists.
         */
        public List<String> username;
        public List<String> email;
        public List<String> name;
        public List<String> password;
        public List<String> current_password;
        public List<String> contact_number;
        public List<String> address1;
        public List<String> address2;
        public List<String> city;
        public List<String> state;
        public List<String> title;
        public List<String> content;
        public List<String> file;
    }
}
