/*
 * Each fragment is added through its single framework Host; replace, the back stack and commitNow
 * from the library are absent.
 */
package androidx.fragment.app;

/**
 * Stand-in for the support library's fragment transaction: adds and removes each fragment's
 * framework host.
 */
public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        transaction.remove(fragment.host);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
