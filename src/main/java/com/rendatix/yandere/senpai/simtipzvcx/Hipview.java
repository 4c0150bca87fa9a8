/*
 * Shows one of six bundled HTML guide pages in a WebView, picked by the integer extra "hi", with a
 * banner ad and an interstitial ad that gates leaving the screen. The back button goes through
 * showAd: a ready interstitial is shown and closing it returns to MainActivity, otherwise
 * MainActivity is started at once. Both exits finish this activity.
 */
package com.rendatix.yandere.senpai.simtipzvcx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Hipview extends Activity {

    WebView wb;
    AdRequest adRequest;
    public static boolean sr=true;
    public boolean awaitingFirstAd=true;
    /**
     * Shared by onCreate, showAd and loadAd; it is created in onCreate, so showAd must not run
     * before it.
     */
    private InterstitialAd interstitial;
    AdView mAdView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_hipview);

        // The same request object serves both the banner and the first interstitial load.
        adRequest = new AdRequest.Builder().build();
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        wb=findViewById(R.id.hip_web);
        wb.getSettings().setJavaScriptEnabled(true);

        interstitial = new InterstitialAd(Hipview.this);

        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {    //Called when an ad is loaded successfully
                super.onAdLoaded();
                System.out.println("loaded");
                // awaitingFirstAd is only ever cleared here and never read elsewhere in this class.
                if(awaitingFirstAd)
                {
                    awaitingFirstAd = false;
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();        //onAdClosed is called after user clicks on ad/closes ad
                Intent flow = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(flow);
                finish();
                // A shown interstitial cannot be shown again, so a fresh one is requested, this
                // time through loadAd's emulator test-device request.
                loadAd();
            }
        });

        // A missing extra defaults to 0 and shows the first guide; any value outside 0 to 5
        // matches no case and leaves the WebView empty.
        int j=getIntent().getIntExtra("hi",0);
        switch (j) {
            case 0:
                wb.loadUrl("file:///android_asset/nineguide1.html");
                break;
            case 1:
                wb.loadUrl("file:///android_asset/nineguide2.html");
                break;
            case 2:
                wb.loadUrl("file:///android_asset/nineguide3.html");
                break;
            case 3:
                wb.loadUrl("file:///android_asset/nineguide4.html");
                break;
            case 4:
                wb.loadUrl("file:///android_asset/nineguide5.html");
               break;
            case 5:
                wb.loadUrl("file:///android_asset/nineguide6.html");
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // super is never called, so every back press goes through the ad check instead of closing
        // the screen directly.
        showAd();
    }

    void showAd(){

        // If the ad is still loading or failed to load, the user is not held here.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else
        {
            Intent flow = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(flow);
            finish();
        }
    }

    void loadAd(){
        interstitial.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
    }

}
