// Stand-in for Audience Network's interstitial (an ad service, not rebuilt). There is no ad service
// here: an ad is loaded only while a test has set fill, and showing the ad takes it.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public static boolean fill;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (fill) listener.onAdLoaded(this);
        else listener.onError(this, new AdError());
    }

    public boolean isAdLoaded() {
        return fill;
    }

    public void show() {
        fill = false;
        listener.onInterstitialDisplayed(this);
        // Dismissed at once here; Audience Network waits for the user to close the ad.
        listener.onInterstitialDismissed(this);
    }
}
