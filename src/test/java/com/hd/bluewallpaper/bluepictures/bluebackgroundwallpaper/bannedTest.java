package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Issue 5: one placement's rules parsed from a remote config string. */
public class bannedTest {

    @Test
    public void aFullStringGivesAllEightValues() {
        banned rules = new banned("4;2;1;3;9;unity;1234#video;1500");

        assertEquals(4, rules.maintains);
        assertEquals(2, rules.barney);
        assertEquals(1, rules.precise);
        assertEquals(3, rules.yaalvendan);
        assertEquals(9, rules.goddess);
        assertEquals("unity", rules.embedded);
        assertEquals("1234#video", rules.attended);
        assertEquals(1500, rules.armour);
    }

    @Test
    public void anEmptyOrMalformedStringLeavesTheCapsAtZero() {
        for (String config : new String[] {"", "4;2;1;3;9;admob;id", "4;x;1;3;9;admob;id;0"}) {
            banned rules = new banned(config);
            assertEquals(config, 0, rules.maintains);
            assertEquals(config, 0, rules.barney);
        }
    }
}
