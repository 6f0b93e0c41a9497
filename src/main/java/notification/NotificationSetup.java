/*
 * Sets up notifications. prepare creates the app's channel and, when given an Activity, asks for
 * the permission to notify. isReady then checks that the channel exists and the permission is not
 * lacking. Both methods read the channel id from the same string resource, so they refer to the
 * same channel.
 */
package notification;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import firebaseres.R;

/**
 * Creates the notification channel and asks for the permission to notify where the platform needs it.
 */
public final class NotificationSetup {

    private NotificationSetup() {
    }

    public static boolean isReady(Context context) {
        return manager(context).getNotificationChannel(context.getString(R.string.notification_channel_id)) != null
                && !lacksPermission(context);
    }

    public static void prepare(Context context) {
        // Creating a channel whose id already exists doesn't add a second one, so prepare can run
        // on every start.
        manager(context).createNotificationChannel(new NotificationChannel(
                context.getString(R.string.notification_channel_id), "News", NotificationManager.IMPORTANCE_DEFAULT));
        // Only an Activity can show the permission dialog. From any other Context the channel is
        // still created but no permission is requested. The request code 0 is what the activity's
        // permission result callback receives.
        if (context instanceof Activity && lacksPermission(context)) {
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }

    /** Whether the platform needs the permission to notify and the app doesn't hold it. */
    private static boolean lacksPermission(Context context) {
        // Below API 33 notifying needs no runtime permission, so this returns false there whatever
        // is granted.
        return Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
