/*
 * Provider that hands out the context stored in the given AppModule, the same object on every
 * get().
 */
package r3;

import android.content.Context;

import javax.inject.Provider;

public final class AppContextFactory {

    private AppContextFactory() {
    }

    public static Provider<Context> create(AppModule module) {
        return () -> module.context;
    }
}
