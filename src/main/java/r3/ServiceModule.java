/*
 * Provider that makes a new AppService on each get(). It pairs the one HttpModule it was given
 * with a fresh read of the application provider.
 */
package r3;

import android.app.Application;

import javax.inject.Provider;

import o3.AppService;

public final class ServiceModule {

    private ServiceModule() {
    }

    /** Makes the service over the HTTP module for the application. */
    public static Provider<AppService> create(HttpModule http, Provider<Application> application) {
        return () -> new AppService(http, application.get());
    }
}
