/*
 * Static factory for AdRequest objects; its two methods differ only in the child-directed flag
 * they pass to the constructor.
 */
package ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Makes ad requests.
 */
public final class AdRequests {

    private AdRequests() {
    }

    public static AdRequest create() {
        return new AdRequest(false);
    }

    /** A request tagged as directed at children. */
    public static AdRequest createChildDirected() {
        return new AdRequest(true);
    }
}
