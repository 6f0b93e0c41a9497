package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for the support library's fragment activity: hands fragment work on to the framework's
 * fragment manager.
 */
public class FragmentActivity extends Activity {

    /**
     * Returns a new wrapper on each call, whereas the library returns the same manager every time.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
