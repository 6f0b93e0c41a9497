package m3;

import android.app.Application;
import android.content.Context;

import java.util.Map;
import java.util.Optional;

import o3.AppService;
import o3.ConfigValue;
import p3.Repository;

/**
 * The values of the app graph.
 */
public record AppGraphApi(Context context, Map map, Repository repository, Optional<Object> first,
                          Optional<Object> second, AppService service, Application application,
                          ConfigValue config, Object client) {
}
