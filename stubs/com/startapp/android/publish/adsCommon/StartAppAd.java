// Stand-in for StartApp's interstitial (an ad service, not rebuilt). There is no ad service here:
// an ad is ready only while a test has set fill, and showing the ad takes it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static boolean fill;

    public StartAppAd(Context context) {
    }

    /**
     * Requests nothing here, unlike StartApp's loadAd.
     */
    public void loadAd() {
    }

    public boolean isReady() {
        return fill;
    }

    public void showAd() {
        fill = false;
    }
}
