/*
 * Application entry point that exposes the running instance statically and, at startup,
 * initialises deep links and interstitial ad settings.
 */
package com.norvara.hashtags;

import ads.AdConfig;
import appbase.BaseApplication;
import util.DeepLinkHandler;

public class HashTagApplication extends BaseApplication {

    /** Application Instance. */
    private static HashTagApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate, so getInstance returns null until the application has
        // been created.
        instance = this;

        initAds(); // Initialise Ads

    }

    public static HashTagApplication getInstance() {
        return instance;
    }

    private void initAds() {

        // Init Deeplinks
        DeepLinkHandler.init();

        // Create Ad Config
        AdConfig.Builder builder =
                new AdConfig.Builder();

        // Ads are enabled with the interstitial unit from string resources and an interval of 3,
        // and initialize runs on the built config.
        AdConfig adConfig = builder.setEnabled(true)
                .setAdUnitId(getString(R.string.interstitial_ad_unit)).setInterval(3).build();

        // Initialize Ads
        adConfig.initialize();

    }

}
