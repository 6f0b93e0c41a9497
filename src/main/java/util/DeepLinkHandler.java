/*
 * Starts other apps through implicit intents: a viewer for a link, a mail app for a message, and
 * the store for this app's page. Most starts go through start, which logs instead of crashing when
 * no app can take the intent. openPlayStore catches that case itself so it can try the web page
 * next.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links, mail and store pages with the apps that handle them.
 */
public final class DeepLinkHandler {

    private static final String TAG = "DeepLinkHandler";

    private DeepLinkHandler() {
    }

    /** Opening a link needs no set-up. */
    public static void init() {
    }

    /** Opens the link with the app that handles it. */
    public static void open(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (!(context instanceof Activity)) {
            // Starting an activity from a Context that is not an Activity needs a new task, or the
            // platform throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        start(context, intent);
    }

    /** Composes a mail to the address with the subject and body. */
    public static void sendEmail(Activity activity, String to, String subject, String body) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps. The address goes
        // into EXTRA_EMAIL as an array, which that extra expects.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(activity, intent);
    }

    /** Opens the app's store page, or its web page where no store app is installed. */
    public static void openPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // This call skips start so that a missing store app reaches the catch below and is not
            // just logged.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught, and the log names the intent's URI.
            Logger.error(TAG, "No app opens " + intent.getData(), e);
        }
    }
}
