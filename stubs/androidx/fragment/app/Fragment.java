/*
 * Only onCreateView and onViewCreated reach the fragment, through its framework Host; other
 * library lifecycle callbacks are never called.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment: shown through a framework fragment that hands its
 * calls on.
 */
public class Fragment {

    final Host host = new Host(this);

    /** Creates the fragment's view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return null;
    }

    /** Runs once the view is created. */
    public void onViewCreated(View view, Bundle bundle) {
    }

    /** The activity the fragment is attached to, or null. */
    public final FragmentActivity getActivity() {
        return (FragmentActivity) host.getActivity();
    }

    /** The framework fragment that shows a fragment. */
    public static final class Host extends android.app.Fragment {
        private final Fragment fragment;

        Host(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            return fragment.onCreateView(inflater, container, bundle);
        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
            fragment.onViewCreated(view, bundle);
        }
    }
}
