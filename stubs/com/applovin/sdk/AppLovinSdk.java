// Stand-in for AppLovin (an ad service, not rebuilt): nothing to set up here.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
