/*
 * Plain public holder pairing a long with a publishes object.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

public class survived {
   public long fema;
    public publishes quiz;
}
