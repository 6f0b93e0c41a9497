/*
 * Only transactions are supported; lookups such as findFragmentById, which the library offers, are
 * absent.
 */
package androidx.fragment.app;

/**
 * Stand-in for the support library's fragment manager: hands transactions on to the framework's.
 */
public class FragmentManager {

    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public boolean executePendingTransactions() {
        return manager.executePendingTransactions();
    }
}
