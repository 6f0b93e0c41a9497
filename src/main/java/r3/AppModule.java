/*
 * Holds the app context, and AppContextFactory reads the package-private field.
 */
package r3;

import android.content.Context;

public final class AppModule {

    final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
