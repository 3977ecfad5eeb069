/*
 * Holds the Pusher key and cluster name as static, reassignable strings.
 */
package net.elronia.mentorme.vendor.android.java.pusher;

public class Cred {
    public static String KEY = "YOUR_PUSHER_KEY";
    public static String CLUSTER = "ap1";
}
