package com.norvara.ads.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import ads.AdRequests;
import ads.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Wraps a single ad view child, set up once from the XML attributes given at inflation.
 */
public class NLBannerAdView extends FrameLayout {

    /** Ad size shared by all instances, computed once. */
    private static AdSize adSize;

    private AdView adView;

    private String adUnitId;
    private int adSizeType;
    private boolean autoLoad;
    private boolean childDirected;
    /**
     * NLBannerAdView Constructor
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public NLBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);

    }

    private FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

    /**
     * Order matters: applyAdSize and the auto-load branch read adSizeType, adUnitId, autoLoad and
     * childDirected, so attributes are read first, then the shared size is computed, then the
     * child is created.
     */
    private void init(Context context, AttributeSet attrs) {

        // Read attributes
        readAttributes(context, attrs);

        // Compute ad size
        computeAdSize(context);

        adView = new AdView(context);
        addView(adView, createLayoutParams());

        // Apply ad size and unit
        setAdUnitId(adUnitId);
        applyAdSize();

        // Check if auto load is enabled
        if (autoLoad) {
            AdRequest adRequest;
            if (childDirected) {
                adRequest = AdRequests.createChildDirected();
            } else {
                adRequest = AdRequests.create();
            }
            loadAd(adRequest);
        }
    }

    /**
     * Maps the adSize attribute values 0 to 7 to a size, with 7 using the shared computed size.
     * Any other value, including the -1 default for a missing attribute, leaves the child's size
     * unset.
     */
    private void applyAdSize() {

        switch(adSizeType) {
            case 0: {
                adView.setAdSize(AdSize.BANNER);
                break;
            }
            case 1: {
                adView.setAdSize(AdSize.FULL_BANNER);
                break;
            }
            case 2: {
                adView.setAdSize(AdSize.LARGE_BANNER);
                break;
            }
            case 3: {
                adView.setAdSize(AdSize.LEADERBOARD);
                break;
            }
            case 4: {
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                break;
            }
            case 5: {
                adView.setAdSize(AdSize.WIDE_SKYSCRAPER);
                break;
            }
            case 6: {
                adView.setAdSize(AdSize.SMART_BANNER);
                break;
            }
            case 7: {
                adView.setAdSize(adSize);
                break;
            }
        }
    }

    /**
     * The size is static and computed only once per process, from the first Activity context seen.
     * Later views reuse that width even if the screen width has changed. A non-Activity context
     * gives the fixed AdSize.SMART_BANNER instead.
     */
    private void computeAdSize(Context context) {

        // Return if already computed
        if (adSize != null)
            return;

        if (context instanceof Activity) {

            Activity activity = (Activity) context;

            // Obtain a default display
            Display display = activity.getWindowManager().getDefaultDisplay();

            // Create a DisplayMetrics object and set the screen dimens
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // Get the device width
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Set the ad width in DP
            int adWidth = (int) (widthPixels / density);

            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    context, adWidth);


        } else {

            // Fall back to a fixed ad size
            adSize = AdSize.SMART_BANNER;

        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ContentBannerAdView,
                0, 0);

        try {
            adUnitId = typedArray.getString(R.styleable.ContentBannerAdView_adId);
            // -1 when the attribute is absent, which matches no case in applyAdSize.
            adSizeType = typedArray.getInteger(R.styleable.ContentBannerAdView_adSize, -1);
            autoLoad = typedArray.getBoolean(R.styleable.ContentBannerAdView_adAutoLoad, false);
            childDirected = typedArray.getBoolean(R.styleable.ContentBannerAdView_childDirected, false);

        } finally {
            // Recycled in finally, so the array is released even if a read throws.
            typedArray.recycle();
        }
    }

    public void loadAd(AdRequest adRequest) {
        adView.loadAd(adRequest);
    }

    public AdView getAdView() {
        return adView;
    }

    public void setAdSize(AdSize adSize) {
        adView.setAdSize(adSize);
    }

    public void setAdUnitId(String adId) {
        adView.setAdUnitId(adId);
    }

}
