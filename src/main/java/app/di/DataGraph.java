/*
 * Exposes the data component's products, and ComponentsTest expects each one to be the same object
 * on repeated calls.
 */
package app.di;

import p3.CacheStore;
import p3.Mapper;
import p3.Repository;
import p3.Syncer;

/**
 * The data graph that {@link DataComponent} builds.
 */
public interface DataGraph {
    Syncer syncer();

    Mapper mapper();

    CacheStore cache();

    Repository repository();
}
