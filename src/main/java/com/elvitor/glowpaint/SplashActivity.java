/*
 * Shows the splash layout for about two seconds on a background thread, then starts MainActivity
 * and finishes itself.
 */
package com.elvitor.glowpaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        Thread splashThread = new Thread() {
            @Override
            public void run() {
                int waited = 0;
                try {
                    // Twenty sleeps of 100 ms give a 2000 ms wait in total.
                    while (waited < 2000) {
                        sleep(100);
                        waited += 100;
                    }

                    Intent i = new Intent(SplashActivity.this.getApplicationContext(),
                            MainActivity.class);
                    startActivity(i);

                    SplashActivity.this.finish();
                } catch (InterruptedException e) {

                    Intent i = new Intent(SplashActivity.this.getApplicationContext(),
                            MainActivity.class);
                    startActivity(i);

                    SplashActivity.this.finish();
                } catch (Throwable e) {
                    Intent i = new Intent(SplashActivity.this.getApplicationContext(),
                            MainActivity.class);
                    startActivity(i);

                    SplashActivity.this.finish();
                    throw e;
                }

            }
        };
        splashThread.start();


    }

}
