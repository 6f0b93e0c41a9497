/*
 * Drives MainActivity, the home screen, under Robolectric and checks its drawer, theme chooser,
 * back handling, deep links and database copy. Each test starts the screen through launch, which
 * builds it, sets it up and idles the main looper. Results are read back through shadows: started
 * intents, the latest alert dialog or toast, default shared preferences and the visibility of
 * nav_view. launch and clickHomeButton are static and package-visible so that TagScreensTest
 * reuses them.
 */
package com.norvara.hashtags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdConfig;
import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void grantNotifications() {
        // Runs before every test, so each launch finds the notification permission already granted
        // in the shadow application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * setup takes the activity through create, start and resume and makes it visible; the same
     * instance is returned.
     */
    static MainActivity launch(Intent intent) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs what the activity posted to the main looper during setup; under Robolectric's
        // paused looper those tasks would still be queued when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static MainActivity launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Clicks every ImageButton child of the toolbar; the framework toolbar's navigation button is
     * one, so this presses home. The layout must have R.id.toolbar, else findViewById gives null
     * and the loop throws.
     */
    static void clickHomeButton(android.app.Activity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void startInitialisesTheAdConfiguration() {
        // No activity is launched, so the configuration must already be current once Robolectric
        // has created the application: ads enabled, the interstitial unit id from resources, an
        // interval of 3.
        AdConfig config = AdConfig.getCurrent();
        assertTrue(config.isEnabled());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.interstitial_ad_unit), config.getAdUnitId());
        assertEquals(3, config.getInterval());
    }

    @Test
    public void homeButtonOpensThenClosesTheDrawer() {
        MainActivity home = launch();
        View drawer = home.findViewById(R.id.nav_view);
        assertEquals(View.GONE, drawer.getVisibility());
        clickHomeButton(home);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        clickHomeButton(home);
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(home.isFinishing());
    }

    @Test
    public void drawerItemsSendTheirIntents() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName("browser", "browser.Main");
        // A fake browser takes http and https views and choosers, because checkActivities(true)
        // makes startActivity throw when no activity resolves an intent.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        IntentFilter chooser = new IntentFilter(Intent.ACTION_CHOOSER);
        chooser.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, chooser);
        shadowOf(app).checkActivities(true);
        MainActivity home = launch();
        ViewGroup menu = home.findViewById(R.id.nav_view);
        // Index i is drawer child i. A null entry means child 0 must send a share chooser; the
        // others must view that exact address. Uri equality compares the whole string, so even the
        // space in the query must match.
        String[] expected = {
                null,
                "https://sites.google.com/view/examplestudio-privacypolicy/home",
                "http://play.google.com/store/search?q=pub:Example Studio",
                "https://developer.example/",
                "https://play.google.com/store/apps/details?id=com.norvara.hashtags"};
        for (int i = 0; i < expected.length; i++) {
            menu.getChildAt(i).performClick();
            // Pops started intents in order, so each click must have started its own.
            Intent sent = shadowOf(home).getNextStartedActivity();
            if (expected[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                Intent share = sent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, share.getAction());
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Download our app"));
            } else {
                assertEquals(Uri.parse(expected[i]), sent.getData());
            }
        }
        // The latest dialog here is the theme chooser that launch shows; once it is dismissed,
        // child 5 must show a different dialog that is on screen.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.dismiss();
        menu.getChildAt(5).performClick();
        AlertDialog themes = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(themes != first && themes.isShowing());
    }

    @Test
    public void darkChoiceIsSavedAndShownAfterTheRestart() {
        MainActivity home = launch();
        AlertDialog themes = ShadowAlertDialog.getLatestAlertDialog();
        // A first launch shows a chooser with two entries. Picking entry 1 must save 1 under
        // THEME, where the default -1 would mean nothing was saved, and must finish home with a
        // restart intent.
        assertEquals(2, themes.getListView().getCount());
        shadowOf(themes).clickOnItem(1);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("THEME", -1));
        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();

        MainActivity dark = launch(restart);
        TypedValue light = new TypedValue();
        dark.getTheme().resolveAttribute(android.R.attr.isLightTheme, light, true);
        // isLightTheme resolving to data 0, that is false, shows that the dark theme is applied
        // after the restart.
        assertEquals(0, light.data);
        Toolbar toolbar = dark.findViewById(R.id.toolbar);
        assertEquals(R.drawable.ic_menu_theme_dark, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        // No new dialog appears after the restart: the latest is still the first chooser, so a
        // saved theme stops it from showing again.
        assertEquals(themes, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() {
        MainActivity home = launch();
        View drawer = home.findViewById(R.id.nav_view);
        clickHomeButton(home);
        // With the drawer open, the first back only closes it and leaves home running.
        home.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to exit ?", shadowOf(exit).getMessage().toString());
        // android.R.id.custom holds the dialog's custom view, which must start with an AdView.
        assertTrue(exit.findViewById(android.R.id.custom) != null
                && ((ViewGroup) exit.findViewById(android.R.id.custom)).getChildAt(0) instanceof AdView);
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The framework dialog sends a button click as a message to the main looper, so the
        // listener runs only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void deepLinkOpensAtLaunchAndOnNewIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("deeplink", "https://example.org/tags/travel");
        // The controller is kept so that newIntent reaches the same instance. No looper idle
        // precedes the check, so the link must already be started by setup.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(Uri.parse("https://example.org/tags/travel"), shadowOf(home.get()).getNextStartedActivity().getData());

        home.newIntent(new Intent().putExtra("deeplink", "https://example.org/tags/food"));
        assertEquals(Uri.parse("https://example.org/tags/food"), shadowOf(home.get()).getNextStartedActivity().getData());
    }

    @Test
    public void failedDatabaseCopyClosesHomeAndTheNextLaunchCopiesAgain() throws Exception {
        // The folder that holds hashtag_database.db is replaced by a plain file, so copying the
        // database into it fails. The result of delete is ignored because the folder may not exist
        // yet, but createNewFile must succeed.
        File folder = RuntimeEnvironment.getApplication().getDatabasePath("hashtag_database.db").getParentFile();
        folder.delete();
        assertTrue(folder.createNewFile());
        ActivityController<MainActivity> failed = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed.get().isFinishing());
        // A failed copy must finish home and show this toast; destroy then ends the failed
        // instance.
        assertEquals("Could not open the tag database", ShadowToast.getTextOfLatestToast());
        failed.destroy();

        assertTrue(folder.delete());
        MainActivity home = launch();
        // With the file gone the copy succeeds, giving five rows: All Tags plus the four
        // categories that StartTest expects. recycler_view is a ListView because the RecyclerView
        // stub extends one.
        assertEquals(5, ((android.widget.ListView) home.findViewById(R.id.recycler_view)).getAdapter().getCount());
    }
}
