/*
 * Provider that hands out the session string of the given DataModule on every get().
 */
package r3;

import javax.inject.Provider;

public final class SessionModule {

    private SessionModule() {
    }

    public static Provider<String> create(DataModule module) {
        return () -> module.session;
    }
}
