/*
 * Covers the category listing and tag description screens reached from home. open launches home
 * through HomeTest.launch, then starts the screen with its name in the category extra. Rows are
 * read through rows and visible texts through StartTest.texts. Analytics events are read from
 * ShadowLog entries under the FirebaseAnalytics tag.
 */
package com.norvara.hashtags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Toolbar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TagScreensTest {

    /** Opens the screen as a user reaches it: home, which copies the database, comes first. */
    private static <T extends android.app.Activity> T open(Class<T> screen, String category) {
        // The home instance is left running; only its side effects are needed.
        HomeTest.launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("category", category);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ListView rows(android.app.Activity activity) {
        // recycler_view is a ListView because the RecyclerView stub extends one.
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void categoryTapOpensItsListing() {
        MainActivity home = HomeTest.launch();
        // Row 0 is All Tags, so row 1 is Travel; the child views exist because setup and the idle
        // laid the list out.
        rows(home).getChildAt(1).performClick();
        Intent listing = shadowOf(home).getNextStartedActivity();
        assertEquals(TagListingActivity.class.getName(), listing.getComponent().getClassName());
        assertEquals("Travel", listing.getStringExtra("category"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("category_clicked category=Travel")));

        TagListingActivity travel = open(TagListingActivity.class, "Travel");
        assertEquals(List.of("Travel", "Beach", "Mountains", "City Trips"), StartTest.texts(travel.getWindow().getDecorView()));
        // The listing shows its title, then three sub-categories. Row 1, Mountains, opens the
        // description screen with the sub-category in the same category extra.
        rows(travel).getChildAt(1).performClick();
        Intent tags = shadowOf(travel).getNextStartedActivity();
        assertEquals(TagDescriptionActivity.class.getName(), tags.getComponent().getClassName());
        assertEquals("Mountains", tags.getStringExtra("category"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("sub_category_clicked") && log.msg.contains("sub_category=Mountains")));
    }

    @Test
    public void allTagsListsEverySubCategoryAndBackFinishes() {
        TagListingActivity all = open(TagListingActivity.class, "All Tags");
        // Twelve rows, where the Travel listing alone shows three.
        assertEquals(12, rows(all).getAdapter().getCount());
        Toolbar toolbar = all.findViewById(R.id.toolbar);
        assertEquals("All Tags", toolbar.getTitle());
        // Here the home button must finish the listing, while on home it toggles the drawer.
        HomeTest.clickHomeButton(all);
        assertTrue(all.isFinishing());
    }

    @Test
    public void tagScreenShowsCountsAndCopiesTheFirstTagString() {
        TagDescriptionActivity yoga = open(TagDescriptionActivity.class, "Yoga");
        String first = "#yoga #meditation #mindfulness #namaste #yogapractice #flexibility";
        // 6 TAGS counts the six hashtags of the first string. Copy must then put that string on
        // the clipboard as item 0 and show the toast Copied.
        assertEquals(List.of("Yoga", "6 TAGS", first, "Copy", "Instagram", "Facebook", "Twitter"),
                StartTest.texts(yoga.getWindow().getDecorView()));
        yoga.findViewById(R.id.txt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) yoga.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(first, clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        TagDescriptionActivity unknown = open(TagDescriptionActivity.class, "Unknown");
        // An unknown category gives 0 TAGS and no tag string, but the buttons remain.
        assertEquals(List.of("Unknown", "0 TAGS", "Copy", "Instagram", "Facebook", "Twitter"),
                StartTest.texts(unknown.getWindow().getDecorView()));
    }

    @Test
    public void socialButtonsLaunchTheAppOrItsWebsite() {
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(instagram);
        // A MAIN/LAUNCHER filter makes the shadow package manager treat Instagram as installed and
        // launchable, so its button must start that component. Facebook is not registered, so its
        // button must fall back to the website.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(instagram, launcher);
        TagDescriptionActivity tags = open(TagDescriptionActivity.class, "Beach");

        tags.findViewById(R.id.txt_insta).performClick();
        assertEquals(instagram, shadowOf(tags).getNextStartedActivity().getComponent());
        tags.findViewById(R.id.txt_fb).performClick();
        assertEquals(Uri.parse("https://www.facebook.com/"), shadowOf(tags).getNextStartedActivity().getData());
        ClipboardManager clipboard = (ClipboardManager) tags.getSystemService(Context.CLIPBOARD_SERVICE);
        // No Copy click was made, so the clipboard text starting with #beach must come from the
        // social buttons.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("#beach"));
    }
}
