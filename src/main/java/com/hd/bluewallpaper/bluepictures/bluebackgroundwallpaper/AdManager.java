/*
 * Loads, counts and shows full-screen interstitial ads from AdMob, Facebook Audience Network or
 * Unity Ads, picking the branch by matching the lower-cased name from setAdNetwork against type
 * names that init reads from the "xslt" preferences. init and setAdNetwork must run before any
 * load or show; until then the shared strings are null and each call ends in a caught
 * NullPointerException. loadAd builds an ad that shows itself through showLoadedAd as soon as it
 * loads, while loadAdQuietly builds a second ad that waits for isAdReady and showAd. Both show
 * paths count a daily impression, may pass through RewardActivity and handleActivityResult for a
 * delay, and end in displayAd, which picks the ad by loadedAutomatically. All state is static and
 * shared, so each load overwrites the activity, key and ad objects of the previous one.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdManager {

    /**
     * Lower-cased network name; every load, check, show and destroy method compares it with
     * adMobType, facebookType and unityType to choose its branch.
     */
    private static String adNetwork;

    public static String interstitialKey;

    public static String rewardKey;

    /**
     * Key of the most recent load, whether it came from loadAd or loadAdQuietly.
     */
    public static String lastKey;

    /**
     * Set by showAd and showLoadedAd to the placement they were given.
     */
    public static String placement;

    /**
     * Parsed in init; used as the startActivityForResult code for RewardActivity and matched again
     * in handleActivityResult.
     */
    private static int requestCode;
    /**
     * Set to true by showLoadedAd and to false by showAd; displayAd reads it to choose between the
     * loadAd objects (adMobAd, fbInterstitialAlt, unityPlacement) and the loadAdQuietly ones
     * (adMobAdAlt, fbInterstitial, unityPlacementAlt).
     */
    private static boolean loadedAutomatically;

    /**
     * Removed from the date string when daily counter keys are built; init sets it, and before
     * that String.replace throws on the null value.
     */
    private static String dateSeparator;
    private static String errorSuffix;
    private static String defaultReduction;
    private static String adMobType;
    private static String facebookType;
    private static String unityType;
    private static String emptyString;
    /**
     * The unityGameId and unityPlacement pair is filled by loadAd, and the Alt pair by
     * loadAdQuietly, from the "gameId#placementId" id.
     */
    public static String unityGameId = "";
    public static String unityPlacement = "";
    public static String unityGameIdAlt = "";
    public static String unityPlacementAlt = "";
    /**
     * Activity of the latest load; showAd only proceeds for an activity with the same local class
     * name, and Unity ads are shown on it.
     */
    private static Activity adActivity;

    /**
     * Set only by showAd; it is the activity that starts RewardActivity on that path.
     */
    private static Activity lastActivity;
    /**
     * Application context, assigned only in showAd, so the toasts in isAdReady and displayAd use
     * whatever the last showAd set.
     */
    private static Context appContext;

    /**
     * Reassigned by almost every method, so the listener callbacks read from the instance the most
     * recent call fetched.
     */
    private static SharedPreferences prefs;

    /**
     * AdMob interstitial created by loadAd and shown automatically; destroyAd sets it to null,
     * which makes its onAdLoaded callback skip showing.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobAd;
    /**
     * Facebook interstitial created by loadAdQuietly, the one checked by isAdReady and shown by
     * showAd.
     */
    private static InterstitialAd fbInterstitial;
    private static AdRequest adRequest;

    /**
     * AdMob interstitial created by loadAdQuietly; isAdReady checks isLoaded on it.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobAdAlt;
    /**
     * Facebook interstitial created by loadAd and shown automatically once loaded.
     */
    private static InterstitialAd fbInterstitialAlt;


    /**
     * Activity given to the latest load; the load callbacks and showLoadedAd use it for toasts and
     * for the RewardActivity intent.
     */
    private static Context toastContext;

    /**
     * Incremented by each load and reset only in the first init; isAdReady reports false while it
     * is zero.
     */
    private static int loadCount;


    public static void setAdNetwork(String network){
        // Lower-casing lets callers pass any letter case, but it only matches if the type names
        // stored in preferences are lower case.
        AdManager.adNetwork = network.toLowerCase();
    }

    public static void init(Activity activity)
    {
        // facebookType is used as the "already initialised" marker: the preference strings fall
        // back to "" rather than null, so only the first call reads preferences and later calls do
        // nothing, even with another activity.
        if (facebookType == null)
        {
            prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);
            emptyString = "";
            loadCount = 0;

            errorSuffix = prefs.getString("peggy", emptyString);
            defaultReduction = prefs.getString("ilyas", emptyString);
            facebookType = prefs.getString("slender", emptyString);
            adMobType = prefs.getString("parallel", emptyString);
            unityType = prefs.getString("janice", emptyString);
            // The stored string, or defaultReduction when the key is absent, must parse as an int;
            // otherwise Integer.parseInt throws NumberFormatException out of init.
            requestCode = Integer.parseInt(prefs.getString("reduction", defaultReduction));

            dateSeparator = "-";
        }
    }

    /**
     * Returns today's impression count for a placement, or 0 if none is stored. The key is a fixed
     * prefix, then java.sql.Date's yyyy-mm-dd text with the dashes removed, then the placement, so
     * a date of the form 2000-01-31 gives "…20000131placement", and each day starts a fresh
     * counter.
     */
    public static long getImpressionCount(Activity activity, String placement) {
        String key = "mccarthy"
                + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                + placement;
        prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);

    }

    /**
     * Same key scheme as getImpressionCount with its own prefix; it reads the counter that the
     * click and Unity finish callbacks increment.
     */
    public static long getClickCount(Activity activity, String placement) {
        String key = "kausar"
                + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                + placement;
        prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);

    }


    // Counts a request for the placement and allows an ad after the first skipped ones, every n-th time, below the cap.
    public static Boolean shouldShowAd(Activity activity, String placement, Long reduction, Long everyNth, Long cap) {
        // The incremented request count is saved before the decision is made, so every call
        // counts, including those that return false.
        prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        String key = "also" + placement;
        Long requestCount = prefs.getLong(key, 0) + 1;
        editor.putLong(key, requestCount);


        editor.apply();

        prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);
        // The cap counter defaults to 0 when unset, so any positive cap lets the request through.
        Long capCount = prefs.getLong("passion" + placement, 0);

        // Example: with reduction 2 and everyNth 3, calls 1 and 2 are skipped, calls 3, 6 and 9
        // give sinceReduction 0, 3 and 6 and return true, and the rest return false.
        Long sinceReduction = requestCount - reduction - 1;

        // Short-circuit order matters: the modulo runs only once requestCount > reduction, and then
        // an everyNth of 0 throws ArithmeticException. A cap of 0 or less always blocks.
        if (requestCount > reduction && sinceReduction % everyNth == 0 && capCount < cap) {
            return true;
        }
        return false;

    }

    /**
     * Saves the activity and key in shared state, then builds an ad for the selected network whose
     * load callback calls showLoadedAd with this delay and key, so the ad appears as soon as it is
     * ready without a separate showAd call.
     */
    public static void loadAd(String adId, Activity activity, Long delay, String adKey) {
        prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);
        try {
            adActivity = activity;
            toastContext = activity;
            interstitialKey = adKey;
            lastKey = interstitialKey;
            loadCount++;

            // A null adNetwork throws here; the exception is caught below, printed and optionally
            // toasted, and nothing loads.
            if (adNetwork.equals(adMobType)) {
                adMobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobAd.setAdUnitId(adId);
                // adRequest is a shared static field that loadAdQuietly overwrites, but it is
                // passed to loadAd straight away below.
                adRequest = new AdRequest.Builder().build();

                adMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // destroyAd nulls this field, so a load that completes after destroyAd
                        // does not show.
                        if (adMobAd != null) {
                            showLoadedAd(adActivity, delay, adKey);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode+ errorSuffix);

                        // Error toasts appear only when the boolean stored under "pearl" is true;
                        // otherwise the error is only printed.
                        if (prefs.getBoolean("pearl", false))
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    // Counts a click twice in one editor: under today's key for interstitialKey,
                    // read when the callback fires, so a later loadAd changes it, and under
                    // today's key for the name stored at "servers"; both go out with one apply.
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String interstitialKeyclickCount = "kausar"
                                + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                + interstitialKey;
                        editor.putLong(interstitialKeyclickCount, prefs.getLong(interstitialKeyclickCount, 0) + 1);


                        String clickCount = "kausar"
                                + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                + prefs.getString("servers", emptyString);
                        editor.putLong(clickCount, prefs.getLong(clickCount, 0) + 1);

                        editor.apply();

                        prefs = adActivity.getSharedPreferences("xslt", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                });

                // Loading is asynchronous, so loadAd returns before the ad appears; the listener
                // above does the showing.
                adMobAd.loadAd(adRequest);

            } else if (adNetwork.equals(facebookType)) {
                // Shown once loaded through showLoadedAd, like AdMob's, so displayAd uses it when
                // loadedAutomatically is true.
                fbInterstitialAlt = new InterstitialAd(activity, adId);
                // Its listener mirrors the AdMob one: an error is printed and may be toasted, a
                // load calls showLoadedAd, and a click increments the same two daily click
                // counters.
                fbInterstitialAlt.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());

                        if (prefs.getBoolean("pearl", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbInterstitialAlt != null) {
                            showLoadedAd(adActivity, delay, adKey);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same two click counters as the AdMob branch, also keyed by
                        // interstitialKey at the time of the click.
                        SharedPreferences.Editor editor = prefs.edit();
                        String interstitialKeyclickCount = "kausar"
                                + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                + interstitialKey;
                        editor.putLong(interstitialKeyclickCount, prefs.getLong(interstitialKeyclickCount, 0) + 1);


                        String clickCount = "kausar"
                                + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                + prefs.getString("servers", emptyString);
                        editor.putLong(clickCount, prefs.getLong(clickCount, 0) + 1);

                        editor.apply();

                        prefs = adActivity.getSharedPreferences("xslt", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                // Asynchronous; onAdLoaded above leads on to showLoadedAd.
                fbInterstitialAlt.loadAd();

            } else if (adNetwork.equals(unityType)) {
                // the id is given as "gameId#placementId"
                String[] ua = adId.split("#");
                // Cleared first so that a malformed id leaves both empty instead of keeping the
                // values from an earlier load.
                unityGameId = "";
                unityPlacement = "";
                // "123#video" yields game "123" and placement "video"; "123", "123#" (a trailing
                // empty part is dropped) or "a#b#c" fail this check and reach the optional toast
                // in the else branch.
                if (ua.length == 2) {
                    unityGameId = ua[0];
                    unityPlacement = ua[1];

                    // Only initializes when the placement is not ready; if it is already ready,
                    // it is shown at once, as the other networks show theirs once loaded.
                    if (!UnityAds.isReady(unityPlacement)) {
                        // The final argument is Unity's test-mode flag, taken from the same
                        // "pearl" preference that turns on the error toasts.
                        UnityAds.initialize(adActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Readiness is reported for every placement of the game, so only
                                // the placement parsed here triggers showing.
                                if (s.equals(unityPlacement))
                                    showLoadedAd(adActivity, delay, adKey);
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Completed and errored plays both increment the two daily click
                                // counters; skipped plays are not counted.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String interstitialKeyclickCount = "kausar"
                                            + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                            + interstitialKey;
                                    editor.putLong(interstitialKeyclickCount, prefs.getLong(interstitialKeyclickCount, 0) + 1);


                                    String clickCount = "kausar"
                                            + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                            + prefs.getString("servers", emptyString);
                                    editor.putLong(clickCount, prefs.getLong(clickCount, 0) + 1);

                                    editor.apply();

                                    prefs = adActivity.getSharedPreferences("xslt", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String interstitialKeyclickCount = "kausar"
                                            + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                            + interstitialKey;
                                    editor.putLong(interstitialKeyclickCount, prefs.getLong(interstitialKeyclickCount, 0) + 1);


                                    String clickCount = "kausar"
                                            + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                            + prefs.getString("servers", emptyString);
                                    editor.putLong(clickCount, prefs.getLong(clickCount, 0) + 1);

                                    editor.apply();

                                    prefs = adActivity.getSharedPreferences("xslt", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);

                                if (prefs.getBoolean("pearl", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("pearl", false));

                    } else {
                        showLoadedAd(adActivity, delay, adKey);
                    }

                } else {
                    if (prefs.getBoolean("pearl", false))
                        Toast.makeText(toastContext, prefs.getString("clay", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception exception) {
            // Every exception thrown synchronously in the branches above, including null-state
            // errors, is swallowed here after printing; the caller gets no signal.
            System.out.println(exception.getMessage());

            if (prefs.getBoolean("pearl", false))
                Toast.makeText(toastContext, exception.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Works like loadAd, but the load callbacks do nothing, so the ad waits until the caller
     * checks isAdReady and calls showAd. It stores the key as rewardKey, fills the Alt and
     * fbInterstitial fields, and counts clicks under rewardKey.
     */
    public static void loadAdQuietly(String adId, Activity activity, String adKey) {
        prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);
        try {
            adActivity = activity;
            toastContext = activity;
            rewardKey = adKey;
            lastKey = rewardKey;
            loadCount++;

            // Replacing adMobAdAlt drops any ad loaded earlier by this method, even one not yet
            // shown.
            if (adNetwork.equals(adMobType)) {
                adMobAdAlt = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobAdAlt.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();

                adMobAdAlt.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Failures are logged under the "achal" tag instead of printed; the
                        // optional toast matches loadAd.
                        Log.e("achal", errorCode + errorSuffix);


                        if (prefs.getBoolean("pearl", false))
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    // Same two daily click counters as loadAd, keyed by rewardKey as it stands
                    // when the user leaves the app.
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String rewardKeyclickCount = "kausar"
                                + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                + rewardKey;
                        editor.putLong(rewardKeyclickCount, prefs.getLong(rewardKeyclickCount, 0) + 1);


                        String clickCount = "kausar"
                                + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                + prefs.getString("servers", emptyString);
                        editor.putLong(clickCount, prefs.getLong(clickCount, 0) + 1);

                        editor.apply();

                        prefs = adActivity.getSharedPreferences("xslt", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {

                    }

                });

                // No show follows; isAdReady reports when adMobAdAlt has loaded.
                adMobAdAlt.loadAd(adRequest);

            } else if (adNetwork.equals(facebookType)) {
                // The result is kept in fbInterstitial, which isAdReady checks and displayAd shows
                // when loadedAutomatically is false.
                fbInterstitial = new InterstitialAd(activity, adId);
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("achal", adError.getErrorMessage() + errorSuffix);


                        if (prefs.getBoolean("pearl", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    // Counts the click under rewardKey and under the "servers" name, in one apply.
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String rewardKeyclickCount = "kausar"
                                + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                + rewardKey;
                        editor.putLong(rewardKeyclickCount, prefs.getLong(rewardKeyclickCount, 0) + 1);


                        String clickCount = "kausar"
                                + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                + prefs.getString("servers", emptyString);
                        editor.putLong(clickCount, prefs.getLong(clickCount, 0) + 1);

                        editor.apply();

                        prefs = adActivity.getSharedPreferences("xslt", Context.MODE_PRIVATE);

                    }


                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                fbInterstitial.loadAd();

            } else if (adNetwork.equals(unityType)) {
                // the id is given as "gameId#placementId"
                String[] ua = adId.split("#");
                unityGameIdAlt = "";
                unityPlacementAlt = "";
                // A malformed id does nothing here at all, with no toast, unlike loadAd.
                if (ua.length == 2) {
                    unityGameIdAlt = ua[0];
                    unityPlacementAlt = ua[1];

                    // If the placement is already ready, nothing more is needed; showAd later
                    // shows unityPlacementAlt through displayAd.
                    if (!UnityAds.isReady(unityPlacementAlt)) {
                        UnityAds.initialize(adActivity, unityGameIdAlt, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // As in loadAd, completed and errored plays count as clicks and
                                // skipped ones do not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String rewardKeyclickCount = "kausar"
                                            + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                            + rewardKey;
                                    editor.putLong(rewardKeyclickCount, prefs.getLong(rewardKeyclickCount, 0) + 1);


                                    String clickCount = "kausar"
                                            + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                            + prefs.getString("servers", emptyString);
                                    editor.putLong(clickCount, prefs.getLong(clickCount, 0) + 1);

                                    editor.apply();

                                        prefs = adActivity.getSharedPreferences("xslt", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String rewardKeyclickCount = "kausar"
                                            + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                            + rewardKey;
                                    editor.putLong(rewardKeyclickCount, prefs.getLong(rewardKeyclickCount, 0) + 1);


                                    String clickCount = "kausar"
                                            + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                                            + prefs.getString("servers", emptyString);
                                    editor.putLong(clickCount, prefs.getLong(clickCount, 0) + 1);

                                    editor.apply();

                                        prefs = adActivity.getSharedPreferences("xslt", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);

                                if (prefs.getBoolean("pearl", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();

                            }
                        }, prefs.getBoolean("pearl", false));

                    }
                }
            } else {
                // This toast is for an unknown network name, and it re-reads the preferences
                // through toastContext.
                if (prefs.getBoolean("pearl", false))
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("xslt", Context.MODE_PRIVATE).getString("clay", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception exception) {
            // Both printed and logged, then optionally toasted; the exception is not rethrown.
            System.out.println(exception.getMessage());
            Log.e("achal", exception.getMessage() + errorSuffix);


            if (prefs.getBoolean("pearl", false))
                Toast.makeText(toastContext, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True only when a load has happened, the given activity has the same local class name as the
     * loading one, and the loadAdQuietly object for the current network has loaded. Ads from
     * loadAd are never checked here.
     */
    public static boolean isAdReady(Activity activity) {
        if (adActivity == null)
            return false;

        if (activity == null)
            return false;

        prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);

        // Compared by class name, not identity, so a new instance of the same activity class, for
        // example after rotation, still passes.
        if (!adActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;

        try {
            if (loadCount == 0)
                return false;
            if (adNetwork.equals(adMobType)) {
                if (adMobAdAlt == null)
                    return false;

                return adMobAdAlt.isLoaded();
            } else if (adNetwork.equals(facebookType)) {
                if (fbInterstitial == null)
                    return false;

                return fbInterstitial.isAdLoaded();
            } else if (adNetwork.equals(unityType)) {
                // Clears the Unity ids that loadAd set as a side effect; only the loadAdQuietly
                // placement is tested.
                unityGameId = "";
                unityPlacement = "";
                return UnityAds.isReady(unityPlacementAlt);
            } else if (prefs.getBoolean("pearl", false))
                Toast.makeText(appContext, prefs.getString("clay", emptyString), Toast.LENGTH_LONG).show();
            return false;

        } catch (Exception exception) {
            Log.e("achal", exception.getMessage() + errorSuffix);

            if (prefs.getBoolean("pearl", false))
                Toast.makeText(appContext, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
        return false;
    }


    /**
     * Shows the ad from loadAdQuietly: it checks that the caller is the same activity class as the
     * loader, counts today's impression, then either shows the ad at once or first opens
     * RewardActivity for the delay. adActivity must already be set by a load; otherwise the
     * NullPointerException is caught and only logged.
     */
    public static void showAd(Activity activity, long delay, String adPlacement) {
        prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);
        loadedAutomatically = false;


        try {
            lastActivity = activity;
            appContext = activity.getApplicationContext();

            // On a mismatch it returns before counting, so no impression is recorded for a refused
            // show.
            if (!adActivity.getLocalClassName().equals(lastActivity.getLocalClassName())) {
                if (prefs.getBoolean("pearl", false))
                    Toast.makeText(appContext, prefs.getString("cocktails", emptyString), Toast.LENGTH_LONG).show();
                return;
            }

            placement = adPlacement;

            SharedPreferences.Editor editor = prefs.edit();

            // Impressions are counted under the placement and under the "servers" name before
            // displaying, so they increase even if displayAd then finds no ad object.
            String impressionCount = "mccarthy"
                    + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                    + adPlacement;
            editor.putLong(impressionCount, prefs.getLong(impressionCount, 0) + 1);


            String showCount = "mccarthy"
                    + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                    + prefs.getString("servers", emptyString);
            editor.putLong(showCount, prefs.getLong(showCount, 0) + 1);
            editor.apply();

            prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);

            // A nonzero delay opens RewardActivity with the delay and message as extras; the ad
            // then appears only when handleActivityResult receives RESULT_OK for requestCode.
            if (delay != 0) {
                Intent adIntent = new Intent(appContext, RewardActivity.class);
                adIntent.putExtra("pugalendhi", delay);
                adIntent.putExtra("pragmatic", prefs.getString("pragmatic", emptyString));
                lastActivity.startActivityForResult(adIntent, requestCode);
            } else {
                displayAd();
            }
        } catch (
                Exception exception) {
            Log.e("achal", exception.getMessage() + errorSuffix);


            if (prefs.getBoolean("pearl", false))
                Toast.makeText(appContext, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from the loadAd callbacks once an ad is ready. It does the same counting as showAd
     * but has no class check, and it starts RewardActivity from adActivity with toastContext, not
     * from the activity passed in.
     */
    public static void showLoadedAd(Activity activity, long delay, String adPlacement) {
        prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);

        // Set before the try block, so displayAd picks the loadAd objects even if counting fails.
        loadedAutomatically = true;


        try {

            placement = adPlacement;

            SharedPreferences.Editor editor = prefs.edit();

            String impressionCount = "mccarthy"
                    + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                    + adPlacement;
            editor.putLong(impressionCount, prefs.getLong(impressionCount, 0) + 1);


            String showCount = "mccarthy"
                    + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)
                    + prefs.getString("servers", emptyString);
            editor.putLong(showCount, prefs.getLong(showCount, 0) + 1);

            editor.apply();

            prefs = activity.getSharedPreferences("xslt", Context.MODE_PRIVATE);

            if (delay != 0) {
                // Copies the "omar" string into "rigorous" before the pause screen starts;
                // RewardActivity makes the same copy in its onCreate.
                prefs.edit().putString("rigorous", prefs.getString("omar", emptyString)).apply();
                Intent adIntent = new Intent(toastContext, RewardActivity.class);
                adIntent.putExtra("pugalendhi", delay);
                adIntent.putExtra("pragmatic", prefs.getString("pragmatic", emptyString));
                adActivity.startActivityForResult(adIntent, requestCode);
            } else {
                displayAd();
            }
        } catch (
                Exception exception) {
            // Errors here are only toasted when "pearl" is true, with no log entry.
            if (prefs.getBoolean("pearl", false))
                Toast.makeText(toastContext, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Acts only on the current network: the AdMob ads are dropped by nulling their fields, and the
     * Facebook ads get destroy() while their fields keep the references. Unity needs no cleanup,
     * and a null adNetwork skips everything.
     */
    public static void destroyAd(Activity activity) {
        try {
            if (adNetwork != null) {
                if (adNetwork.equals(adMobType)) {
                    if (adMobAdAlt != null) {
                        adMobAdAlt = null;
                    }

                    if (adMobAd != null) {
                        adMobAd = null;
                    }
                } else if (adNetwork.equals(facebookType)) {
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }

                    if (fbInterstitialAlt != null) {
                        fbInterstitialAlt.destroy();
                    }
                } else if (adNetwork.equals(unityType)) {

                } else if (prefs.getBoolean("pearl", false))
                    Toast.makeText(activity, prefs.getString("clay", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception exception) {
            Log.e("achal", exception.getMessage());

            if (prefs.getBoolean("pearl", false))
                Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    static void handleActivityResult(int requestCodeL, int resultCode, Intent data) {
        // The host activity must forward onActivityResult here. RewardActivity sets RESULT_OK only
        // when its timer ends; leaving it by Back gives the default RESULT_CANCELED, so no ad is
        // shown.
        if (requestCodeL == requestCode && resultCode == Activity.RESULT_OK) {
            displayAd();
        }
    }

    /**
     * Shows the ad chosen by loadedAutomatically for the current network, writing the "antitrust"
     * string into "rigorous" just before each show. For AdMob and Facebook the write and show
     * happen only when the object exists; Unity always does both. It uses the prefs instance left
     * by the last call.
     */
    static void displayAd() {
        try {
            String result = prefs.getString("antitrust", emptyString);
            if (adNetwork.equals(adMobType)) {

                // After a loadAd auto-load, showLoadedAd has set this to true, so adMobAd is
                // shown; after showAd it is false and adMobAdAlt is used.
                if (loadedAutomatically) {
                    if (adMobAd != null) {
                        prefs.edit().putString("rigorous", result).apply();
                        adMobAd.show();
                    }
                } else {
                    if (adMobAdAlt != null) {
                        prefs.edit().putString("rigorous", result).apply();
                        adMobAdAlt.show();
                    }
                }

            } else if (adNetwork.equals(facebookType)) {
                if (loadedAutomatically) {
                    if (fbInterstitialAlt != null) {
                        prefs.edit().putString("rigorous", result).apply();
                        fbInterstitialAlt.show();
                    }
                } else {
                    if (fbInterstitial != null) {
                        prefs.edit().putString("rigorous", result).apply();
                        fbInterstitial.show();
                    }
                }
            } else if (adNetwork.equals(unityType)) {
                if (loadedAutomatically) {
                    prefs.edit().putString("rigorous", result).apply();
                    // Unity shows on the activity that made the latest load, not on the caller of
                    // showAd.
                    UnityAds.show(adActivity, unityPlacement);
                } else {
                    prefs.edit().putString("rigorous", result).apply();
                    UnityAds.show(adActivity, unityPlacementAlt);
                }


            } else if (prefs.getBoolean("pearl", false))
                Toast.makeText(appContext, prefs.getString("clay", emptyString), Toast.LENGTH_LONG).show();
        } catch (Exception exception) {
            Log.e("achal", exception.getMessage());

            if (prefs.getBoolean("pearl", false))
                Toast.makeText(appContext, exception.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

}
