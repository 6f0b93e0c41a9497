package ads;

import k1.g_2;

/**
 * Makes ad requests.
 */
public final class AdRequests {

    private AdRequests() {
    }

    public static g_2 create() {
        return new g_2(false);
    }

    /** A request tagged as directed at children. */
    public static g_2 createChildDirected() {
        return new g_2(true);
    }
}
