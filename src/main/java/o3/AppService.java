package o3;

import android.app.Application;

import r3.HttpModule;

/**
 * The app's service over HTTP.
 */
public record AppService(HttpModule http, Application application) {
}
