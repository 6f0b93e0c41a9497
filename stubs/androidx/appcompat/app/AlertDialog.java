/*
 * Builder here is the framework builder, so show and create give an android.app.AlertDialog,
 * unlike the library's own dialog class.
 */
package androidx.appcompat.app;

import android.content.Context;

/**
 * Stand-in for the support library's alert dialog: the framework's builder.
 */
public final class AlertDialog {

    private AlertDialog() {
    }

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
