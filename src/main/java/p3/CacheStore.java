/*
 * Immutable holder of the context, session and store file, which as a record compares by all three
 * values.
 */
package p3;

import android.content.Context;

import java.io.File;

public record CacheStore(Context context, String session, File store) {
}
