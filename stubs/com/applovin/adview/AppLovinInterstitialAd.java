// Stand-in for AppLovin's interstitial (an ad service, not rebuilt). There is no ad service here:
// an ad is ready only while a test has set fill, and showing it takes it.
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {
    public static boolean fill;

    public static boolean isAdReadyToDisplay(Context context) {
        return fill;
    }

    /**
     * Displays nothing here, unlike AppLovin's show.
     */
    public static void show(Context context) {
        fill = false;
    }
}
