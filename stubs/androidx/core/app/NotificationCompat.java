package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the support library's notification helpers: the framework's notification builder and
 * styles under the names the app calls.
 */
public final class NotificationCompat {

    private NotificationCompat() {
    }

    public static class Builder extends Notification.Builder {

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        /** Sets the small icon. */
        public Builder u(int icon) {
            setSmallIcon(icon);
            return this;
        }

        /** Sets the accent colour. */
        public Builder h(int argb) {
            setColor(argb);
            return this;
        }

        /** Sets the title. */
        public Builder k(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        /** Sets the text. */
        public Builder j(CharSequence text) {
            setContentText(text);
            return this;
        }

        /** Sets whether a tap dismisses the notification. */
        public Builder f(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        /** Sets the intent a tap sends. */
        public Builder i(PendingIntent intent) {
            setContentIntent(intent);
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

        /** Sets the big picture. */
        public BigPictureStyle i(Bitmap bitmap) {
            ((Notification.BigPictureStyle) style).bigPicture(bitmap);
            return this;
        }

        /** Sets the large icon shown while expanded. */
        public BigPictureStyle h(Bitmap icon) {
            ((Notification.BigPictureStyle) style).bigLargeIcon(icon);
            return this;
        }
    }

    public static class BigTextStyle extends Style {

        public BigTextStyle() {
            super(new Notification.BigTextStyle());
        }

        /** Sets the long text. */
        public BigTextStyle h(CharSequence text) {
            ((Notification.BigTextStyle) style).bigText(text);
            return this;
        }
    }
}
