/*
 * Exposes the built app component's AppGraphApi, which ComponentsTest expects to be the same
 * object on every call.
 */
package app.di;

import m3.AppGraphApi;

/**
 * The app graph that {@link AppComponent} builds.
 */
public interface AppGraph {
    AppGraphApi graph();
}
