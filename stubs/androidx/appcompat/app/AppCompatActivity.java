/*
 * Uses the framework action bar, and up navigation always finishes the screen, whereas the library
 * navigates to a declared parent and returns false when there is none.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the support library's activity: a toolbar becomes the framework's action bar, whose
 * home button calls {@link #onSupportNavigateUp()}.
 */
public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /** Runs when the toolbar's home button is pressed; by default it finishes the screen. */
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return onSupportNavigateUp();
        }
        return super.onOptionsItemSelected(item);
    }
}
