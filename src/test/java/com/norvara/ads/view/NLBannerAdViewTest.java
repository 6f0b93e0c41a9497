/*
 * Inflates NLBannerAdView with attribute sets built in code and checks the AdView inside it. The
 * size and unit id must come from the attributes. Auto-load with the child-directed attribute must
 * make a child-directed request. With the size and load attributes missing, there must be no size
 * and no request.
 */
package com.norvara.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;

import ads.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class NLBannerAdViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private AdView inflate(AttributeSetBuilder attrs) {
        // Every banner gets the ad unit id unit-1, and each test adds its own size and load
        // attributes.
        NLBannerAdView banner = new NLBannerAdView(activity, attrs.addAttribute(R.attr.adId, "unit-1").build());
        activity.setContentView(banner);
        return banner.getAdView();
    }

    @Test
    public void attributesSetSizeUnitAndChildDirectedLoad() {
        AdView ad = inflate(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "2")
                .addAttribute(R.attr.adAutoLoad, "true").addAttribute(R.attr.childDirected, "true"));
        // Size value 2 must select LARGE_BANNER.
        assertEquals(AdSize.LARGE_BANNER, ad.getAdSize());
        assertEquals("unit-1", ad.getAdUnitId());
        assertTrue(ad.getRequest().isChildDirected());
    }

    @Test
    public void sizeSevenIsAsWideAsTheScreen() {
        AdView ad = inflate(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "7"));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The expected width is the screen width in dp. For example, 1080 pixels at density 2.625
        // gives 411.
        assertEquals((int) (metrics.widthPixels / metrics.density), ad.getAdSize().width);
    }

    @Test
    public void missingAttributesSetNoSizeAndLoadNothing() {
        AdView ad = inflate(Robolectric.buildAttributeSet());
        // Without adSize and adAutoLoad, no size is set and no request is made.
        assertNull(ad.getAdSize());
        assertNull(ad.getRequest());
    }
}
