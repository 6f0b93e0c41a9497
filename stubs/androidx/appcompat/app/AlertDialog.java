package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the support library's alert dialog: the framework's builder under the names the app calls.
 */
public final class AlertDialog {

    private AlertDialog() {
    }

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        /** Sets the title. */
        public Builder l(CharSequence title) {
            setTitle(title);
            return this;
        }

        /** Sets the message. */
        public Builder f(CharSequence message) {
            setMessage(message);
            return this;
        }

        /** Sets the view. */
        public Builder m(View view) {
            setView(view);
            return this;
        }

        /** Sets the positive button. */
        public Builder g(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** Sets the negative button. */
        public Builder i(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** Builds and shows the dialog. */
        public android.app.AlertDialog n() {
            return show();
        }
    }
}
