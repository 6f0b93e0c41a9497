/*
 * Holds the data graph's context, session string and store file. ContextModule, SessionModule and
 * StoreModule read these package-private fields.
 */
package r3;

import android.content.Context;

import java.io.File;

public final class DataModule {

    final Context context;
    final String session;
    final File store;

    public DataModule(Context context, String session, File store) {
        this.context = context;
        this.session = session;
        this.store = store;
    }
}
