/*
 * Drives lineage under Robolectric with a cached remote config whose supreme21 and supreme22
 * strings set the network, id and delay of two placements. It then checks the "rigorous" setting
 * and the per-day impression counters that the ad path writes. launchWith caches the config and
 * idles the main looper, because the ad loads post their results there. A delay above zero routes
 * the ad through a RewardActivity countdown started for result, and the ad shows only once the
 * test feeds RESULT_OK back. The last two tests call AdManager.shouldShowAd directly and check
 * debug-mode error toasts.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 and 8 (issue 6): ads from the remote config, through AdManager and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Version 3 equals what a first launch writes to "webs", so lineage applies this cached config
     * rather than the default one.
     */
    private ActivityController<lineage> launchWith(String supreme21, String supreme22) {
        Given.cached(Given.config("release", supreme21, supreme22, ""), 3);
        ActivityController<lineage> controller = Robolectric.buildActivity(lineage.class).setup();
        Given.idle();
        return controller;
    }

    /**
     * Given.today builds the key from the prefix, the current date with its dashes removed, and
     * the placement name, so counters reset with each new day.
     */
    private long impressions(String placement) {
        return Given.settings().getLong(Given.today("mccarthy", placement), 0);
    }

    @Test
    public void anAdMobAdWithADelayShowsThroughTheCountdownOnceLoaded() {
        // Impression cap 5, click cap 5, reduction 0, every 1st request, cap 100, network admob,
        // and a 1500 ms delay that must reach the countdown as its "pugalendhi" extra.
        lineage activity = launchWith("5;5;0;1;100;admob;ad-unit/1;1500", "").get();

        ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RewardActivity.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(1500, countdown.intent.getLongExtra("pugalendhi", 0));
        assertEquals(Given.settings().getString("smiley", "?"), countdown.intent.getStringExtra("pragmatic"));
        assertEquals("countdown", Given.settings().getString("rigorous", ""));

        // Until RESULT_OK comes back, "rigorous" reads "countdown" and nothing is counted; the
        // result is what makes lineage show the ad.
        shadowOf(activity).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());

        assertEquals("ad", Given.settings().getString("rigorous", ""));
        // One showing bumps both the placement's own counter and the "all" counter.
        assertEquals(1, impressions("home_auto"));
        assertEquals(1, impressions("all"));
    }

    @Test
    public void anAudienceNetworkAdShowsOnceLoaded() {
        // A delay of 0 skips the countdown, so the ad shows as soon as the load posted to the main
        // looper completes.
        launchWith("5;5;0;1;100;facebook;123_456;0", "");

        assertEquals("ad", Given.settings().getString("rigorous", ""));
        assertEquals(1, impressions("home_auto"));
    }

    @Test
    public void aUnityAdShowsOnceItsPlacementIsReadyAndCountsTheCompletedPlay() {
        launchWith("5;5;0;1;100;unity;1234#autoVideo;0", "");

        assertEquals("ad", Given.settings().getString("rigorous", ""));
        // A completed Unity play is counted under the "kausar" prefix rather than "mccarthy".
        assertEquals(1, Given.settings().getLong(Given.today("kausar", "home_auto"), 0));
    }

    @Test
    public void aUnityPlacementLeftReadyByAnEarlierLoadShowsOnTheNextLoad() {
        // The 1500 ms delay stops the first launch at the countdown without showing, leaving the
        // placement ready; the second launch must still reach its own countdown.
        lineage first = launchWith("5;5;0;1;100;unity;1234#waitingVideo;1500", "").get();
        assertNotNull(shadowOf(first).getNextStartedActivityForResult());

        lineage again = launchWith("5;5;0;1;100;unity;1234#waitingVideo;1500", "").get();

        assertNotNull(shadowOf(again).getNextStartedActivityForResult());
    }

    @Test
    public void theDayCapStopsTheAd() {
        // Seeding one impression for today against an impression cap of 1 means the cap is already
        // reached, so "rigorous" stays "main" and the counter stays at 1.
        Given.settings().edit().putLong(Given.today("mccarthy", "home_auto"), 1).commit();

        launchWith("1;5;0;1;100;admob;ad-unit/1;0", "");

        assertEquals("main", Given.settings().getString("rigorous", ""));
        assertEquals(1, impressions("home_auto"));
    }

    @Test
    public void theQuietAdShowsAfterEnoughGalleryViewsAndLoadsAgainOnReturn() {
        // supreme21 is empty, so no ad shows at launch; supreme22 configures the home_quiet
        // placement, which must be loaded and ready right after launch.
        ActivityController<lineage> controller = launchWith("", "5;5;0;1;100;admob;ad-unit/2;1000");
        lineage activity = controller.get();
        assertTrue(AdManager.isAdReady(activity));
        Gallery gallery = activity.findViewById(R.id.griffin);

        int views = 0;
        // Each getView call counts as one gallery view; the loop stops at the first countdown or
        // after 30 views, so a broken rule fails the test instead of looping forever.
        while (views < 30 && shadowOf(activity).peekNextStartedActivityForResult() == null) {
            gallery.getAdapter().getView(0, null, gallery);
            views++;
        }
        ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, countdown.intent.getLongExtra("pugalendhi", 0));
        shadowOf(activity).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
        assertEquals("ad", Given.settings().getString("rigorous", ""));
        assertEquals(1, impressions("home_quiet"));
        // Showing consumes the loaded ad, and a pause and resume must start a new load, which the
        // idle completes.
        assertFalse(AdManager.isAdReady(activity));

        controller.pause().resume();
        Given.idle();
        assertTrue(AdManager.isAdReady(activity));
    }

    @Test
    public void shouldShowAdSkipsTheFirstRequestsThenAllowsEveryNthBelowTheCap() {
        // With "passionrule" preset to 4, reduction 2, everyNth 3 and cap 5, seven calls give
        // nnYnnYn: the first two are refused, then every third is allowed. The follow-up call with
        // cap 4 must be refused.
        lineage activity = Robolectric.buildActivity(lineage.class).setup().get();
        Given.settings().edit().putLong("passionrule", 4).commit();

        StringBuilder answers = new StringBuilder();
        for (int call = 1; call <= 7; call++) {
            answers.append(AdManager.shouldShowAd(activity, "rule", 2L, 3L, 5L) ? 'Y' : 'n');
        }
        assertEquals("nnYnnYn", answers.toString());
        assertFalse(AdManager.shouldShowAd(activity, "rule", 2L, 3L, 4L));
    }

    @Test
    public void debugModeShowsAdErrorsAsToasts() {
        // "debug" turns on toasts, and supreme41 has an empty ad id, so its load fails.
        Given.cached(Given.config("debug", "", "", "5;5;0;1;100;admob;;0"), 3);
        Robolectric.buildActivity(lineage.class).setup();
        Given.idle();
        // lineage's placements are empty and load nothing, so no toast appears until scenery tries
        // the supreme41 placement.
        assertNull(ShadowToast.getTextOfLatestToast());

        Robolectric.buildActivity(scenery.class).setup();
        Given.idle();

        assertEquals("1 : ad failed to load", ShadowToast.getTextOfLatestToast());
    }
}
