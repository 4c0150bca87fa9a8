/*
 * Fills a progress bar over about ten seconds while loading an interstitial ad, then hands off to
 * MainActivity. A background thread raises progressStatus from 0 to 100 and posts each value to
 * the UI thread through handler. The ad listener decides the exit: a loaded ad is shown right away
 * and closing it opens MainActivity, while a failed load hides the progress views and opens
 * MainActivity three seconds later. The back button does nothing.
 */
package com.rendatix.yandere.senpai.simtipzvcx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends Activity {

    ProgressBar rl_progressbar;
    RelativeLayout rl;
    /**
     * Written by the worker thread and read by the posted runnables, so a runnable may draw a
     * later value than the one current when it was posted.
     */
    private int progressStatus = 0;
    /**
     * Created during field initialisation on the thread that builds the activity, so posted
     * runnables run there and may touch views.
     */
    private Handler handler = new Handler();
    private InterstitialAd interstitial;

    AdRequest adRequest;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        rl_progressbar = findViewById(R.id.pb);
        rl = findViewById(R.id.relativelayout);

        rl_progressbar.getProgressDrawable().setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_IN);
        rl_progressbar.setScaleY(0.5f);

        progressStatus = 0;

        new Thread(new Runnable() {
            public void run() {
                // 100 steps of 100 ms each give a fill time of roughly 10 seconds, independent of
                // when the ad arrives.
                while (progressStatus < 100) {
                    progressStatus += 1;
                    // Update the progress bar
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Views may only be changed on the UI thread, so each step is posted rather
                    // than set from this thread.
                    handler.post(new Runnable() {
                        public void run() {
                            rl_progressbar.setProgress(progressStatus);
                        }
                    });
                }
            }
        }).start();

        adRequest = new AdRequest.Builder().build();

        interstitial = new InterstitialAd(SplashScreen.this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitial.loadAd(adRequest);
        rl_progressbar.setVisibility(View.VISIBLE);
        rl.setVisibility(View.VISIBLE);

        // This second instance replaces the first, and the listener below is attached only to it,
        // so only its load result drives navigation.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));

        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {

                displayInterstitial();
            }

            @Override
            public void onAdClosed() {
                rl_progressbar.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
                finish();

                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                rl_progressbar.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                // Waits 3000 ms before opening MainActivity; an interrupt lands in the empty catch
                // and skips navigation entirely.
                Thread timer = new Thread() {
                    public void run() {
                        try {
                            sleep(3000);
                            Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } catch (InterruptedException e) {

                        }
                    }
                };
                timer.start();
                super.onAdFailedToLoad(i);
            }

        });

    }


    /**
     * Does nothing when the ad is not loaded; the listener calls it only from onAdLoaded.
     */
    public void displayInterstitial()
    {

        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * The empty body without a super call keeps the splash on screen when back is pressed.
     */
    public void onBackPressed() {

    }
}
