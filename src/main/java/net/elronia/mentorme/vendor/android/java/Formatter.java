package net.elronia.mentorme.vendor.android.java;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Formatting helpers for values shown on screen.
 */
public class Formatter {

    /**
     * Returns the host of a URL without a leading "www.", e.g. "https://www.example.com/a/b"
     * gives "example.com". A URL that cannot be parsed, or has no host, is returned as given.
     */
    public static String getDomainFromURL(String url) {
        try {
            // getHost gives null for a URL without a scheme, such as "example.com/a", which is
            // then returned whole.
            String domain = new URI(url).getHost();
            if (domain == null) {
                return url;
            }
            return domain.startsWith("www.") ? domain.substring(4) : domain;
        } catch (URISyntaxException e) {
            return url;
        }
    }
}
