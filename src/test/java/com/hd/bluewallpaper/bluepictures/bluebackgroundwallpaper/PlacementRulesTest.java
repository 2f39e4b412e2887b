/*
 * Checks PlacementRules: a full eight-value string fills every field in order, while an empty
 * string, a seven-value string, or one with a non-number leaves both caps at 0.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Issue 5: one placement's rules parsed from a remote config string. */
public class PlacementRulesTest {

    @Test
    public void aFullStringGivesAllEightValues() {
        PlacementRules rules = new PlacementRules("4;2;1;3;9;unity;1234#video;1500");

        assertEquals(4, rules.impressionCap);
        assertEquals(2, rules.clickCap);
        assertEquals(1, rules.reduction);
        assertEquals(3, rules.everyNth);
        assertEquals(9, rules.cap);
        assertEquals("unity", rules.network);
        assertEquals("1234#video", rules.adId);
        assertEquals(1500, rules.delay);
    }

    @Test
    public void anEmptyOrMalformedStringLeavesTheCapsAtZero() {
        // "" splits into one part and the second string into seven, so both fail the length check;
        // "x" fails Long.parseLong before any field is assigned.
        for (String config : new String[] {"", "4;2;1;3;9;admob;id", "4;x;1;3;9;admob;id;0"}) {
            PlacementRules rules = new PlacementRules(config);
            assertEquals(config, 0, rules.impressionCap);
            assertEquals(config, 0, rules.clickCap);
        }
    }
}
