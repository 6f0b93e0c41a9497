/*
 * Provider that hands out the context stored in the given DataModule, the same object on every
 * get().
 */
package r3;

import android.content.Context;

import javax.inject.Provider;

public final class ContextModule {

    private ContextModule() {
    }

    public static Provider<Context> create(DataModule module) {
        return () -> module.context;
    }
}
