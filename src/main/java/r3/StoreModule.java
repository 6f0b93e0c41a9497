/*
 * Provider of the DataModule's store file, which can only be made through create. Every get()
 * returns the same File the module was built with.
 */
package r3;

import java.io.File;

import javax.inject.Provider;

/**
 * Provides the data module's store.
 */
public final class StoreModule implements Provider<File> {

    private final DataModule module;

    private StoreModule(DataModule module) {
        this.module = module;
    }

    public static StoreModule create(DataModule module) {
        return new StoreModule(module);
    }

    @Override
    public File get() {
        return module.store;
    }
}
