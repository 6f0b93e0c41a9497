/*
 * Provider that makes a new Mapper on each get() from fresh reads of the context, session and
 * store providers.
 */
package p3;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

public final class MapperFactory {

    private MapperFactory() {
    }

    public static Provider<Mapper> create(Provider<Context> context, Provider<String> session, Provider<File> store) {
        return () -> new Mapper(context.get(), session.get(), store.get());
    }
}
