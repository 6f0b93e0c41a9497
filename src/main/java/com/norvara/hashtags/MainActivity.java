/*
 * Home screen that lists tag categories, hosts a navigation drawer and keeps one preloaded banner
 * for the exit dialog. onCreate copies the bundled database before querying categories, asks for a
 * theme on first launch, handles any deeplink extra and prepares notifications. Category taps open
 * TagListingActivity and log an analytics event, theme changes restart the activity, and Back
 * first closes the drawer, then asks to confirm exit with the banner inside the dialog.
 */
package com.norvara.hashtags;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import adapter.TagAdapter;
import ads.AdRequests;
import baseui.BaseActivity;
import notification.NotificationSetup;
import util.DeepLinkHandler;
import viewmodel.TagViewModel;

public class MainActivity extends BaseActivity implements TagAdapter.OnCategoryClickListener, NavigationView.OnNavigationItemSelectedListener {

    private String tag = "MainActivity";

    private TagAdapter mAdapter;
    /**
     * Created and loaded in setupContent but never placed in the layout; onBackPressed shows it
     * inside the exit dialog.
     */
    private AdView adView;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, false);

        analytics = FirebaseAnalytics.getInstance(this);
        setupContent();

        // The drawer button icon follows the theme index: 0 gets the light icon, any other value
        // the dark one.
        if (getSupportActionBar() != null) {
            if (getThemeIndex() == 0) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_theme_light);
            } else {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_theme_dark);
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Copies the bundled database on first run, before the category query below. When the
        // copy fails, home closes with a message instead of reading a missing database.
        if (!copyDatabase()) {
            return;
        }

        ArrayList list = TagRepository.getCategories(this);
        mAdapter = new TagAdapter(list, this);
        recyclerView.setAdapter(mAdapter);

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        drawerLayout = findViewById(R.id.drawer_layout);

        // The flag is saved before the dialog is shown, so the theme question appears once per
        // install even if it is dismissed without a choice.
        boolean isThemeAsked = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("IS_THEME_ASKED", false);
        if (!isThemeAsked) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("IS_THEME_ASKED", true).apply();
            showThemeDialog();
        }

        // Handles the intent that started the activity; later intents reach handleDeepLink through
        // onNewIntent.
        handleDeepLink(getIntent());

        if (!NotificationSetup.isReady(this)) {
            NotificationSetup.prepare(this);
        }

    }

    private boolean copyDatabase() {
        // A fresh helper each time; copyFromAssets returns at once when the database file is
        // already present, so only the first run copies.
        HashTagDatabaseHelper db = new HashTagDatabaseHelper(this);

        try {

            db.copyFromAssets();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not open the tag database", Toast.LENGTH_LONG).show();
            finish();
            return false;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up toggles the drawer: an open drawer is closed, a closed one is opened.
        if (closeDrawer()) {
            return true;
        }

        drawerLayout.openDrawer(navigationView);

        return true;
    }

    /**
     * Callers use the result to stop further handling: onBackPressed returns early, and onSupportNavigateUp skips
     * its own drawer call.
     */
    private boolean closeDrawer() {

        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
            return true;
        }

        return false;
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // The drawer closes on every item before the action runs, including the theme dialog.
        closeDrawer();
        switch (item.getItemId()) {
            case R.id.nav_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Hashtag for Instagram Facebook Twitter");
                String shareBody = "HashTags For Likes is an app help increase likes and follower for your Facebook, Twitter and Instagram easiest and fastest " +
                        "\nDownload our app & join our Hashtag Community to explore more hashtags \n\nClick the below link to download this app:\n\nhttps://play.google.com/store/apps/details?id=com.example.hashtags";
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Share via"));
                break;
            case R.id.nav_privacy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/examplestudio-privacypolicy/home")));
                break;
            case R.id.nav_more_apps:
                // The store app scheme is tried first; when no activity handles it,
                // ActivityNotFoundException sends the same search to the web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example Studio")));
                }
                break;
            case R.id.nav_website:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/")));
                break;
            case R.id.nav_rate_app:
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.nav_change_theme:
                showThemeDialog();
                break;
        }

        // Returning false keeps the tapped item from being shown as selected, since every entry
        // opens something elsewhere.
        return false;
    }

    @Override
    public void onCategoryClicked(int position, String category) {
        // The category name travels as the "category" extra; TagListingActivity uses it as title
        // and treats "All Tags" specially.
        Intent intent = new Intent(this, TagListingActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);

        Bundle params = new Bundle();
        params.putString("category", category);

        analytics.logEvent("category_clicked", params);
    }

    private void showThemeDialog() {

        // With no saved theme the index is -1, so the dialog opens with no item checked; the saved
        // value is the item position, 0 for Light and 1 for Dark.
        int theme = PreferenceManager.getDefaultSharedPreferences(this).getInt("THEME", -1);

        final CharSequence[] items = {"Light", "Dark"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setSingleChoiceItems(items, theme, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putInt("THEME", item).apply();

                if (dialog != null) {
                    dialog.dismiss();
                }

                // The choice is saved before this runs, then a new MainActivity starts and this
                // one finishes, so the screen is built again after the change.
                Intent i = new Intent(MainActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
        builder.setTitle("Please Choose Theme");
        builder.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    private void handleDeepLink(Intent intent) {
        // Intents without a "deeplink" extra, such as a normal launcher start, are ignored.
        String deeplink = intent.getStringExtra("deeplink");
        if (deeplink != null) {
            DeepLinkHandler.open(this, deeplink);
        }
    }

    @Override
    public void onBackPressed() {

        if (closeDrawer()) {
            return;
        }

        // A view can have only one parent, and after an earlier exit dialog the banner still sits
        // in that dialog's layout; detaching it lets setView below add it again without an
        // IllegalStateException.
        if (adView != null && adView.getParent() != null) {
            ViewParent parent = adView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(adView);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(adView);
        builder.setTitle(null);
        builder.setMessage("Do you really want to exit ?");
        // A null listener means No only dismisses the dialog.
        builder.setNegativeButton("No", null);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();

    }

    private void setupContent() {

        // Setup View Model
        TagViewModel.getInstance().loadTags();
        // Bound to this activity's lifecycle, so updates arrive only while it is at least started
        // and the observer is removed when it is destroyed.
        TagViewModel.getInstance().getTags().observe(this, tags -> {
            updateTagList(tags);
        });

        // The banner is built and loaded here with the child-directed request, so loading starts
        // well before the exit dialog needs it.
        adView = new AdView(this);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(getString(R.string.banner_moderate_internal_pages));
        adView.loadAd(AdRequests.createChildDirected());
    }

    private void updateTagList(List tags) {

        // Replaces the adapter's items with each list the view model emits.
        mAdapter.setItems(tags);

    }
}
