/*
 * Lists the outside inputs the app graph needs: the application, a config value, a map and the
 * service. ComponentsTest supplies them as an anonymous implementation.
 */
package app.di;

import android.app.Application;

import java.util.Map;

import o3.AppService;
import o3.ConfigValue;

/**
 * What the caller hands in to build the app graph.
 */
public interface AppDependencies {
    Application application();

    ConfigValue config();

    Map map();

    AppService service();
}
