/*
 * Stand-in for Unity Ads, with no network. isReady remembers each placement the app asks about;
 * initialize with a game id makes those placements ready on the main thread and reports each with
 * onUnityAdsReady (an empty game id is reported as an error); show of a ready placement reports
 * the start and a COMPLETED finish, and the placement is no longer ready.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT }

    private static final Set<String> asked = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    public static synchronized boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, final String gameId,
                                  final IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId == null || gameId.isEmpty()) {
                    unityAdsListener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Invalid game id");
                    return;
                }
                ArrayList<String> placements;
                synchronized (UnityAds.class) {
                    placements = new ArrayList<>(asked);
                    placements.removeAll(ready);
                    ready.addAll(placements);
                }
                for (String placementId : placements) {
                    unityAdsListener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        synchronized (UnityAds.class) {
            if (listener == null || !ready.remove(placementId)) {
                return;
            }
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
