/*
 * Provider that makes a new CacheStore on each get() from fresh reads of the context, session and
 * store providers.
 */
package p3;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

public final class DatabaseFactory {

    private DatabaseFactory() {
    }

    public static Provider<CacheStore> create(Provider<Context> context, Provider<String> session, Provider<File> store) {
        return () -> new CacheStore(context.get(), session.get(), store.get());
    }
}
