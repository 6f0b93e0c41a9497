package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for a message as the messaging client hands it to the app.
 */
public final class RemoteMessage {

    private final String from;
    private final Notification notification;
    private final Map<String, String> data;

    public RemoteMessage(String from, Notification notification, Map<String, String> data) {
        this.from = from;
        this.notification = notification;
        this.data = data;
    }

    /** The sender. */
    public String getFrom() {
        return from;
    }

    /** The notification payload, or null. */
    public Notification getNotification() {
        return notification;
    }

    /** The data payload. */
    public Map<String, String> getData() {
        // This returns whatever map the constructor got, null included, whereas the real client
        // never hands out null here.
        return data;
    }

    public static final class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;
        private final String tag;

        public Notification(String title, String body, Uri imageUrl, String tag) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
            this.tag = tag;
        }

        /** The title. */
        public String getTitle() {
            return title;
        }

        /** The body. */
        public String getBody() {
            return body;
        }

        /** The image address, or null. */
        public Uri getImageUrl() {
            return imageUrl;
        }

        /** The tag, or null. */
        public String getTag() {
            return tag;
        }
    }
}
