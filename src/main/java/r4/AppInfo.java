/*
 * Static helpers that describe the app by its label and the device by its maker, model and Android
 * release.
 */
package r4;

import android.content.Context;
import android.os.Build;

/**
 * Facts about the app and the device.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /** The app's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The device's maker, model and Android version. */
    public static String getDeviceInfo() {
        // For example, maker M and model X on release 14 give "Device:M X,Android:14".
        return "Device:" + Build.MANUFACTURER + " " + Build.MODEL + ",Android:" + Build.VERSION.RELEASE;
    }
}
