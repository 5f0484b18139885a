/*
 * Opening screen: onCreate publishes the activity in the static app field, builds one interstitial
 * controller that lasts as long as the activity, and starts MainActivityList when the start view
 * is clicked. showiklan only forwards to that controller, so it works only after onCreate has run.
 */
package com.elvitor.glowpaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {
    /**
     * Set in onCreate so MainActivityList.klik can reach showiklan.
     */
    public static MainActivity app;
    private InterstitialAdsController adsController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the controller exists; a recreated activity replaces the stored instance.
        app = this;
        setContentView(R.layout.activity_main);
        adsController = new InterstitialAdsController(this);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MainActivityList.class));
            }
        });
    }

    /**
     * Shows an interstitial; nothing in the app buys premium.
     */
    public void showiklan() {
        adsController.loadAd(false);
    }
}
