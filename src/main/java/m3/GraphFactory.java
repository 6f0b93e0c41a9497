/*
 * Builds a Provider for AppGraphApi from one Provider per record component. Each get() on the
 * result calls every input provider, in the record's component order, and makes a new record. Any
 * reuse of the same record must therefore come from the caller or from the input providers.
 */
package m3;

import android.app.Application;
import android.content.Context;

import java.util.Map;
import java.util.Optional;

import javax.inject.Provider;

import o3.AppService;
import o3.ConfigValue;
import p3.Repository;

public final class GraphFactory {

    private GraphFactory() {
    }

    public static Provider<AppGraphApi> create(Provider<Context> context, Provider<Map> map,
            Provider<Repository> repository, Provider<Optional<Object>> first, Provider<Optional<Object>> second,
            Provider<AppService> service, Provider<Application> application, Provider<ConfigValue> config,
            Provider<Object> client) {
        return () -> new AppGraphApi(context.get(), map.get(), repository.get(), first.get(), second.get(),
                service.get(), application.get(), config.get(), client.get());
    }
}
