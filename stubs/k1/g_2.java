package k1;

/**
 * Stand-in for the ads SDK's ad request, which is not rebuilt.
 */
public final class g_2 {

    private final boolean childDirected;

    public g_2(boolean childDirected) {
        this.childDirected = childDirected;
    }

    /** Whether the request is tagged as directed at children. */
    public boolean isChildDirected() {
        return childDirected;
    }
}
