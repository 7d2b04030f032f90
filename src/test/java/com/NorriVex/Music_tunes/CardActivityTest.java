/*
 * Robolectric tests of CardActivity's ad fallbacks. Static fill flags on the Facebook
 * interstitial, Facebook banner and Google interstitial classes pick which network answers with an
 * ad; tests then read the log lines those classes and StartAppAd write, the latest dialog and the
 * intents the activity starts. With nothing filled, row taps, back, home and loadInterstitialAd
 * all end in a StartApp show.
 */
package com.NorriVex.Music_tunes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {
    private static final String TUNES = "https://www.jio.com/jio-tunes";
    private CardActivity card;

    @Before
    public void open() {
        card = Robolectric.buildActivity(CardActivity.class).setup().get();
        // Runs the load results already posted to the main looper, so each test starts after the
        // ads have answered.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void noFill() {
        // The flags are static and outlive the activity, so they are cleared after each test.
        InterstitialAd.fill = false;
        AdView.fill = false;
        com.google.android.gms.ads.InterstitialAd.fill = false;
    }

    private RecyclerView list() {
        return card.findViewById(R.id.recyclerview);
    }

    private void idle() {
        // Advances the clock 100 ms, so tasks posted with a delay up to that also run, which a
        // plain idle() would leave queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private int logs(String tag, String end) {
        // Counts messages ending in end; an empty end matches every message on the tag.
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.endsWith(end)).count();
    }

    @Test
    public void listShowsTheSixteenLanguagesHindiFirst() {
        assertEquals(16, list().getAdapter().getItemCount());
        assertEquals("Hindi", ((TextView) list().getChildAt(0)).getText().toString());
    }

    @Test
    public void rowTapWithNoFillEndsInStartAppAndTheTunesPage() {
        list().getChildAt(0).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, logs("StartAppAd", "shown over CardActivity"));
        Intent page = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(TUNES, page.getDataString());
    }

    @Test
    public void rowTapShowsAFilledAdOnceThenTheTunesPage() {
        for (int tier = 0; tier < 2; tier++) {
            // Round 0 lets only Facebook fill, round 1 only Google; both classes log under the
            // InterstitialAd tag, so one show is expected either way.
            InterstitialAd.fill = tier == 0;
            com.google.android.gms.ads.InterstitialAd.fill = tier == 1;
            ShadowLog.clear();
            list().getChildAt(1).performClick();
            idle();
            assertEquals(1, logs("InterstitialAd", ": shown"));
            assertEquals(0, logs("StartAppAd", ""));
            assertEquals(TUNES, shadowOf(card).getNextStartedActivity().getDataString());
            // The tap started exactly one activity.
            assertNull(shadowOf(card).getNextStartedActivity());
        }
    }

    @Test
    public void backAndHomeWithNoFillEndInStartAppAndOneStartActivity() {
        for (int id : new int[]{R.id.back, R.id.home}) {
            ShadowLog.clear();
            card.findViewById(id).performClick();
            // Showing right after the click, closed once the clock moves on.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(1, logs("StartAppAd", "shown over CardActivity"));
            assertEquals(StartActivity.class.getName(), StartActivityTest.started(card));
            assertNull(shadowOf(card).getNextStartedActivity());
        }
    }

    @Test
    public void bannerFallsBackToStartAppOnlyWhenFacebookFails() {
        View banner = card.findViewById(R.id.startAppBanner);
        // The Facebook banner sits first in its container while the StartApp banner stays visible
        // until Facebook fills.
        assertTrue(((ViewGroup) card.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        AdView.fill = true;
        card = Robolectric.buildActivity(CardActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, card.findViewById(R.id.startAppBanner).getVisibility());
    }

    @Test
    public void loadInterstitialAdShowsAFilledAdOnceElseStartApp() {
        card.loadInterstitialAd();
        idle();
        assertEquals(1, logs("StartAppAd", "shown over CardActivity"));

        InterstitialAd.fill = true;
        card.loadInterstitialAd();
        idle();
        assertEquals(1, logs("InterstitialAd", ": shown"));
        // ShadowLog is not cleared between the two calls, so the count of 1 is the first call's
        // StartApp show: the filled call adds none.
        assertEquals(1, logs("StartAppAd", ""));
    }

    @Test
    public void interIdsAreUniformPicksOfTheirLists() {
        HashSet<String> facebook = new HashSet<>();
        HashSet<String> google = new HashSet<>();
        // Over 300 draws, set equality requires every id to be an element of its array and every
        // element to come up at least once.
        for (int i = 0; i < 300; i++) {
            facebook.add(Constant.getInterId());
            google.add(Constant.getInterIdforgoogle());
        }
        assertEquals(new HashSet<>(Arrays.asList(Constant.facebookadid1)), facebook);
        assertEquals(new HashSet<>(Arrays.asList(Constant.googleadid1)), google);
    }
}
