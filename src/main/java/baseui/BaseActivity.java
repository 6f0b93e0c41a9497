/*
 * Base activity that applies a light or dark theme, read from the default shared preferences,
 * before the screen is created. It also offers a helper that installs a Toolbar as the action bar.
 */
package baseui;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norvara.hashtags.R;

/**
 * Shows each screen in the saved theme and sets up its toolbar.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, because the superclass builds its views
        // with the theme that is current then. Any stored value other than 0 selects the dark
        // theme.
        setTheme(getThemeIndex() == 0 ? R.style.AppTheme_Light : R.style.AppTheme_Dark);
        super.onCreate(savedInstanceState);
    }

    /**
     * @return the saved "THEME": 0 Light (also when unset), 1 Dark
     */
    protected int getThemeIndex() {
        return PreferenceManager.getDefaultSharedPreferences(this).getInt("THEME", 0);
    }

    /**
     * Makes the toolbar the action bar; with showBack, its back arrow finishes the screen.
     */
    protected void setupToolbar(Toolbar toolbar, boolean showBack) {
        setSupportActionBar(toolbar);
        if (showBack) {
            // getSupportActionBar is not null here because setSupportActionBar has just installed
            // the toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
