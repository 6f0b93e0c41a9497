/*
 * Builds a Dagger-style object graph whose one exposed entry point is graph(), which returns an
 * AppGraphApi. The builder collects an AppModule and an AppDependencies instance, supplies an
 * HttpModule itself, and passes all three to AppComponentImpl, which wires every provider once in
 * initialize. Values from AppDependencies are read through small adapter providers on each get().
 * Module- and factory-backed providers are wrapped in DoubleCheck, so each builds its value once
 * and then reuses it.
 */
package app.di;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;
import m3.AppGraphApi;
import m3.GraphFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import o3.AppService;
import o3.ClientFactory;
import o3.ConfigValue;
import o3.EmptyProvider;
import o3.RepositoryFactory;
import r3.AppContextFactory;
import r3.AppModule;
import r3.HttpModule;
import r3.ServiceModule;

public abstract class AppComponent {

    public static AppComponentBuilder newBuilder() {
        return new AppComponentBuilder();
    }

    public static final class AppComponentBuilder {
        private AppModule appModule;
        private HttpModule httpModule;
        private AppDependencies dependencies;

        private AppComponentBuilder() {
        }

        /**
         * checkNotNull throws NullPointerException at once, so a null module or dependencies
         * object is rejected here rather than at build.
         */
        public AppComponentBuilder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponentBuilder dependencies(AppDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if appModule or dependencies was
         * never set. This builder has no method to set an HttpModule, so the first build creates a
         * default one, and later builds on the same builder reuse it.
         */
        public AppGraph build() {
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            if (httpModule == null) {
                httpModule = new HttpModule();
            }
            Preconditions.checkBuilderRequirement(this.dependencies, AppDependencies.class);
            return new AppComponentImpl(appModule, httpModule, dependencies);
        }
    }

    private static final class AppComponentImpl implements AppGraph {
        /**
         * All of these raw Provider fields are assigned only in initialize, so each result is cast
         * where it is used, as graph() does.
         */
        private Provider contextProvider;
        private Provider mapProvider;
        private Provider serviceProvider;
        private Provider applicationProvider;
        private Provider repositoryProvider;
        private Provider apiProvider;
        private Provider configProvider;
        private Provider clientProvider;
        private Provider graphProvider;

        private AppComponentImpl(AppModule appModule, HttpModule httpModule, AppDependencies dependencies) {
            initialize(appModule, httpModule, dependencies);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AppModule appModule, final HttpModule httpModule, final AppDependencies dependencies) {
            this.contextProvider = DoubleCheck.provider(AppContextFactory.create(appModule));
            this.mapProvider = new MapProvider(dependencies);
            // applicationProvider must be assigned before apiProvider, and apiProvider before
            // repositoryProvider, because each create call receives the field's current value;
            // assigning them later would pass null.
            this.applicationProvider = new ApplicationProvider(dependencies);
            this.apiProvider = DoubleCheck.provider(ServiceModule.create(httpModule, applicationProvider));
            this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(apiProvider));
            this.serviceProvider = new ServiceProvider(dependencies);
            this.configProvider = new ConfigProvider(dependencies);

            this.clientProvider = DoubleCheck.provider(ClientFactory.create());
            // This provider is built last because it takes nine providers, with two
            // EmptyProvider.create() results in the fourth and fifth positions. Through
            // DoubleCheck, the first graph() call builds the AppGraphApi and later calls return
            // that same instance.
            this.graphProvider = DoubleCheck.provider(GraphFactory.create(contextProvider, mapProvider, repositoryProvider, EmptyProvider.create(), EmptyProvider.create(), serviceProvider, applicationProvider, configProvider, clientProvider));
        }

        @Override
        public AppGraphApi graph() {
            return (AppGraphApi) graphProvider.get();
        }

        /**
         * Not wrapped in DoubleCheck, so each get() asks dependencies again.
         * checkNotNullFromComponent throws NullPointerException when the dependency returns null,
         * and the other three adapters below behave the same way.
         */
        private static final class ApplicationProvider implements Provider {
            private final AppDependencies dependencies;

            ApplicationProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(dependencies.application());
            }
        }

        private static final class ConfigProvider implements Provider {
            private final AppDependencies dependencies;

            ConfigProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ConfigValue get() {
                return Preconditions.checkNotNullFromComponent(dependencies.config());
            }
        }

        private static final class MapProvider implements Provider {
            private final AppDependencies dependencies;

            MapProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Map get() {
                return Preconditions.checkNotNullFromComponent(dependencies.map());
            }
        }

        private static final class ServiceProvider implements Provider {
            private final AppDependencies dependencies;

            ServiceProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppService get() {
                return Preconditions.checkNotNullFromComponent(dependencies.service());
            }
        }
    }
}
