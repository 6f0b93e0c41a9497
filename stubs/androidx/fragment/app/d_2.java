package androidx.fragment.app;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment: the framework's fragment under the names the app calls.
 */
public class d_2 extends Fragment {

    /** Creates the fragment's view. */
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return null;
    }

    /** Runs once the view is created. */
    public void a1(View view, Bundle bundle) {
    }

    /** The activity the fragment is attached to. */
    public final e_2 x() {
        return (e_2) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return E0(inflater, container, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        a1(view, bundle);
    }
}
