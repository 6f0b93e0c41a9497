/*
 * Feeds remote messages to AppFirebaseMessagingService under Robolectric and inspects what it
 * posts through the shadow NotificationManager. The tests cover the notification payload, data
 * fields that override it, and the tap intent with the deep link it leads to. They also check one
 * intent per notification, a picture fetched from a local HTTP server, and the token log.
 */
package com.norvara.firebase.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.norvara.hashtags.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {

    private static Notification receive(RemoteMessage message) {
        // Sets up a new service instance for each message, then returns the first notification
        // posted so far.
        Robolectric.setupService(AppFirebaseMessagingService.class).onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) is the earliest notification, so tests that post more than one read the whole
        // list.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void notificationPayloadIsPostedAsBigText() {
        // A message with only a notification payload must be shown in the big-text style.
        Notification posted = receive(new RemoteMessage("server",
                new RemoteMessage.Notification("New tags", "Fresh travel tags", null, null), Map.of()));
        assertEquals("New tags", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fresh travel tags", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Notification.BigTextStyle.class.getName(), posted.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void dataOverridesNonEmptyFieldsAndTheTapOpensTheDeepLink() {
        Notification posted = receive(new RemoteMessage("server",
                new RemoteMessage.Notification("New tags", "Fresh travel tags", null, null),
                Map.of("title", "", "body", "Fresh food tags", "deeplink", "https://example.org/tags/food")));
        // The empty data title doesn't replace the payload's title, while the non-empty data body
        // does replace the body.
        assertEquals("New tags", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fresh food tags", posted.extras.getString(Notification.EXTRA_TEXT));

        // The saved intent is the one inside the tap's PendingIntent, which only the shadow can
        // read.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Fresh food tags", tap.getStringExtra("body"));
        // Launching MainActivity with the tap intent must lead to a viewer for the deep link.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // MainActivity may start other activities first, so started intents without data are
        // skipped until the one with the link.
        while (opened.getData() == null) {
            opened = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(Uri.parse("https://example.org/tags/food"), opened.getData());
    }

    @Test
    public void eachNotificationOpensWithItsOwnMessage() {
        receive(new RemoteMessage("server", null, Map.of("body", "Travel tags")));
        receive(new RemoteMessage("server", null, Map.of("body", "Food tags")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Two messages must give two notifications, not one that replaces the other.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            // Each notification's tap intent must carry its own body, so a later post must not
            // overwrite an earlier intent's extras.
            assertEquals(posted.extras.getString(Notification.EXTRA_TEXT),
                    shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("body"));
        }
    }

    /**
     * Native graphics let the bitmap really be encoded to PNG and decoded back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageUrlGivesTheBigPicture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The image is 7 by 5 pixels, so a picture width of 7 shows the notification holds this
        // very image.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which getAddress reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tag.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            // The spaces around the URL check that they don't stop the fetch.
            String url = " http://127.0.0.1:" + server.getAddress().getPort() + "/tag.png ";
            Notification posted = receive(new RemoteMessage("server", null, Map.of("title", "Pictures", "imageUrl", url)));
            assertEquals(Notification.BigPictureStyle.class.getName(), posted.extras.getString(Notification.EXTRA_TEMPLATE));
            Bitmap picture = posted.extras.getParcelable(Notification.EXTRA_PICTURE);
            assertEquals(7, picture.getWidth());
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running, and 0
            // means no wait for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void newTokenIsLoggedWithoutTheToken() {
        Robolectric.setupService(AppFirebaseMessagingService.class).onNewToken("secret-token");
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("AppFirebaseMessagingService").get(0);
        // Only the fixed message is logged, never the token value.
        assertEquals("Refreshed token", log.msg);
        assertFalse(log.msg.contains("secret-token"));
    }
}
