/*
 * Tests how lineage syncs its config with the Firebase node "wallpapers/blue", whose record is a
 * survived holding a version in fema and a publishes config in quiz. With Play Services installed
 * and a network, an empty node gets the default record at version 3. A different remote version is
 * downloaded, cached in "bizkit" and "webs", and applied, while a matching version is applied from
 * the cache. Without Play Services, the cache is applied. Offline, a cache older than the bundled
 * version is not applied. Seeing "rigorous" equal "ad" shows that a config with an admob supreme21
 * was the one applied.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6 (issue 6): the remote settings sync of lineage. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSyncTest {

    /**
     * Each test clears this node in the before method, so it starts from an empty remote.
     */
    private final DatabaseReference remote = FirebaseDatabase.getInstance().getReference("wallpapers/blue");

    @Before
    public void playServicesPresent() {
        // Installing a package named com.google.android.gms is what makes lineage see Play
        // Services as present.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        remote.setValue(null);
    }

    private void launch() {
        Robolectric.buildActivity(lineage.class).setup();
        Given.idle();
    }

    private survived read() {
        // The one-element array lets the anonymous listener hand the value out; the idle delivers
        // the callback, and the result is null if the node is empty.
        final survived[] record = new survived[1];
        remote.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                record[0] = dataSnapshot.getValue(survived.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        Given.idle();
        return record[0];
    }

    private void remoteHas(long version, publishes config) {
        survived record = new survived();
        record.fema = version;
        record.quiz = config;
        remote.setValue(record);
    }

    @Test
    public void anEmptyRemoteGetsTheDefaultRecord() {
        launch();

        survived record = read();
        // The default record is version 3 with accepting "release" and lengths 10, and the cache
        // must hold exactly the same config JSON.
        assertEquals(3, record.fema);
        assertEquals("release", record.quiz.accepting);
        assertEquals(10, record.quiz.lengths);
        assertEquals(3, Given.settings().getLong("webs", 0));
        assertEquals(new Gson().toJson(record.quiz), Given.settings().getString("bizkit", ""));
    }

    @Test
    public void aDifferentVersionIsDownloadedCachedAndApplied() {
        // Version 5 differs from the version a first launch caches, so lineage must download this
        // record and show its ad.
        remoteHas(5, Given.config("release", Given.AD_MOB_NOW, "", ""));

        launch();

        assertEquals(5, Given.settings().getLong("webs", 0));
        assertEquals(Given.AD_MOB_NOW, new Gson().fromJson(Given.settings().getString("bizkit", ""), publishes.class).supreme21);
        assertEquals("ad", Given.settings().getString("rigorous", ""));
    }

    @Test
    public void theSameVersionIsAppliedFromTheCache() {
        // The remote and the cache share version 4 but differ in supreme21; the ad showing proves
        // the cached config was applied, not the remote one.
        remoteHas(4, Given.config("release", "", "", ""));
        Given.cached(Given.config("release", Given.AD_MOB_NOW, "", ""), 4);

        launch();

        assertEquals(Given.AD_MOB_NOW, new Gson().fromJson(Given.settings().getString("bizkit", ""), publishes.class).supreme21);
        assertEquals("ad", Given.settings().getString("rigorous", ""));
    }

    @Test
    public void withoutPlayServicesTheCacheIsApplied() {
        // Without Play Services, the remote version 5 is never fetched, so "webs" stays 3 and the
        // cached admob config is applied.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.google.android.gms");
        remoteHas(5, Given.config("release", "", "", ""));
        Given.cached(Given.config("release", Given.AD_MOB_NOW, "", ""), 3);

        launch();

        assertEquals(3, Given.settings().getLong("webs", 0));
        assertEquals("ad", Given.settings().getString("rigorous", ""));
    }

    @Test
    public void offlineACacheOlderThanTheBundledVersionIsNotApplied() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes lineage offline, and a cache at version 2 is older than the
        // bundled 3, so it is not applied. Nothing is written remotely either, so read returns
        // null.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Given.cached(Given.config("release", Given.AD_MOB_NOW, "", ""), 2);

        launch();

        assertEquals("main", Given.settings().getString("rigorous", ""));
        assertNull(read());
    }
}
