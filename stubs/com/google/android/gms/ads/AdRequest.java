package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request, which is not rebuilt.
 */
public final class AdRequest {

    private final boolean childDirected;

    /**
     * The real SDK builds requests through AdRequest.Builder instead.
     */
    public AdRequest(boolean childDirected) {
        this.childDirected = childDirected;
    }

    /** Whether the request is tagged as directed at children. */
    public boolean isChildDirected() {
        return childDirected;
    }
}
