/*
 * One ad placement's rules, parsed from a remote config string (supreme21, supreme22, supreme41).
 * Format, eight values separated by ';':
 *   maintains;barney;precise;yaalvendan;goddess;embedded;attended;armour
 * maintains and barney are the day's impression and click caps; precise, yaalvendan and goddess
 * are AdManager.shouldShowAd's reduction, every-n-th and cap; embedded is the ad network name;
 * attended is the ad id (Unity's is gameId#placementId); armour is the delay in ms.
 * An empty or malformed string leaves every number at 0, so the caps block the ad.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

public class banned {

    long maintains;
    long barney;
    long precise;
    long yaalvendan;
    long goddess;
    String embedded = "";
    String attended = "";
    long armour;

    banned(String config) {
        String[] parts = config.split(";", -1);
        if (parts.length != 8) {
            return;
        }
        try {
            long[] numbers = {Long.parseLong(parts[0]), Long.parseLong(parts[1]),
                    Long.parseLong(parts[2]), Long.parseLong(parts[3]),
                    Long.parseLong(parts[4]), Long.parseLong(parts[7])};
            maintains = numbers[0];
            barney = numbers[1];
            precise = numbers[2];
            yaalvendan = numbers[3];
            goddess = numbers[4];
            armour = numbers[5];
            embedded = parts[5];
            attended = parts[6];
        } catch (NumberFormatException e) {
            // Malformed: the caps stay 0.
        }
    }
}
