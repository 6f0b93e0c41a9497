/*
 * An empty class; the app service holds one instance, and ComponentsTest creates one directly.
 */
package r3;

public final class HttpModule {
}
