// Stand-in for Google Mobile Ads' interstitial (an ad service, not rebuilt). There is no ad service
// here: an ad is loaded only while a test has set fill, and showing the ad takes it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public static boolean fill;
    private AdListener listener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (!fill) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        return fill;
    }

    public void show() {
        fill = false;
        // Closed at once here; Google Mobile Ads calls onAdClosed only when the user closes the
        // ad.
        listener.onAdClosed();
    }
}
