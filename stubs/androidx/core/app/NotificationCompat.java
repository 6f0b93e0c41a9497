/*
 * Unlike the library, the builder is a Notification.Builder subclass whose channel constructor
 * needs the framework's API 26 or later, and styles are thin wrappers around framework styles.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the support library's notification helpers: the framework's notification builder and
 * styles.
 */
public final class NotificationCompat {

    private NotificationCompat() {
    }

    public static class Builder extends Notification.Builder {

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        @Override
        public Builder setSmallIcon(int icon) {
            super.setSmallIcon(icon);
            return this;
        }

        @Override
        public Builder setColor(int argb) {
            super.setColor(argb);
            return this;
        }

        @Override
        public Builder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public Builder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        @Override
        public Builder setAutoCancel(boolean autoCancel) {
            super.setAutoCancel(autoCancel);
            return this;
        }

        @Override
        public Builder setContentIntent(PendingIntent intent) {
            super.setContentIntent(intent);
            return this;
        }

        @Override
        public Builder setSound(Uri sound) {
            super.setSound(sound);
            return this;
        }

        @Override
        public Builder setLargeIcon(Bitmap icon) {
            super.setLargeIcon(icon);
            return this;
        }

        public Builder setStyle(Style style) {
            // A null style throws NullPointerException here, whereas the library's setStyle
            // accepts null.
            super.setStyle(style.style);
            return this;
        }
    }

    /** Holds the framework's style, so that the posted notification names the framework's template. */
    public abstract static class Style {
        final Notification.Style style;

        Style(Notification.Style style) {
            this.style = style;
        }
    }

    public static class BigPictureStyle extends Style {
        public BigPictureStyle() {
            super(new Notification.BigPictureStyle());
        }

        public BigPictureStyle bigPicture(Bitmap bitmap) {
            ((Notification.BigPictureStyle) style).bigPicture(bitmap);
            return this;
        }

        /** Sets the large icon shown while expanded. */
        public BigPictureStyle bigLargeIcon(Bitmap icon) {
            ((Notification.BigPictureStyle) style).bigLargeIcon(icon);
            return this;
        }
    }

    public static class BigTextStyle extends Style {

        public BigTextStyle() {
            super(new Notification.BigTextStyle());
        }

        public BigTextStyle bigText(CharSequence text) {
            ((Notification.BigTextStyle) style).bigText(text);
            return this;
        }
    }
}
