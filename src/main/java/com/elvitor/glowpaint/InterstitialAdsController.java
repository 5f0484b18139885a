package com.elvitor.glowpaint;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Shows interstitials from several networks in an order read from a config string. networksInit
 * keeps the fixed construction order, and networks holds the display order, with dropped networks
 * set to null at the tail.
 */
public class InterstitialAdsController {
    //remember to add interretial ids in strings.xml
    //Important to write all ad values
    //number of adds displayed this session
    public int displayCount = 0;
    private String TAG = "AdsController";
    private boolean downloadFromWeb = false;
    /**
     * Must equal the number of networksInit entries, since both arrays are sized from it. Parsing
     * lowers it once per dropped network, and every index wraps modulo this value.
     */
    private int activeNetworks = 2; // update for number of networks
    //Set default order to 1 - 2
    private DisplayType displayType = DisplayType.SEQUENCE;
    /**
     * Slot in networks to try next. Each successful show advances it, so SEQUENCE mode rotates
     * between calls.
     */
    private int currentAdIndex = 0;
    /**
     * Reset on each loadAd. loadNextNetwork stops once this reaches activeNetworks, so one request
     * tries each active network at most once.
     */
    private int displayAttempts = 0; // number of adds attempt to be displayed
    private String adMobID, startAppID, FbadsID;
    private Activity activity;
    //define arrays for networks
    private adNetwork[] networks; // order of ad requests is defined by networks.length array elements
    private adNetwork[] networksInit;


    public InterstitialAdsController(Activity activity) {

        //=========CHANGE THE AD NETWORK IDS HERE==========================
        adMobID = activity.getString(R.string.admob_publisher_interstitial_id); //  admob id
        startAppID = activity.getString(R.string.startapp_id);
        FbadsID = activity.getString(R.string.fbads_interstial);

        this.activity = activity;

        networks = new adNetwork[activeNetworks];
        networksInit = new adNetwork[activeNetworks];

        // assign each class to array

        networksInit[0] = new admobAdNetwork();
        networksInit[1] = new FBAdsNetwork();


        //==========END OF MAIN CONFIG===========
        for (int i = 0; i < networks.length; i++) {
            networksInit[i].init();
            networks[i] = networksInit[i];
        }

        // When downloading, the order is parsed on a background thread, and until that finishes
        // the default order set above is used.
        if (downloadFromWeb)
            new downloadAsynchronous().execute();
        else {
            parseStringAndSortNetworks(
                    activity.getString(R.string.interstitial_ads_control));
        }
    }

    /**
     * Use this method to display Interstitial Ads
     *
     * @param isPremium - isPremium disables showing the ads (ex. if user bought premium
     */
    public void loadAd(boolean isPremium) {
        // displayCount counts requests, not ads actually shown.
        if (!isPremium) {
            displayAttempts = 0;
            Log.e("aa", "aa  " + displayType);
            // SEQUENCE continues from the slot after the last shown ad, while FALLBACK always
            // starts from the first slot. With every network dropped there is nothing to load.
            if (activeNetworks > 0 && displayType == DisplayType.SEQUENCE)
                networks[currentAdIndex].loadAd();
            else if (activeNetworks > 0 && displayType == DisplayType.FALLBACK) {
                currentAdIndex = 0;
                networks[currentAdIndex].loadAd();
            }
            displayCount++;
        }
    }

    private class downloadAsynchronous extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {
            loadRemoteOrder();
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
        }


        /**
         * Only the first line of the response is used. Any failure is logged and the current order
         * stays.
         */
        public void loadRemoteOrder() {
            try {
                URL orderUrl = new URL("https://adserver.example/AndroidAdServer/ad_order_1.txt");
                BufferedReader in = new BufferedReader(new InputStreamReader(orderUrl.openStream()));
                String order = in.readLine();
                Log.e(TAG, "Version: " + order);
                parseStringAndSortNetworks(order);
                in.close();

            } catch (Exception e) {
                Log.e(TAG, "Downloading order Exception\n " + e.getMessage());
            }
        }
    }

    /**
     * Expects "type;pos;pos" with one 1-based position per networksInit entry. For example,
     * "sequence;2;1" puts networksInit[1] first and networksInit[0] second. Any first token other
     * than "sequence" selects FALLBACK. A position of 0 or less drops that network: a slot from
     * the end is nulled and activeNetworks decreases. Positions rank the kept networks, so
     * "sequence;0;2" puts networksInit[1] first. A wrong field count changes nothing. A null
     * or non-numeric value is logged, and slots assigned before the failure remain.
     */
    public void parseStringAndSortNetworks(String sequence) {
        try {

            // Lowercased so "SEQUENCE" or "Sequence" also match.
            String splitOptions[] = sequence.toLowerCase().split(";");

            //order can be either sequence or fallback
            if (splitOptions.length == networks.length + 1) {
                Log.e("sekwencja", "" + splitOptions[0]);
                if (splitOptions[0].equals("sequence")) displayType = DisplayType.SEQUENCE;
                else displayType = DisplayType.FALLBACK;

                // Next slot to null, counting from the end, so the remaining networks stay in the
                // first activeNetworks slots that modulo indexing visits.
                int nullLoop = networks.length - 1;
                for (int i = 0; i < networks.length; i++)
                    if (Integer.parseInt(splitOptions[i + 1]) > 0) {
                        // Slot = kept networks with a lower position, so a dropped one leaves no gap
                        int position = Integer.parseInt(splitOptions[i + 1]), slot = 0;
                        for (int j = 1; j < splitOptions.length; j++) {
                            int other = Integer.parseInt(splitOptions[j]);
                            if (other > 0 && other < position) slot++;
                        }
                        networks[slot] = networksInit[i];
                    } else {
                        networks[nullLoop] = null;
                        activeNetworks--;
                        nullLoop--;
                    }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing configuration file:\n" + e.toString());
        }
    }

    //Don't change the abstract methods and interface- controller depends on those !!!!//
    public enum DisplayType {SEQUENCE, FALLBACK}


    private interface IAdNetwork {
        void init();

        void loadAd();

        void loadNextNetwork();
    }

    private abstract class adNetwork implements IAdNetwork {
        @Override
        public void init() {
        }

        public abstract void loadAd();

        /**
         * Called when the current network has nothing ready. With two networks, a first failure
         * makes displayAttempts 1, so the other slot is tried. A second failure makes it 2 and the
         * request ends with no ad. Null slots are skipped, taking at most networks.length steps.
         */
        @Override
        public void loadNextNetwork() {
            InterstitialAdsController.this.displayAttempts++;
            //Keep loading other networks if not reached the maximum count
            if (displayAttempts < activeNetworks)
                for (int i = 0; i < networks.length; i++) {
                    InterstitialAdsController.this.currentAdIndex =
                            (InterstitialAdsController.this.currentAdIndex + 1) % activeNetworks;

                    if (networks[InterstitialAdsController.this.currentAdIndex] != null) {
                        networks[InterstitialAdsController.this.currentAdIndex].loadAd();
                        return;
                    }

                }
        }
    }

    //change the name of the class to your ad network name
    private class admobAdNetwork extends adNetwork {

        private com.google.android.gms.ads.InterstitialAd admobInterstitial;

        @Override
        public void init() {
            super.init();
            // AppLovin is initialized here because this network's loadAd falls back to an AppLovin
            // ad.
            AppLovinSdk.initializeSdk(activity);
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
            admobInterstitial.setAdUnitId(adMobID);
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Requests the next ad as soon as one is closed, so it is ready for the
                    // following call.
                    requestNewInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });
            requestNewInterstitial();
        }

        @Override
        public void loadAd() {
            Log.e(TAG, "Loading AdMob");
            //========================================== <<-- change the code below to ad network call ================>>
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // On a miss, a new AdMob request starts and an AppLovin ad is shown if ready.
                    // The next network gets a turn only if both are empty.
                    if (admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                        Log.i(TAG, "Admob ada");
                        // Advance so the next SEQUENCE call starts with the following slot.
                        currentAdIndex = (currentAdIndex + 1) % activeNetworks;

                    } else {
                        requestNewInterstitial();
                        //umba lagi iklan appLovin langsung
                        AppLovinSdk.initializeSdk(activity);
                        if (AppLovinInterstitialAd.isAdReadyToDisplay(activity)) {
                            AppLovinInterstitialAd.show(activity);
                            currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                            Log.i(TAG, "AppLovin ada");
                        } else {
                            loadNextNetwork();
                            Log.i(TAG, "AppLovin Kosong");
                        }
                        Log.i(TAG, "AdMob Kosong");
                    }
                }
            });
            //=================================================
        }

        /**
         * The listed test device receives test ads for this request.
         */
        public void requestNewInterstitial() {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("F6F1BDBF639CBC38BEFE2E853D20ED70")
                    .build();
            admobInterstitial.loadAd(adRequest);
        }
    }


    //===========================================================
    //change the name of the class to your ad network name
    private class startAppNetwork extends adNetwork {

        private StartAppAd startAppAd;

        @Override
        public void init() {
            super.init();
            StartAppSDK.init(activity, startAppID, true);
            startAppAd = new StartAppAd(activity);
            startAppAd.loadAd();
        }

        @Override
        public void loadAd() {
            Log.e(TAG, "Loading StartApp");
            //========================================== <<-- change the code below to ad network call ================>>
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // The index is advanced before showing, and loadAd right after showAd preloads
                    // the ad for the next call.
                    if (startAppAd.isReady()) {
                        currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                        startAppAd.showAd();
                        startAppAd.loadAd();
                        Log.i(TAG, "StartApp ada");
                    } else {
                        loadNextNetwork();
                        Log.i(TAG, "Startapp Kosong");
                    }
                }
            });
            //=================================================
        }
    }
    //================= end of ad network =============================

//=============================================AppLovin=============================================

    private class AppLovinNetwork extends adNetwork {
        Activity currentActivity;

        @Override
        public void init() {
            super.init();

            AppLovinSdk.initializeSdk(activity);
        }

        @Override
        public void loadAd() {
            Log.e(TAG, "Loading AppLovin");
            //========================================== <<-- change the code below to ad network call ================>>

            activity.runOnUiThread(new Runnable() {
                public void run() {
                    //load AppLovin
                    showFullscreen();
                }
            });
            //=================================================
        }

        public void showFullscreen() {
            AppLovinSdk.initializeSdk(activity);

            if (AppLovinInterstitialAd.isAdReadyToDisplay(activity)) {
                AppLovinInterstitialAd.show(activity);
                currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                Log.i(TAG, "AppLovin ada");
            } else {
                loadNextNetwork();
                Log.i(TAG, "AppLovin Kosong");
            }


        }
    }
//=============================================FB_ads=============================================

    //change the name of the class to your ad network name
    private class FBAdsNetwork extends adNetwork {


        private InterstitialAd interstitialAd;
        /**
         * This network's backup, loaded at init and shown when the main interstitial is not
         * loaded.
         */
        private StartAppAd startAppAd;

        @Override
        public void init() {
            super.init();
            Log.e(TAG, "Loading awal FB ads");
            StartAppSDK.init(activity, startAppID, true);
            startAppAd = new StartAppAd(activity);
            startAppAd.loadAd();

            interstitialAd = new InterstitialAd(activity, FbadsID);
            // Set listeners for the Interstitial Ad
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Interstitial ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Interstitial ad clicked
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed
                }
            });

            requestNewInterstitial();
        }

        @Override
        public void loadAd() {
            Log.e(TAG, "Loading FB ads");
            //========================================== <<-- change the code below to ad network call ================>>
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (interstitialAd.isAdLoaded()) {
                        // Show the ad
                        interstitialAd.show();
                        Log.i(TAG, "FB ads ada");
                        currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                    } else {
                        // Same pattern as AdMob: re-request, try the StartApp backup, then hand
                        // over to the next network.
                        requestNewInterstitial();
                        if (startAppAd.isReady()) {
                            currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                            startAppAd.showAd();
                            startAppAd.loadAd();
                            Log.i(TAG, "StartApp ada");
                        } else {
                            loadNextNetwork();
                            Log.i(TAG, "Startapp Kosong");
                        }

                        Log.i(TAG, "Fb ads Kosong");
                    }
                }
            });
            //=================================================
        }

        public void requestNewInterstitial() {
            interstitialAd.loadAd();
        }
    }

}
