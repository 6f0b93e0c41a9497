/*
 * Calls Context.getColor directly, which exists only from API 23, whereas the library falls back
 * to Resources.getColor on older versions.
 */
package androidx.core.content;

import android.content.Context;

/**
 * Stand-in for the support library's context helpers.
 */
public final class ContextCompat {

    private ContextCompat() {
    }

    /** The colour of a resource id. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
