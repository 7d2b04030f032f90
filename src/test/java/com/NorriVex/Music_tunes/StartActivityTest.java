/*
 * Robolectric tests of the launcher entry and the two screens that preload an interstitial,
 * driving their start buttons and checking log lines, dialogs and the next started activity;
 * started() is shared with the other test classes.
 */
package com.NorriVex.Music_tunes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @After
    public void noFill() {
        // Static flag, reset so a filled ad does not leak into later tests.
        InterstitialAd.fill = false;
    }

    static String started(Activity activity) {
        // Reading the next started intent consumes it, so calls return successive activities; if
        // none was started the call fails with a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensStartWhoseNoFillEndsInStartAppAndWhoseButtonOpensTheAdGrid() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

        Activity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Captured before idling; the no-fill result run by idle() must leave it closed and one
        // StartApp log line behind.
        Dialog loading = ShadowDialog.getLatestDialog();
        shadowOf(getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());

        start.findViewById(R.id.start).performClick();
        assertEquals(AdActivity.class.getName(), started(start));
    }

    @Test
    public void startShowsThePreloadedFacebookAdOnce() {
        InterstitialAd.fill = true;
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        start.findViewById(R.id.start).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Index 0 is the load line, so index 1 is the show that the tap caused.
        assertEquals("show abc: shown", ShadowLog.getLogsForTag("InterstitialAd").get(1).msg);
        assertEquals(AdActivity.class.getName(), started(start));
    }

    @Test
    public void firstActivityPreloadsAdMobAndItsButtonOpensCardActivity() {
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // With every flag false, the first line under the shared tag is the AdMob load ending in
        // no fill.
        assertEquals("load abc: no fill", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        first.findViewById(R.id.start).performClick();
        assertEquals(CardActivity.class.getName(), started(first));
    }
}
