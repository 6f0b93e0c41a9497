/*
 * Provider that calls the service provider on each get() and wraps the result in a new Repository.
 */
package o3;

import javax.inject.Provider;

import p3.Repository;

public final class RepositoryFactory {

    private RepositoryFactory() {
    }

    /** Makes a repository over the service. */
    public static Provider<Repository> create(Provider<AppService> api) {
        return () -> new Repository(api.get());
    }
}
