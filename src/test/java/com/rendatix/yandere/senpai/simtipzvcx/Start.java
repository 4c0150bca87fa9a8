/*
 * Opens the app from its launcher intent and prints each screen's class name, the splash bar's
 * progress and the guide list's rows. open() resolves the started activity's class from the
 * intent's component name and builds it with that intent, so the splash's next started intent
 * leads straight to the guide list.
 */
package com.rendatix.yandere.senpai.simtipzvcx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The README's start command: opens the app as a launcher does and prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Thread.sleep(1000);
        // After one second of real time, idling runs whatever the splash has posted so far, before
        // the ad's two-second load answers.
        ShadowLooper.idleMainLooper();
        ProgressBar pb = splash.findViewById(R.id.pb);
        System.out.println("  progress " + pb.getProgress() + " of " + pb.getMax() + ", ad loading");
        // Moving the looper two seconds passes the load's answer, after which the splash is
        // expected to have started the next screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("  ad shown and closed");
        // If the splash started nothing, this intent is null and open throws a
        // NullPointerException.
        ListView list = open(shadowOf(splash).getNextStartedActivity()).findViewById(R.id.guides);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + list.getItemAtPosition(i));
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println(screen.getSimpleName() + ":");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
