package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** Jobs 9 and 10 (issue 3): the countdown screen and the More apps screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void launched() {
        Robolectric.buildActivity(lineage.class).setup();
    }

    private RewardActivity countdown(long delay) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class)
                .putExtra("pugalendhi", delay).putExtra("pragmatic", "Ad in a moment");
        return Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
    }

    @Test
    public void theCountdownShowsItsMessageThenReturnsOk() {
        RewardActivity activity = countdown(2000);
        ArrayList<View> shown = new ArrayList<>();
        // Exactly one view in the window must show the message.
        activity.getWindow().getDecorView().findViewsWithText(shown, "Ad in a moment", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertFalse(activity.isFinishing());

        // idleFor advances the looper's clock by 2000 ms, running anything posted with that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("done"));
    }

    @Test
    public void aCountdownOfZeroStays() {
        RewardActivity activity = countdown(0);

        // With a delay of 0, sixty simulated seconds pass and the screen is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        assertFalse(activity.isFinishing());
    }

    @Test
    public void moreAppsShowsTheTitlesAndOpensAStorePageInTheStoreApp() {
        scenery activity = Robolectric.buildActivity(scenery.class).setup().get();
        assertEquals("More blue apps", ((TextView) activity.findViewById(R.id.lehigh)).getText().toString());
        assertEquals("Sky Wallpapers", ((TextView) activity.findViewById(R.id.fleet)).getText().toString());
        assertEquals("Free HD backgrounds", ((TextView) activity.findViewById(R.id.reign)).getText().toString());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreDetails";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.hd.bluewallpaper.sky")), store);

        activity.findViewById(R.id.tolerate).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.vending", "StoreDetails"), opened.getComponent());
        assertEquals("market://details?id=com.hd.bluewallpaper.sky", opened.getDataString());

        activity.findViewById(R.id.holding).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(null, opened.getComponent());
        assertEquals("https://play.google.com/store/apps/details?id=com.hd.bluewallpaper.denim", opened.getDataString());
    }

    @Test
    public void moreAppsSharesTheStoreAddressAndCloses() {
        scenery activity = Robolectric.buildActivity(scenery.class).setup().get();

        // The share menu item sends a text/plain ACTION_SEND whose text is the store address built
        // from this app's own package name.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.bhanu).performClick();
        assertTrue(activity.isFinishing());
        // A second instance is needed because the first is already finishing after bhanu.
        scenery other = Robolectric.buildActivity(scenery.class).setup().get();
        other.findViewById(R.id.close).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void moreAppsOpensBeforeAnyConfigIsCached() {
        // Removing "bizkit" leaves no cached config, and scenery must still open instead of
        // finishing.
        Given.settings().edit().remove("bizkit").commit();

        assertFalse(Robolectric.buildActivity(scenery.class).setup().get().isFinishing());
    }

    @Test
    public void moreAppsShowsItsOwnAd() {
        // A 0 ms delay on supreme41 means scenery shows its ad right after the load, counted under
        // "more_apps".
        Given.cached(Given.config("release", "", "", Given.AD_MOB_NOW), 3);

        Robolectric.buildActivity(scenery.class).setup();
        Given.idle();

        assertEquals("ad", Given.settings().getString("rigorous", ""));
        assertEquals(1, Given.settings().getLong(Given.today("mccarthy", "more_apps"), 0));
    }
}
