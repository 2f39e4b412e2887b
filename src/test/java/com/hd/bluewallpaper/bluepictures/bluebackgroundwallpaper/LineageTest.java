/*
 * Launches lineage under Robolectric and checks the settings a first launch writes, the gallery
 * and its preview, and the set, save and share buttons, ending on the keeps result screen. The
 * preview is decoded off the main thread, so tests wait with Given.decoded before reading the
 * drawable. Every value is read back from the "xslt" preferences by key, including counters that
 * each action bumps by one. Saving needs a storage permission, so that test grants it in between
 * two clicks.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Jobs 1 to 5 and 11 (issues 3, 4, 5): the main screen, its buttons and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class LineageTest {

    /**
     * setup runs the whole create, start, postCreate, resume and visible sequence, so the screen
     * is fully shown on return.
     */
    private lineage launch() {
        return Robolectric.buildActivity(lineage.class).setup().get();
    }

    @Test
    public void launchFillsTheSettingsCachesTheDefaultConfigAndShowsTheGallery() throws Exception {
        lineage activity = launch();
        ImageView preview = activity.findViewById(R.id.guessing);
        // Passing null waits until any drawable appears, trying up to 200 times at 10 ms each.
        Given.decoded(preview, null);

        assertEquals("3", Given.settings().getString("hypermail", ""));
        // The three keys must hold three different strings, which the HashSet's size of 3 shows.
        assertEquals(3, new java.util.HashSet<>(java.util.Arrays.asList(Given.settings().getString("slender", ""),
                Given.settings().getString("parallel", ""), Given.settings().getString("janice", ""))).size());
        // The two settings joined must spell "_data", the name of MediaStore's DATA column.
        assertEquals("_data", Given.settings().getString("pathology", "") + Given.settings().getString("lycos", ""));
        assertEquals(MediaStore.MediaColumns.MIME_TYPE, Given.settings().getString("designed", ""));
        // "jamestown" counts launches: 1 now, 2 after the second launch below.
        assertEquals(1, Given.settings().getLong("jamestown", 0));
        assertEquals(3, Given.settings().getLong("webs", 0));
        // "bizkit" holds the cached config as Gson JSON; by default its accepting value equals the
        // "vail" setting and supreme21 is empty.
        publishes cached = new Gson().fromJson(Given.settings().getString("bizkit", ""), publishes.class);
        assertEquals(Given.settings().getString("vail", ""), cached.accepting);
        assertEquals("", cached.supreme21);

        assertEquals(3, ((Gallery) activity.findViewById(R.id.griffin)).getCount());
        assertNotNull(preview.getDrawable());

        launch();
        assertEquals(2, Given.settings().getLong("jamestown", 0));
    }

    @Test
    public void selectingAnotherItemShowsThatWallpaper() throws Exception {
        lineage activity = launch();
        ImageView preview = activity.findViewById(R.id.guessing);
        Given.decoded(preview, null);
        Object first = preview.getDrawable();
        int firstColour = ((BitmapDrawable) first).getBitmap().getPixel(0, 0);

        ((Gallery) activity.findViewById(R.id.griffin)).setSelection(2);
        Given.idle();
        Given.decoded(preview, first);

        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertNotSame(first, preview.getDrawable());
        // Comparing the top-left pixel shows a different image was decoded, not merely a new
        // drawable.
        assertTrue(shown.getPixel(0, 0) != firstColour);
    }

    @Test
    public void setWallpaperMakesItTheDevicesAndOpensTheResult() {
        lineage activity = launch();

        activity.findViewById(R.id.sampled).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(90, wallpaper.getWidth());
        // One set bumps both the "collisions" and "uddhar" counters.
        assertEquals(1, Given.settings().getLong("collisions", 0));
        assertEquals(1, Given.settings().getLong("uddhar", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(keeps.class.getName(), next.getComponent().getClassName());

        // keeps is built from the intent lineage started, and its message must equal the
        // "teaspoon" setting, which lineage stores as "estimation" before opening it.
        keeps result = Robolectric.buildActivity(keeps.class, next).setup().get();
        assertEquals(Given.settings().getString("teaspoon", "?"), ((TextView) result.findViewById(R.id.message)).getText().toString());
        result.findViewById(R.id.more).performClick();
        assertEquals(scenery.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveAsksForStorageThenCopiesIntoDownloads() throws Exception {
        lineage activity = launch();

        // The first click only requests WRITE_EXTERNAL_STORAGE, so no file exists yet.
        activity.findViewById(R.id.completed).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "wallpaper_wallpaper_blue_sky.png");
        assertFalse(copy.exists());
        // Consuming the permission screen's intent leaves keeps as the next started activity.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Granting the permissions and then delivering the result with request code 0 is what
        // completes the pending save.
        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});

        // The file must be a byte-for-byte copy of the raw resource, named "wallpaper_" plus the
        // resource name plus ".png".
        byte[] original = activity.getResources().openRawResource(R.drawable.wallpaper_blue_sky).readAllBytes();
        assertArrayEquals(original, Files.readAllBytes(copy.toPath()));
        ContentValues registered = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(copy.getAbsolutePath(), registered.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/*", registered.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals(1, Given.settings().getLong("shrinath", 0));
        assertEquals(1, Given.settings().getLong("equivalent", 0));
        assertEquals("Saved to Downloads: wallpaper_wallpaper_blue_sky.png", Given.settings().getString("estimation", ""));
        assertEquals(keeps.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With the permission now granted, a second click saves again straight away, and the
        // file's content is unchanged.
        activity.findViewById(R.id.completed).performClick();
        assertArrayEquals(original, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void shareOpensAChooserForTheWrittenPng() throws Exception {
        // Granting before launch lets share write its PNG without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        lineage activity = launch();

        activity.findViewById(R.id.lipstick).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PNG is offered through a content URI with a read grant, not a file path.
        assertEquals("content", stream.getScheme());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File png = new File(new File(activity.getCacheDir(), "images"), "image.png");
        assertTrue(png.length() > 0);
    }
}
