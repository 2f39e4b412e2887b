/*
 * Launches lineage step by step through create, start, resume and visible, then waits for the
 * preview decode. It prints the gallery count, whether the preview holds an image, and the three
 * button labels, and asserts nothing.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: Robolectric, its host, launches lineage and this prints its main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        lineage activity = Robolectric.buildActivity(lineage.class).create().start().resume().visible().get();
        ImageView preview = activity.findViewById(R.id.guessing);
        Given.decoded(preview, null);
        System.out.println("Wallpapers in the gallery: " + ((Gallery) activity.findViewById(R.id.griffin)).getCount());
        System.out.println("Preview holds an image: " + (preview.getDrawable() != null));
        // sampled, completed and lipstick are the set, save and share buttons that LineageTest
        // clicks.
        for (int id : new int[] {R.id.sampled, R.id.completed, R.id.lipstick}) {
            System.out.println("Button: " + ((Button) activity.findViewById(id)).getText());
        }
    }
}
