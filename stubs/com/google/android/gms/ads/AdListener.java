// Stand-in for Google Mobile Ads (an ad service, not rebuilt): the listener that the project overrides.
package com.google.android.gms.ads;

/**
 * Lacks onAdLoaded and onAdOpened, which Google Mobile Ads' AdListener has.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
