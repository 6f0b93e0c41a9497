package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment activity: hands fragment work on to the framework's
 * fragment manager.
 */
public class e_2 extends Activity {

    /** The fragment manager. */
    public Manager y() {
        return new Manager();
    }

    public final class Manager {
        /** Begins a transaction. */
        public Transaction l() {
            return new Transaction(getFragmentManager().beginTransaction());
        }
    }

    public static final class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** Removes the fragment. */
        public Transaction l(Fragment fragment) {
            transaction.remove(fragment);
            return this;
        }

        /** Commits the transaction. */
        public int g() {
            return transaction.commit();
        }
    }
}
