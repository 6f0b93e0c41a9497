/*
 * Builds a graph from a single DataModule and exposes a Syncer, Mapper, CacheStore and Repository.
 * The context and session providers come from the module and are cached by DoubleCheck, while the
 * store provider is passed on without a wrapper. Each of the four exposed providers takes the same
 * three inputs and is cached, so every accessor returns one instance per component.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import p3.CacheFactory;
import p3.CacheStore;
import p3.DatabaseFactory;
import p3.Mapper;
import p3.MapperFactory;
import p3.Repository;
import p3.SyncFactory;
import p3.Syncer;
import r3.ContextModule;
import r3.DataModule;
import r3.SessionModule;
import r3.StoreModule;

public abstract class DataComponent {

    public static DataComponentBuilder newBuilder() {
        return new DataComponentBuilder();
    }

    public static final class DataComponentBuilder {
        private DataModule dataModule;

        private DataComponentBuilder() {
        }

        public DataComponentBuilder dataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public DataGraph build() {
            // Throws IllegalStateException if dataModule was never set; a null argument is already
            // rejected by dataModule().
            Preconditions.checkBuilderRequirement(this.dataModule, DataModule.class);
            return new DataComponentImpl(dataModule);
        }
    }

    private static final class DataComponentImpl implements DataGraph {
        private Provider contextProvider;
        private Provider sessionProvider;
        private Provider storeProvider;
        private Provider syncerProvider;
        private Provider repositoryProvider;
        private Provider cacheStoreProvider;
        private Provider mapperProvider;

        private DataComponentImpl(DataModule dataModule) {
            initialize(dataModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DataModule dataModule) {
            this.contextProvider = DoubleCheck.provider(ContextModule.create(dataModule));
            this.sessionProvider = DoubleCheck.provider(SessionModule.create(dataModule));
            // The store provider is unscoped
            this.storeProvider = StoreModule.create(dataModule);

            // The four cached providers share one contextProvider and one sessionProvider, so they
            // see a single context and a single session, while storeProvider is called directly
            // each time it is asked.
            this.syncerProvider = DoubleCheck.provider(SyncFactory.create(contextProvider, sessionProvider, storeProvider));
            // repository() is backed by CacheFactory and cache() by DatabaseFactory, not by
            // similarly named factories.
            this.repositoryProvider = DoubleCheck.provider(CacheFactory.create(contextProvider, sessionProvider, storeProvider));
            this.cacheStoreProvider = DoubleCheck.provider(DatabaseFactory.create(contextProvider, sessionProvider, storeProvider));
            this.mapperProvider = DoubleCheck.provider(MapperFactory.create(contextProvider, sessionProvider, storeProvider));
        }

        @Override
        public Syncer syncer() {
            // The cast is needed because the provider fields are raw types, and it is unchecked at
            // compile time.
            return (Syncer) syncerProvider.get();
        }

        @Override
        public Mapper mapper() {
            return (Mapper) mapperProvider.get();
        }

        @Override
        public CacheStore cache() {
            return (CacheStore) cacheStoreProvider.get();
        }

        @Override
        public Repository repository() {
            return (Repository) repositoryProvider.get();
        }
    }
}
