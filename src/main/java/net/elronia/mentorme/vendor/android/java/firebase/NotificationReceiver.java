/*
 * A wakeful broadcast receiver whose onReceive takes no action for any broadcast it receives.
 */
package net.elronia.mentorme.vendor.android.java.firebase;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class NotificationReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
