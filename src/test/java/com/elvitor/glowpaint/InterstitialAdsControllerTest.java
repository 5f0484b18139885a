/*
 * Checks which ad network InterstitialAdsController shows. It switches each stubbed network's
 * static fill flag and reads back the messages logged under the AdsController tag. Every test
 * starts from a fresh MainActivity with all four networks empty. The controller is reached either
 * through showiklan or built directly with an order string given to parseStringAndSortNetworks.
 */
package com.elvitor.glowpaint;

import static org.junit.Assert.assertEquals;

import com.applovin.adview.AppLovinInterstitialAd;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Which ad the controller shows, read from what it logs. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsControllerTest {
    private MainActivity main;

    @Before
    public void noAdsReady() {
        // Every show clears its own network's flag, so a test refills flags before each request
        // that should succeed.
        InterstitialAd.fill = com.facebook.ads.InterstitialAd.fill = false;
        AppLovinInterstitialAd.fill = StartAppAd.fill = false;
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private static List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsController"))
            if (item.msg.endsWith(" ada")) shown.add(item.msg);
        return shown;
    }

    private InterstitialAdsController controller(String order) {
        // A new controller for each order, so each one starts at the beginning of its own order.
        InterstitialAdsController controller = new InterstitialAdsController(main);
        controller.parseStringAndSortNetworks(order);
        return controller;
    }

    @Test
    public void showiklanShowsTheFirstNetworkWithAnAd() {
        com.facebook.ads.InterstitialAd.fill = true;
        main.showiklan();
        main.showiklan();
        // Only one FB ad is expected. The first call shows it and clears its flag, so the second
        // call finds every network empty.
        assertEquals(Arrays.asList("FB ads ada"), shown());
    }

    @Test
    public void eachNetworkFallsBackToItsBackup() {
        AppLovinInterstitialAd.fill = StartAppAd.fill = true;
        main.showiklan();
        main.showiklan();
        // AppLovin's show clears its flag, so the second call reaches StartApp.
        assertEquals(Arrays.asList("AppLovin ada", "StartApp ada"), shown());
    }

    @Test
    public void sequenceRotatesWhileFallbackStartsOver() {
        // Both flags are refilled before each request. With sequence, the two requests are
        // expected to show AdMob and then FB. With Fallback, both show AdMob.
        for (String order : new String[]{"sequence;1;2", "Fallback;1;2"}) {
            InterstitialAdsController controller = controller(order);
            for (int i = 0; i < 2; i++) {
                InterstitialAd.fill = com.facebook.ads.InterstitialAd.fill = true;
                controller.loadAd(false);
            }
        }
        assertEquals(Arrays.asList("Admob ada", "FB ads ada", "Admob ada", "Admob ada"), shown());
    }

    @Test
    public void orderFollowsTheConfig() {
        // The expected results read the numbers after the mode as AdMob's and then FB's place. 2;1
        // puts FB first, a 0 keeps AdMob out so FB shows, an extra 3 changes nothing, and an
        // unreadable x still leaves AdMob first.
        String[] orders = {"sequence;2;1", "sequence;0;1", "sequence;0;2", "sequence;1;2;3", "sequence;x;1"};
        for (String order : orders) {
            InterstitialAd.fill = com.facebook.ads.InterstitialAd.fill = true;
            controller(order).loadAd(false);
        }
        assertEquals(Arrays.asList("FB ads ada", "FB ads ada", "FB ads ada", "Admob ada", "Admob ada"),
                shown());
    }

    @Test
    public void droppedNetworkIsNeverTriedAndPremiumShowsNothing() {
        // Only AdMob has an ad. A 0 in AdMob's place keeps it from being tried, and 0;0 leaves
        // nothing to try. A true premium flag shows nothing, even with AdMob first in the order.
        InterstitialAd.fill = true;
        controller("sequence;0;1").loadAd(false);
        controller("sequence;0;0").loadAd(false);
        controller("sequence;1;2").loadAd(true);
        assertEquals(Arrays.asList(), shown());
    }
}
