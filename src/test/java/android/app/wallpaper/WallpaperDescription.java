/*
 * Fix of the test host, not of the app: Robolectric 4.18.1's wallpaper shadow names this SDK 36
 * class, so Context.setWallpaper fails on SDK 35 with NoClassDefFoundError until it exists.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
