/*
 * Provider whose every get() makes a new plain Object, so two gets never return the same client.
 */
package o3;

import javax.inject.Provider;

public final class ClientFactory {

    private ClientFactory() {
    }

    /** Makes a new client on each get(). */
    public static Provider<Object> create() {
        return Object::new;
    }
}
