/*
 * Wraps a NotificationCompat.Builder so a notification can be passed around and built only when it
 * is posted. Each call to build makes a new Notification from the builder's current state.
 */
package notificationmodel;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

/**
 * A notification ready to be posted.
 */
public class NotificationItem {

    private final NotificationCompat.Builder builder;

    public NotificationItem(NotificationCompat.Builder builder) {
        this.builder = builder;
    }

    public Notification build() {
        return builder.build();
    }
}
