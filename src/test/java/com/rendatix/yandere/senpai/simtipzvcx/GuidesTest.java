/*
 * Drives the app's screens under Robolectric, with InterstitialAd loads that answer on the main
 * looper two seconds after the call and fail when noFill is set. The tests cover three things: the
 * splash screen's timing around the ad, that tapping a guide row opens the matching asset page,
 * and how Hipview's back press depends on whether its ad has loaded. Time moves either by idling
 * the main looper for a span or by sleeping the real thread, so each test depends on the order of
 * those steps.
 */
package com.rendatix.yandere.senpai.simtipzvcx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    /**
     * noFill is static and outlives a test, so it is reset after each one; otherwise one
     * failing-ad test would make every later load fail too.
     */
    @After
    public void adsLoad() {
        InterstitialAd.noFill = false;
    }

    private SplashScreen launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the launcher entry is SplashScreen before building that activity with the
        // same intent.
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
    }

    private static void assertStarted(Class<?> expected, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashFillsItsBarThenShowsTheAdThenOpensTheGuideList() throws Exception {
        SplashScreen splash = launch();
        Thread.sleep(500);
        // A back press during the splash is expected to be ignored: after the first idle nothing
        // has started and the activity is not finishing.
        splash.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((ProgressBar) splash.findViewById(R.id.pb)).getProgress() > 0);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // This reaches the two-second mark where the load answers; the ad is expected to be shown
        // and closed, and MainActivity started, within this idle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertStarted(MainActivity.class, splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensTheGuideListThreeSecondsAfterTheAdFails() throws Exception {
        // Every load now fails with code 3 once its two seconds pass.
        InterstitialAd.noFill = true;
        SplashScreen splash = launch();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // No looper idling follows this real sleep, so the test relies on the start happening
        // without more main-looper time.
        Thread.sleep(4000);
        assertStarted(MainActivity.class, splash);
    }

    @Test
    public void pickingAGuideOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.guides);
        assertEquals(6, list.getCount());
        assertEquals("Guide 4", list.getItemAtPosition(3));
        // Position 3 holds "Guide 4", so the click sends hi=3.
        list.performItemClick(null, 3, 3);
        assertEquals("file:///android_asset/nineguide4.html",
                loadedUrl(shadowOf(main).getNextStartedActivity()));
        // An intent with no "hi" extra is expected to load the first guide page.
        assertEquals("file:///android_asset/nineguide1.html",
                loadedUrl(new Intent(main, Hipview.class)));
    }

    /**
     * Builds Hipview from the intent and reads the last URL its WebView loaded, so the page choice
     * is checked without rendering it.
     */
    private static String loadedUrl(Intent intent) {
        Hipview hip = Robolectric.buildActivity(Hipview.class, intent).setup().get();
        return shadowOf((WebView) hip.findViewById(R.id.hip_web)).getLastLoadedUrl();
    }

    @Test
    public void backAfterTheAdLoadedShowsItThenOpensTheGuideList() {
        Hipview hip = Robolectric.buildActivity(Hipview.class).setup().get();
        // Two seconds of looper time let Hipview's ad load answer before back is pressed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        hip.onBackPressed();
        assertNull(shadowOf(hip).getNextStartedActivity());
        // show() posts onAdClosed rather than calling it, so the start only happens once the
        // looper runs that post.
        ShadowLooper.idleMainLooper();
        assertStarted(MainActivity.class, hip);
        assertTrue(hip.isFinishing());
    }

    @Test
    public void backBeforeTheAdLoadedOpensTheGuideListAtOnce() {
        Hipview hip = Robolectric.buildActivity(Hipview.class).setup().get();
        // At time zero the two-second load has not answered, so the back press goes straight to
        // the guide list.
        hip.onBackPressed();
        assertStarted(MainActivity.class, hip);
        assertTrue(hip.isFinishing());
    }
}
