/*
 * Finds the launcher activity from the package manager's launch intent and starts it on a fresh
 * install. The visible texts of its window, collected by texts, are compared with the expected
 * home screen. NATIVE graphics mode lets draw render real pixels, so the saved PNG shows the
 * screen rather than a blank bitmap.
 */
package com.norvara.hashtags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Android launches the manifest's launcher on a fresh install. Prints the texts that the
 * home screen shows and writes a picture of it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsTheBundledCategories() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HashTagApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is resolved from the manifest, so the test follows whichever activity is the
        // launcher; asSubclass throws ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = home.getWindow().getDecorView();
        List<String> texts = texts(screen);
        System.out.println("Home screen shows: " + texts);
        // The order is a pre-order walk of the view tree: the title text first, then the five home
        // rows.
        assertEquals(List.of("HashTags", "All Tags", "Travel", "Food", "Fitness", "Nature"), texts);

        // setup has laid out the decor view; a width or height of 0 would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // folder is missing.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen picture: " + png.getAbsolutePath());
    }

    /** The texts of the shown text views, in screen order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view drops its whole subtree, so a closed drawer adds nothing. A
        // parent's own text comes before its children's, and empty text views are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
