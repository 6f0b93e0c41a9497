/*
 * Provider whose get() always returns an empty Optional, so its consumer sees an absent value.
 */
package o3;

import java.util.Optional;

import javax.inject.Provider;

public final class EmptyProvider {

    private EmptyProvider() {
    }

    /** Gives an absent value. */
    public static Provider<Optional<Object>> create() {
        return Optional::empty;
    }
}
