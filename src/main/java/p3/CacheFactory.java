/*
 * Provider that, on each get(), reads the context, session and store from their providers and
 * builds a CacheStore from them. It returns a Repository whose source is that store.
 */
package p3;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

public final class CacheFactory {

    private CacheFactory() {
    }

    public static Provider<Repository> create(Provider<Context> context, Provider<String> session, Provider<File> store) {
        return () -> new Repository(new CacheStore(context.get(), session.get(), store.get()));
    }
}
