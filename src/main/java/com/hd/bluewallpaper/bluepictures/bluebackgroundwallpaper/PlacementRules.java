/*
 * One ad placement's rules, parsed from a remote config string (supreme21, supreme22, supreme41).
 * Format, eight values separated by ';':
 *   impressionCap;clickCap;reduction;everyNth;cap;network;adId;delay
 * impressionCap and clickCap are the day's caps; reduction, everyNth and cap go to
 * AdManager.shouldShowAd; network is the ad network name; adId is the ad id (Unity's is
 * gameId#placementId); delay is in ms.
 * An empty or malformed string leaves every number at 0, so the caps block the ad.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

public class PlacementRules {

    long impressionCap;
    long clickCap;
    long reduction;
    long everyNth;
    long cap;
    String network = "";
    String adId = "";
    long delay;

    PlacementRules(String config) {
        String[] parts = config.split(";", -1);
        if (parts.length != 8) {
            return;
        }
        try {
            long[] numbers = {Long.parseLong(parts[0]), Long.parseLong(parts[1]),
                    Long.parseLong(parts[2]), Long.parseLong(parts[3]),
                    Long.parseLong(parts[4]), Long.parseLong(parts[7])};
            impressionCap = numbers[0];
            clickCap = numbers[1];
            reduction = numbers[2];
            everyNth = numbers[3];
            cap = numbers[4];
            delay = numbers[5];
            network = parts[5];
            adId = parts[6];
        } catch (NumberFormatException e) {
            // Malformed: the caps stay 0.
        }
    }
}
