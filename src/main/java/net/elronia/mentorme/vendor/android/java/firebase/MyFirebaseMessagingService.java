/*
 * Turns each incoming push message that has a data map into system notifications. The data map
 * becomes an FCMData, and the notification payload's title, body and icon override those fields
 * when present. The service first posts a notification that opens the landing screen with the
 * FCMData attached. If the user is logged in, it posts a second one whose intent is chosen by the
 * message type (article, chat or mentorship screens). showNotification then picks a builder by
 * displayType; "big_image" downloads a picture on an AsyncTask and posts from its completion
 * callback. Both builders use referenceID as the notification id and the PendingIntent request
 * code, so later posts for the same reference replace earlier ones.
 */
package net.elronia.mentorme.vendor.android.java.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ArticlesActivity;
import net.elronia.mentorme.android.activity.ChatActivity;
import net.elronia.mentorme.android.activity.LandingActivity;
import net.elronia.mentorme.android.activity.MentorshipActivity;
import net.elronia.mentorme.data.preference.Data;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.android.base.RouteManager;
import net.elronia.mentorme.vendor.android.java.Log;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private final static String TAG = "FMService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with an empty data map are dropped, even if they carry a notification payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "FCMData" + "getData"+ remoteMessage.getData());
            final FCMData data = new FCMData(remoteMessage.getData());
            if (remoteMessage.getNotification() != null) {
                data.title = remoteMessage.getNotification().getTitle();
                data.body  = remoteMessage.getNotification().getBody();
                // The notification icon string becomes image, which the big_image path opens as a
                // URL.
                data.image = remoteMessage.getNotification().getIcon();
                Log.e(TAG, "FCMData" + "getNotification"+ remoteMessage.getNotification().getBody());
            }
            Log.e(TAG, "Title" + data.title);
            // Gives the Data preference helper this service's context before UserData.isLogin is
            // asked below.
            Data.setSharedPreferences(getBaseContext());

            // Posted for every data message. When a routed notification below also goes through
            // the default builder, it reuses the same referenceID and so replaces this one.
            showNotification(getDefaultIntent(data), data);

            if (UserData.isLogin()) {
                Bundle args = new Bundle();

                // Matching is case-insensitive. For example, type "Article_Comment" with
                // reference_id "15" puts article_id=15 and force_dialog="yes" into the bundle for
                // the "comment" fragment.
                switch (data.type.toLowerCase()) {
                    case "article":
                        // Same activity and tag as "article_reaction"; only the fragment tag
                        // differs ("my_details" versus "details").
                        args.putInt("article_id", data.referenceID);
                        showNotification(
                                RouteManager.Route.with(this)
                                        .addActivityClass(ArticlesActivity.class)
                                        .addActivityTag("article")
                                        .addFragmentTag("my_details")
                                        .addFragmentBundle(args)
                                        .getIntent(),
                                data
                        );
                        break;

                    case "article_reaction": //article_id
                        args.putInt("article_id", data.referenceID);
                        showNotification(
                                RouteManager.Route.with(this)
                                        .addActivityClass(ArticlesActivity.class)
                                        .addActivityTag("article")
                                        .addFragmentTag("details")
                                        .addFragmentBundle(args)
                                        .getIntent(),
                                data
                        );

                        break;
                    case "article_comment": //article_id
                        args.putInt("article_id", data.referenceID);
                        args.putString("force_dialog", "yes");

                        showNotification(
                                RouteManager.Route.with(this)
                                        .addActivityClass(ArticlesActivity.class)
                                        .addActivityTag("article")
                                        .addFragmentTag("comment")
                                        .addFragmentBundle(args)
                                        .getIntent(),
                                data
                        );

                        break;
                    case "chat":
                        // Plain chats go to ChatActivity with chat_id, while "message" and
                        // "mentorship" below go to MentorshipActivity with mentorship_id.
                        args.putInt("chat_id", data.referenceID);
                        showNotification(
                                RouteManager.Route.with(this)
                                        .addActivityClass(ChatActivity.class)
                                        .addActivityTag("chat")
                                        .addFragmentTag("chat")
                                        .addFragmentBundle(args)
                                        .getIntent(),
                                data
                        );
                        break;
                    // A message and a mentorship open the mentorship chat, on the "chat" tags.
                    case "message":
                    case "mentorship":
                        args.putInt("mentorship_id", data.referenceID);
                        showNotification(
                                RouteManager.Route.with(this)
                                        .addActivityClass(MentorshipActivity.class)
                                        .addActivityTag("chat")
                                        .addFragmentTag("chat")
                                        .addFragmentBundle(args)
                                        .getIntent(),
                                data
                        );

                        break;
                    // Unknown types post the landing intent again under the same id.
                    default:
                        showNotification(getDefaultIntent(data), data);
                }
            } else {
                // Logged-out users get the landing intent once more, replacing the one posted
                // above when both use the default builder.
                showNotification(getDefaultIntent(data), data);
            }
        }
    }

    private Intent getDefaultIntent(FCMData data) {
        Bundle args = new Bundle();
        // The landing screen gets the whole payload back under "fcm_data" through FCMData.CREATOR.
        args.putParcelable("fcm_data", data);

        // Unlike the routed intents, this one asks for NEW_TASK|CLEAR_TOP, so an existing
        // LandingActivity has the activities above it cleared.
        return RouteManager.Route.with(getBaseContext())
                .addActivityClass(LandingActivity.class)
                .addActivityTag("splash")
                .addFragmentTag("splash")
                .addFragmentBundle(args)
                .getIntent(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private void showNotification(Intent intent, FCMData data) {
        // The null check comes first because switching on a null String throws. Null, "",
        // "small_image" and any other value use the default builder.
        if (data.displayType != null) {
            switch (data.displayType) {
                case "big_image":
                    bigNotificationBuilder(intent, data);
                    break;
                case "small_image":
                default:
                    defaultNotificationBuilder(intent, data);
            }
        } else {
            defaultNotificationBuilder(intent, data);
        }
    }

    /**
     * This default notification that displays the banner and content notification.
     * <p>
     *     Also plays the chosen sound for when a notification is received.
     * </p>
     */
    private void defaultNotificationBuilder(Intent intent, FCMData data) {
        // With FLAG_CANCEL_CURRENT, an existing PendingIntent with this request code and an equal
        // intent (extras aside) is cancelled and rebuilt, so a tap delivers the newest extras.
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                data.referenceID,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
        );


        // A null title falls back to the app name, both collapsed and expanded. DEFAULT_ALL asks
        // for the system's default sound, vibration and lights.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getBaseContext())
                .setSmallIcon(R.drawable.app_logo_main)
                .setColor(ActivityCompat.getColor(getBaseContext(), R.color.colorPrimary))
                .setContentTitle(data.title != null ? data.title : getString(R.string.app_name))
                .setContentText(data.body)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(data.title != null ? data.title : getString(R.string.app_name))
                        .bigText(data.body))
                .setContentIntent(contentIntent);

        // Plays the app's own sound as well, before the notification is posted.
        Sound.playNotification(this);
        NotificationManager notificationManager =
                (NotificationManager) getBaseContext().getSystemService(getBaseContext().NOTIFICATION_SERVICE);

        // When reference_id was absent, the id is 0, so all such notifications share one slot and
        // replace each other.
        notificationManager.notify(data.referenceID, notificationBuilder.build());
    }

    private void bigNotificationBuilder(Intent intent, FCMData data) {
        // Returns at once; the notification appears later from onPostExecute, so its order
        // relative to other posts with the same id does not follow call order.
        new generatePictureStyleNotification(intent, data).execute();
    }

    /**
     * This class represents an asynchronous big notification task.
     * <p>
     *     It is a subclass of {@link AsyncTask}.
     * </p>
     *
     * @see AsyncTask
     */
    public class generatePictureStyleNotification extends AsyncTask<String, Void, Bitmap> {

        /**
         * Kept for the background step's URL and for building the notification afterwards.
         */
        private FCMData fcmData;
        private Intent intent;

        public generatePictureStyleNotification (Intent intent, FCMData data){
            this.intent = intent;
            this.fcmData = data;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            InputStream in;
            try {
                URL url = new URL(fcmData.image);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                in = connection.getInputStream();
                return BitmapFactory.decodeStream(in);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A bad URL or an IO failure ends here, and decodeStream can also yield null for
            // undecodable data. Either way onPostExecute still posts, with a null picture.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            PendingIntent contentIntent = PendingIntent.getActivity(
                    getBaseContext(),
                    fcmData.referenceID,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
            );

            // Played before building, and setSound below points at a raw resource. Unlike the
            // default builder, no setDefaults call is made here.
            Sound.playNotification(MyFirebaseMessagingService.this);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getBaseContext())
                    .setSmallIcon(R.drawable.app_logo_main)
                    .setColor(ActivityCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setContentTitle(fcmData.title != null ? fcmData.title : getString(R.string.app_name))
                    .setContentText(fcmData.body)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(result)
                            .setSummaryText(fcmData.body)
                            .setBigContentTitle(fcmData.title != null ? fcmData.title : getString(R.string.app_name)))
                    .setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/cat1"))
                    .setContentIntent(contentIntent);



            NotificationManager notificationManager =
                    (NotificationManager) getBaseContext().getSystemService(getBaseContext().NOTIFICATION_SERVICE);

            // Same id rule as the default builder: a later post for this referenceID replaces this
            // notification.
            notificationManager.notify(fcmData.referenceID, mBuilder.build());

        }
    }
}
