package net.elronia.mentorme.vendor.android.java.firebase;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * Plays the device's notification sound when a push notification is posted.
 */
public class Sound {

    public static void playNotification(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone returns null when no ringtone can be made for the default notification URI.
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
