/*
 * Provider that makes a new Syncer on each get() from fresh reads of the context, session and
 * store providers.
 */
package p3;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

public final class SyncFactory {

    private SyncFactory() {
    }

    public static Provider<Syncer> create(Provider<Context> context, Provider<String> session, Provider<File> store) {
        return () -> new Syncer(context.get(), session.get(), store.get());
    }
}
