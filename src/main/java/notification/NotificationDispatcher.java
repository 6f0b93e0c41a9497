/*
 * Posts NotificationItem objects through the system NotificationManager from one shared instance.
 * The manager is fetched from the application on each call, so show needs no Context from its
 * caller. Posting again with the same id replaces the notification shown under that id.
 */
package notification;

import android.app.NotificationManager;
import android.content.Context;

import com.norvara.hashtags.HashTagApplication;

import notificationmodel.NotificationItem;

/**
 * Posts the app's notifications.
 */
public class NotificationDispatcher {

    private static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

    public static NotificationDispatcher getInstance() {
        return INSTANCE;
    }

    public void show(int id, NotificationItem item) {
        NotificationManager manager = (NotificationManager) HashTagApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, item.build());
    }
}
