/*
 * Turns each incoming push message into a system notification and logs token refreshes.
 * onMessageReceived fills a NotificationPayload from the notification part, lets non-empty data
 * entries override those fields, then hands it with the raw data map to showNotification.
 * showNotification builds a launch PendingIntent carrying every data entry as an extra, picks a
 * picture or long-text style from the image URL, and passes the builder to NotificationDispatcher
 * under an id taken from the payload's hash code.
 */
package com.norvara.firebase.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import firebaseres.R;
import notification.NotificationDispatcher;
import notificationmodel.NotificationItem;
import util.ImageLoader;
import util.Logger;

import java.util.Map;

public class AppFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "AppFirebaseMessagingService";
    /**
     * Builds a notification from the notification and data payloads.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.debug(TAG,"From: " + remoteMessage.getFrom());

        NotificationPayload notificationPayload = new NotificationPayload();

        // Check if message contains a notification payload.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Messages sent as data only have no notification part, so every field stays null until
        // the data map supplies it.
        if (notification != null) {
            Logger.debug(TAG,"Message Notification Body: " + notification.toString());

            notificationPayload.title = notification.getTitle();
            notificationPayload.body = notification.getBody();
            notificationPayload.imageUrl = notification.getImageUrl() != null ? notification.getImageUrl().toString() : null;
            notificationPayload.tag = notification.getTag();
        }

        Map<String, String> dataPayload = remoteMessage.getData();
        // Data values win over the notification part, but only when present and non-empty: with
        // notification title "Sale" and data title "", the title stays "Sale".
        if (dataPayload.size() > 0) {
            Logger.debug(TAG,"Message data payload: " + dataPayload);
            String title = dataPayload.get("title");
            if (title != null && !title.isEmpty()) {
                notificationPayload.title = title;
            }
            String body = dataPayload.get("body");
            if (body != null && !body.isEmpty()) {
                notificationPayload.body = body;
            }
            String imageUrl = dataPayload.get("imageUrl");
            if (imageUrl != null && !imageUrl.isEmpty()) {
                // Only the data URL is trimmed, since surrounding spaces would stop it matching a
                // URL scheme in the validity check in showNotification.
                notificationPayload.imageUrl = imageUrl.trim();
            }
            String tag = dataPayload.get("tag");
            if (tag != null && !tag.isEmpty()) {
                notificationPayload.tag = tag;
            }
        }

        // The whole data map is passed on, not only the four known keys, so any extra key reaches
        // the launched activity.
        showNotification(notificationPayload, dataPayload);

    }

    @Override
    public void onNewToken(String token) {
        // The token itself is not written to the log.
        Logger.debug(TAG,"Refreshed token");

        sendTokenToServer(token);
    }

    private void sendTokenToServer(String token) {
    }

    private void showNotification(NotificationPayload notificationPayload,
                                  Map<String, String> dataPayload) {
        // The PendingIntent to launch activity.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
        }
        // Each data entry becomes a string extra, for example a "deeplink" key that
        // MainActivity.handleDeepLink reads when it is the activity launched.
        for (String key : dataPayload.keySet()) {
            intent.putExtra(key, dataPayload.get(key));
        }
        // CLEAR_TOP with SINGLE_TOP reuses a running instance at the top of the task, delivering
        // the extras through onNewIntent rather than creating a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. FLAG_ONE_SHOT
        // lets the intent be sent only once. The request code is the notification id, so each
        // notification keeps its own extras and its own shot.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationPayload.hashCode(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setColor(ContextCompat.getColor(this, R.color.notification_color))
                        .setContentTitle(notificationPayload.title)
                        .setContentText(notificationPayload.body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        // A valid image URL gives a picture-style notification using the loaded bitmap as both
        // large icon and big picture, with bigLargeIcon(null) hiding the icon once expanded;
        // otherwise the body is shown as expandable text.
        if (URLUtil.isValidUrl(notificationPayload.imageUrl)) {
            Bitmap bigPicture = ImageLoader.loadBitmap(notificationPayload.imageUrl);
            notificationBuilder
                    .setLargeIcon(bigPicture)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).bigLargeIcon(null));
        } else {
            notificationBuilder
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationPayload.body));
        }

        // NotificationPayload does not override hashCode, so this is the object's identity hash,
        // the same value used as the PendingIntent request code above; two messages get distinct
        // ids unless those hashes happen to collide.
        NotificationDispatcher.getInstance().show(notificationPayload.hashCode(), new NotificationItem(notificationBuilder));

    }

    /**
     * Mutable holder for the fields merged from both payload parts; its identity also serves as
     * the notification id.
     */
    private static class NotificationPayload {
        private String title;
        private String body;
        private String imageUrl;
        private String tag;
    }
}
