package androidx.appcompat.app;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the support library's activity: a toolbar becomes the framework's action bar, whose
 * home button calls {@link #M()}.
 */
public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public ActionBar H() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** Runs when the toolbar's home button is pressed; by default it finishes the screen. */
    public boolean M() {
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return M();
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class ActionBar {
        private final android.app.ActionBar bar;

        ActionBar(android.app.ActionBar bar) {
            this.bar = bar;
        }

        /** Sets the home button's icon. */
        public void s(int resId) {
            bar.setHomeAsUpIndicator(resId);
        }

        /** Shows or hides the home button. */
        public void r(boolean show) {
            bar.setDisplayHomeAsUpEnabled(show);
        }
    }
}
