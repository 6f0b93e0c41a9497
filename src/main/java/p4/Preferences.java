/*
 * Reads and writes booleans in the application's default shared preferences, so callers need no
 * Context. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background. A getBoolean right after putBoolean therefore already sees the new value.
 */
package p4;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norvara.hashtags.HashTagApplication;

/**
 * The app's default preferences.
 */
public final class Preferences {

    private Preferences() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(HashTagApplication.getInstance());
    }
}
