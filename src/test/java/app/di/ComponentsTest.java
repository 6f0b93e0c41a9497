/*
 * Builds the app and data components under Robolectric with fixed inputs and checks what their
 * graphs return. The checks cover the same objects on repeated calls and inputs passed through
 * unchanged. A builder that lacks an input must throw an IllegalStateException naming it.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import m3.AppGraphApi;
import o3.AppService;
import o3.ConfigValue;
import r3.AppModule;
import r3.DataModule;
import r3.HttpModule;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept in a field so the test can check that the graph returns this very instance, not just an
     * equal one.
     */
    private final AppService service = new AppService(new HttpModule(), app);
    private final AppDependencies dependencies = new AppDependencies() {
        public Application application() {
            return app;
        }

        public ConfigValue config() {
            // Each call makes a new ConfigValue, and records compare by value, so the graph's
            // config is checked with assertEquals.
            return new ConfigValue("v1");
        }

        public Map map() {
            return Map.of("k", "v");
        }

        public AppService service() {
            return service;
        }
    };

    @Test
    public void appGraphGivesItsValuesOnce() {
        AppGraph component = AppComponent.newBuilder().appModule(new AppModule(app)).dependencies(dependencies).build();
        AppGraphApi graph = component.graph();
        // A second call must return the same graph object, so the component keeps the one it made.
        assertSame(graph, component.graph());
        assertSame(app, graph.context());
        assertEquals(Map.of("k", "v"), graph.map());
        // The repository's source must be the service, and that service's application must be the
        // test app.
        assertEquals(app, ((AppService) graph.repository().source()).application());
        // Both optional inputs must be empty.
        assertTrue(graph.first().isEmpty() && graph.second().isEmpty());
        assertSame(service, graph.service());
        assertEquals(new ConfigValue("v1"), graph.config());
        // Only checks that a client exists, since its type is a plain Object.
        assertTrue(graph.client() != null);
    }

    @Test
    public void dataGraphMakesEachScopedProductOnce() {
        // A relative path is enough, because the test checks only the File's identity and writes
        // nothing.
        File store = new File("store");
        DataGraph graph = DataComponent.newBuilder().dataModule(new DataModule(app, "s1", store)).build();
        assertSame(graph.syncer(), graph.syncer());
        assertSame(graph.mapper(), graph.mapper());
        assertSame(graph.cache(), graph.cache());
        assertSame(graph.repository(), graph.repository());
        assertSame(store, graph.cache().store());
        assertEquals("s1", graph.syncer().session());
        // The check uses assertEquals, not assertSame: the repository's source must equal the
        // cache by value, which holds when both have the same context, session and store.
        assertEquals(graph.cache(), graph.repository().source());
    }

    @Test
    public void missingInputsStopTheBuild() {
        // Each build lacks one input, and the exception message must name the missing type.
        assertTrue(assertThrows(IllegalStateException.class, () -> AppComponent.newBuilder().dependencies(dependencies).build())
                .getMessage().contains("AppModule"));
        assertTrue(assertThrows(IllegalStateException.class, () -> AppComponent.newBuilder().appModule(new AppModule(app)).build())
                .getMessage().contains("AppDependencies"));
        assertTrue(assertThrows(IllegalStateException.class, () -> DataComponent.newBuilder().build())
                .getMessage().contains("DataModule"));
    }
}
