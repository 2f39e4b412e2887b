/*
 * Runs a wallpaper gallery screen that previews, sets, saves and shares bundled raw images, and
 * decides when to load and show ads from a config. onCreate first fills the "xslt" preferences
 * from an encoded bundled resource through aditeya and reads many strings from them. It then picks
 * a config: a cached JSON copy, a default built from preferences, or a remote Firebase record that
 * is fetched when its version differs. applyConfig turns that config into ad decisions through
 * PlacementRules and AdManager, and the gallery adapter, onResume and showGalleryAd reuse the same
 * rules to preload or show ads as the user scrolls and returns. Selecting a gallery item starts a
 * DecodeTask for the full preview, and the three buttons set, save or share the selected image,
 * with runtime storage permission resumed through pendingAction.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class lineage extends Activity  implements AdapterView.OnItemSelectedListener,View.OnClickListener


{



    /**
     * Set just before a storage permission request so onRequestPermissionsResult knows what to
     * resume: 1 for save, 2 for share. Any other value resumes nothing.
     */
    int pendingAction;

    String gibraltar;
    String hast ;
    String nikon ;
    String spacious ;
    String java;

    /**
     * Raw resource ids of full-size wallpapers, filled by collectIds from R.array.chirag. Gallery
     * positions index into this list for preview, set, save and share.
     */
    private ArrayList<Integer> wallpaperIds;

    /**
     * Resource ids of gallery thumbnails from R.array.postcode. Its size is the gallery item
     * count.
     */
    private  ArrayList<Integer>  thumbnailIds;
    /**
     * Counts ImageAdapter.getView calls since the last gallery ad. It is compared to the config's
     * lengths and risen values to pace showGalleryAd.
     */
    int paras = 0;
    String attracting;

    /**
     * The current preview decode. Its own onPostExecute clears it through setDecodeTask, and it is
     * cancelled when a new item is selected or the activity is destroyed.
     */
    private DecodeTask decodeTask;
    /**
     * Bitmap now shown in preview. It is recycled when the next decode replaces it, so it must not
     * be used after that.
     */
    private Bitmap shownBitmap;

    private Gallery gallery;

    private ImageView   preview;
    DatabaseReference cathy;

    String solve;
    String woodstock;
    long sulekh ;
    int details ;
    int permissionRequestCode;
    String prot,coldfusion,trillion,dominate,ukrainian,complying,hesitate,hobbies,dragging,wretch,preferable,specific,uninstall,coup,  accompany, quotes,styling,excl,jashun,saddle,drainage,cerevisiae,
            superstore,kushal,stirling;

    String listen,   para, pines, maintain;
    /**
     * metaphor is the default config version, parsed from the "hypermail" preference. scarce is
     * drawn once per launch in 1..details and compared to the config's scams in applyConfig.
     */
    long metaphor,scarce;

    /**
     * Shared editor for the "xslt" preferences. Some methods reassign it with a fresh edit(),
     * while others keep writing through whichever editor it holds; each batch ends with apply().
     */
    SharedPreferences.Editor sheikh;
    publishes mLocalConfig;
    survived regulating;
    survived ethnic;
    /**
     * remoteVersion is read from the remote "fema" node. cachedVersion is the version of the JSON
     * stored under "bizkit", or metaphor once a default has been cached.
     */
    Long remoteVersion;
    Long cachedVersion;
    boolean vidur;
    /**
     * The last parsed cached config. applyConfig, showGalleryAd and every getView call reparse it
     * from "bizkit".
     */
    publishes prototype;
    SharedPreferences homeowners;







    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);



     
        // disturbing counts onResume calls and pact counts gallery ads shown in this activity
        // instance. Both restart at zero on each create.
        disturbing = 0;
        pact = 0;


        homeowners = getSharedPreferences("xslt", 0);
        sheikh = homeowners.edit();
        // aditeya must run before the reads below, because it writes the key/value pairs they look
        // up.
        aditeya();

        hast = "";
        // listen becomes the fallback for the numeric keys below, so a missing "hypermail" or
        // "subs" falls back to the "ilyas" value.
        listen = homeowners.getString("ilyas", hast);
        kushal = homeowners.getString("hours", hast);
        nikon = homeowners.getString("accounts", hast);
        prot = homeowners.getString("safeguard", hast);






        hesitate = homeowners.getString("lessons", hast);

        dragging = homeowners.getString("aided", hast);
        hobbies = homeowners.getString("jaguar", hast);
        wretch = homeowners.getString("publishing", hast);
        ukrainian = homeowners.getString("headline", hast);





        complying = homeowners.getString("speedway", hast);


        preferable = homeowners.getString("maandhata", hast);

        para = homeowners.getString("influences", hast);
        spacious = homeowners.getString("chiefs", hast);

        specific = homeowners.getString("delegate", hast);


        uninstall = homeowners.getString("tajikistan", hast);

        coup = homeowners.getString("antitrust", hast);


        accompany = homeowners.getString("omar", hast);

        woodstock = homeowners.getString("crosses", hast);
        solve = homeowners.getString("vail", hast);

        quotes = homeowners.getString("peggy", hast);
        styling = homeowners.getString("writers", hast);

        excl = homeowners.getString("agha", hast);
        jashun = homeowners.getString("faint", hast);

        coldfusion = homeowners.getString("pathology", hast);

        trillion = homeowners.getString("notify", hast);
        dominate = homeowners.getString("rituraj", hast);

        saddle = homeowners.getString("scars", hast);
        drainage = homeowners.getString("virgin", hast);

        superstore = homeowners.getString("lycos", hast);
        java = homeowners.getString("enactment", hast);

        cerevisiae = homeowners.getString("designed", hast);

        gibraltar = homeowners.getString("expression", hast);
        attracting = homeowners.getString("brook", hast);

        stirling = homeowners.getString("kick", hast);



        // metaphor, sulekh and details are parsed with no error handling, so these preferences
        // must hold decimal numbers. An empty or non-numeric value throws NumberFormatException
        // and ends onCreate. details is read from the same key as metaphor.
        metaphor = Long.parseLong(homeowners.getString("hypermail", listen));

        sulekh = Long.parseLong(homeowners.getString("subs", listen));

        details = Integer.parseInt(homeowners.getString("hypermail", listen));







        int iVersionName = 0;
        try {
            iVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        paras = 0;
        // AdManager is initialised here, before applyConfig or any adapter call can ask it to load
        // or show an ad.
        AdManager.init(this);

        // Random.nextInt(details) yields 0..details-1, so scarce lands in 1..details, and details
        // must be positive or nextInt throws. For example, with details 10 and a config scams of
        // 3, applyConfig keeps ads on for this launch only when scarce is 1, 2 or 3, which is
        // three launches in ten on average.
        scarce = new Random().nextInt(details)+1;




        sheikh = homeowners.edit();
        sheikh.putString("rigorous", dragging);

        // jamestown counts launches across runs, while collisions, shrinath and difficulty are
        // zeroed on every launch. onWallpaperSet raises collisions and onWallpaperSaved raises
        // shrinath.
        long shreyansh = homeowners.getLong("jamestown",0);
        sheikh.putLong("jamestown",shreyansh+1);

        sheikh.putLong("collisions",0);
        sheikh.putLong("shrinath",0);


        sheikh.putLong("difficulty",0);




        // Each "passion" key is built by appending a preference string and gets its own random
        // value in 1..details, drawn again on every launch.
        int ruia3 = new Random().nextInt(details)+1;
        sheikh.putLong("passion"+ prot,ruia3);


        int ruia4 = new Random().nextInt(details)+1;
        sheikh.putLong("passion"+ hesitate,ruia4);


        int ruia5 = new Random().nextInt(details)+1;
        sheikh.putLong("passion"+ hobbies,ruia5);

        int ruia6 = new Random().nextInt(details)+1;
        sheikh.putLong("passion"+ wretch,ruia6);

        int ruia7 = new Random().nextInt(details)+1;
        sheikh.putLong("passion"+ complying,ruia7);

        int ruia8 = new Random().nextInt(details)+1;
        sheikh.putLong("passion"+ preferable,ruia8);

        int ruia9 = new Random().nextInt(details)+1;
        sheikh.putLong("passion"+ spacious,ruia9);

        int ruia10 = new Random().nextInt(details)+1;
        sheikh.putLong("passion"+ specific,ruia10);

// "highland" starts true on every launch. applyConfig may clear it once the remote config is known.
sheikh.putBoolean("highland",true);
        // "pearl" is reset here and only set in applyConfig when the config's accepting field
        // matches woodstock. While it is true, error toasts are shown.
        sheikh.putBoolean("pearl",false);
        sheikh.putString("pragmatic",homeowners.getString("smiley",hast));

        // One apply commits every write queued on this editor since it was created above.
        sheikh.apply();









        homeowners = getSharedPreferences("xslt", 0);

        // The resource ids and the gallery adapter are set up here, whichever config path below
        // ends up running.
        setUpViews();


        Gson gson = new Gson();
        String json = homeowners.getString("bizkit", hast);
        ethnic = new survived();
        cachedVersion = 0L;
        // An empty stored value means no cached config. In that case cachedVersion stays 0 and
        // cacheDefaultConfig seeds a default below.
        if (!json.equals(hast)) {
            // The JSON holds only the config object. Its version is kept separately under "webs"
            // and mirrored into ethnic.fema.
            ethnic.quiz = gson.fromJson(json, publishes.class);
            cachedVersion = homeowners.getLong("webs", 0);
            ethnic.fema = cachedVersion;

        }

        // cachedVersion is still 0 when nothing was cached or when a cached record stored version
        // 0. Both cases seed the default and treat its version as metaphor.
        if (cachedVersion == 0) {
            cacheDefaultConfig();


            cachedVersion = metaphor;


        }


        // Three fallbacks below (offline, no Play services, any exception) share one rule: the
        // cached config is applied only when its version is at least metaphor.
        if (isOnline()) {


            try {


                if (isPlayServicesAvailable(lineage.this)) {


                    remoteVersion = null;

                    database = FirebaseDatabase.getInstance();

                    cathy = database.
                            getReference(uninstall+ homeowners.getString("seekers", hast)).
                            child("fema");
                    tall = false;
                    database.
                            getReference(uninstall + homeowners.getString("seekers", hast)).
                            child("fema").
                            addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    tall = true;
                                    // getValue(Long.class) returns null when the node is absent.
                                    remoteVersion = dataSnapshot.getValue(Long.class);

                                    // If the remote node has no version yet, uploadDefaultConfig
                                    // writes a default record there, and the local logic then
                                    // treats the version as metaphor.
                                    if (remoteVersion == null) {
                                        uploadDefaultConfig();
                                        remoteVersion = metaphor;
                                    }

                                    // An equal version means the cache is current. Otherwise
                                    // downloadConfig downloads the full record before applyConfig
                                    // runs.
                                    if (remoteVersion.equals(cachedVersion)) {
                                        applyConfig();
                                    } else {

                                        // With a remote version of 999 the cache is applied
                                        // without a download, as long as it is at least metaphor.
                                        // For example, remote 999 with cached 5 and metaphor 3
                                        // applies the cache, while a cached version of 2 downloads
                                        // the full record.
                                        if ((remoteVersion == 999) && (cachedVersion >= metaphor)) {
                                            applyConfig();
                                        } else {
                                            downloadConfig();

                                        }
                                    }


                                }


                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    // tall marks that one of the two callbacks for this read has
                                    // run.
                                    tall = true;


                                    SharedPreferences prefs1 = getSharedPreferences("xslt", 0);
                                    boolean debugToasts = prefs1.getBoolean("pearl", false);



                                    if (debugToasts) {

                                        Toast.makeText(lineage.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();


                                    }
                                    if (cachedVersion >= metaphor) {
                                        applyConfig();

                                    }
                                }
                            });
                } else {

                    SharedPreferences prefs1 = getSharedPreferences("xslt", 0);
                    boolean debugToasts = prefs1.getBoolean("pearl", false);

                    if (debugToasts) {

                        Toast.makeText(lineage.this, "deserve", Toast.LENGTH_LONG).show();
                    }


                    if (cachedVersion >= metaphor) {
                        applyConfig();


                    }

                }
            } catch (Exception x) {

                SharedPreferences prefs1 = getSharedPreferences("xslt", 0);
                boolean debugToasts = prefs1.getBoolean("pearl", false);


                if (debugToasts) {

                    Toast.makeText(lineage.this, x.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (cachedVersion >= metaphor) {
                    applyConfig();

                }

            }


        } else {

            if (cachedVersion >= metaphor) {
                applyConfig();

            }
        }
    }

    /**
     * onRequestPermissionsResult does not check the request code, so only pendingAction tells it
     * what was asked for.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, permissionRequestCode);
    }

    /**
     * Called only when the remote version node is empty. It writes a full record to the parent of
     * the "fema" node, with the version set to metaphor and the config built from preference
     * numbers and strings. All eight supreme slots start as empty strings.
     */
    private void uploadDefaultConfig() {

        chess = new publishes();

        // Long.parseLong throws on an empty string, so panorama, kappa, vessel and determines must
        // be present after aditeya runs.
        chess.scams = Long.parseLong(homeowners.getString("panorama", hast));
        chess.trans = 0;
        chess.lengths = Long.parseLong(homeowners.getString("kappa", hast));
        chess.risen = Long.parseLong(homeowners.getString("vessel", hast));
        chess.renowned = Long.parseLong(homeowners.getString("determines", hast));
        chess.anjasa = homeowners.getString("billions", hast);
        chess.bore= homeowners.getString("shakes", hast);
        chess.churchill= homeowners.getString("focusing", hast);
        // accepting is set to solve. applyConfig compares it with woodstock, so these two
        // preference strings decide whether this default turns on error toasts instead of ads.
        chess.accepting = solve;






        chess.supreme11 = hast;
        chess.supreme12 = hast;
        chess.supreme21 = hast;
        chess.supreme22 = hast;
        chess.supreme31 = hast;
        chess.supreme32 = hast;
        chess.supreme41 = hast;
        chess.supreme42 = hast;



        survived record = new survived();
        record.fema = metaphor;
        record.quiz = chess;
        // setValue is asynchronous and its result is not awaited. The caller carries on with
        // version metaphor straight away.
        database.
                getReference(uninstall+ homeowners.getString("seekers", hast)).setValue(record);




    }

    /**
     * This builds the same default record as uploadDefaultConfig, but caches it locally under
     * "bizkit" with version "webs" = metaphor instead of writing it remotely.
     */
    private void cacheDefaultConfig() {


       chess = new publishes();

        chess.scams = Long.parseLong(homeowners.getString("panorama", hast));
        chess.trans = 0;
        chess.lengths = Long.parseLong(homeowners.getString("kappa", hast));
        chess.risen = Long.parseLong(homeowners.getString("vessel", hast));
        chess.renowned = Long.parseLong(homeowners.getString("determines", hast));
        chess.anjasa = homeowners.getString("billions", hast);
        chess.bore= homeowners.getString("shakes", hast);
        chess.churchill= homeowners.getString("focusing", hast);
        chess.accepting = solve;


        chess.supreme11 = hast;
        chess.supreme12 = hast;
        chess.supreme21 = hast;
        chess.supreme22 = hast;
        chess.supreme31 = hast;
        chess.supreme32 = hast;
        chess.supreme41 = hast;
        chess.supreme42 = hast;

        Gson gson = new Gson();
        String json = gson.toJson(chess);
        // The version is stored next to the JSON so that the next launch finds a cached config and
        // skips this default.
        sheikh.putLong("webs",metaphor);
        sheikh.putString("bizkit",json);

        sheikh.apply();
        homeowners = getSharedPreferences("xslt", 0);



    }

    /**
     * Assigned only on the online Play-services path in onCreate. uploadDefaultConfig and
     * downloadConfig use it, so they depend on that path having run first.
     */
    FirebaseDatabase database;
    boolean stages;
    boolean tall;
    /**
     * Scratch config that the two default builders fill.
     */
    publishes chess;
    /**
     * Last full record read by downloadConfig.
     */
    survived biblical;

    /**
     * This downloads the whole remote record, replaces the cached config and its version, then
     * applies it. A null record leaves the cache unchanged and applyConfig is not called.
     */
    private void downloadConfig() {


        database.
                getReference(uninstall+ homeowners.getString("seekers", hast)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                biblical = null;
                // getValue(survived.class) maps the whole node, version plus config, onto one
                // survived object.
                biblical = dataSnapshot.getValue(survived.class);

                if (biblical != null) {



                    sheikh = homeowners.edit();

                    Gson gson = new Gson();
                    String json = gson.toJson(biblical.quiz);

                    sheikh.putString("bizkit", json);
                    sheikh.putLong("webs", biblical.fema);
                    sheikh.apply();
                    homeowners = getSharedPreferences("xslt", 0);


                    applyConfig();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // A failed download shows this toast whatever "pearl" holds, and applyConfig is
                // not called on this path.
                Toast.makeText(lineage.this, "deere", Toast.LENGTH_LONG).show();

            }
        });



    }

    /**
     * This applies the cached config. scams caps the launch-random scarce, and the
     * supreme21/supreme22 strings are parsed into PlacementRules thresholds.
     */
    private void applyConfig() {


        Gson gson11 = new Gson();

        String json11 = homeowners.getString("bizkit", hast);
        // Every path into applyConfig follows either a cache write or the seeding in onCreate, so
        // "bizkit" is non-empty here and prototype parses to an object.
        prototype = gson11.fromJson(json11, publishes.class);



// Clearing "highland" turns off every ad check for this launch, because each placement below,
// showGalleryAd and onResume also require it to be true.
if (scarce > prototype.scams) {
    sheikh.putBoolean("highland",false);

    sheikh.apply();

    homeowners = getSharedPreferences("xslt", 0);
}





        // When accepting matches woodstock, the launch switches to error toasts and neither
        // placement below runs.
        if (prototype.accepting.equals(woodstock)) {
            sheikh.putBoolean("pearl",true);

            sheikh.apply();
            homeowners = getSharedPreferences("xslt", 0);
        } else {







            // A null field is replaced with an empty string before parsing, so PlacementRules
            // never receives null.
            if (prototype.supreme21 == null) {
                prototype.supreme21 = "";
            }
            PlacementRules rules;
            rules = new PlacementRules(prototype.supreme21);

            // The first placement is keyed by hobbies. AdManager.loadAd is called with the rule's
            // delay only when the stored impression and click counts are under the rule's caps,
            // "lifted" is below 1, "highland" is true, and shouldShowAd agrees given reduction,
            // everyNth and cap.
            if ((AdManager.getImpressionCount(lineage.this, hobbies) < rules.impressionCap) && (AdManager.getClickCount(lineage.this, hobbies) < rules.clickCap)) {


                if ((homeowners.getLong("lifted",0) < 1 )  && homeowners.getBoolean("highland", false)     ) {
                    if (AdManager.shouldShowAd(lineage.this, hobbies,
                            rules.reduction, rules.everyNth, rules.cap)) {

                        AdManager.setAdNetwork(rules.network);


                        AdManager.loadAd(rules.adId, lineage.this, rules.delay, hobbies);
                    }
                }


            }

            if (prototype.supreme22 == null) {
                prototype.supreme22 = "";
            }


            rules = new PlacementRules(prototype.supreme22);

            // The second placement is keyed by wretch and only preloads through loadAdQuietly,
            // with no shouldShowAd check. showGalleryAd and onResume later show or refresh that ad
            // under the same rules.
            if ((AdManager.getImpressionCount(lineage.this, wretch) < rules.impressionCap) && (AdManager.getClickCount(lineage.this, wretch) < rules.clickCap)) {


                if ((homeowners.getLong("lifted",0) < 1 )  && homeowners.getBoolean("highland", false)     ) {


                    AdManager.setAdNetwork(rules.network);
                    AdManager.loadAdQuietly(rules.adId, this, wretch);
                }

            }


        }



    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. On API 23 and later, save and share branch on this
     * result before touching files.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return  false;
        }
    }





    /**
     * Static setters that DecodeTask uses to update the outer activity's preview state.
     */
    static void setShownBitmap(lineage key, Bitmap value) {
        key.shownBitmap = value;
    }


    static void setDecodeTask(lineage key, DecodeTask value) {
        key.decodeTask = value;
    }


    /**
     * id indexes wallpaperIds, the resolved raw ids, which matches the gallery position only while
     * every name resolved.
     */
    private void setWallpaperAt(int id) {

        try {
            InputStream wallpaper = getResources().openRawResource(wallpaperIds.get(id));
            // setWallpaper reads the raw stream directly, so no bitmap is decoded here. On
            // IOException the message is logged and onWallpaperSet does not run.
            setWallpaper(wallpaper);
            wallpaper.close();
            // RESULT_OK is set before onWallpaperSet starts the follow-up activity.
            setResult(RESULT_OK);
            onWallpaperSet();

        } catch (IOException e) {

            Log.e("reliably", e.getMessage());
        }
    }


    /**
     * Shows the already loaded wretch ad when the caps, "lifted", "highland" and shouldShowAd all
     * allow it. Nothing is loaded here, so if no ad is ready the turn is skipped, yet ImageAdapter
     * still resets paras afterwards.
     */
    private void showGalleryAd() {




        Gson gson = new Gson();

        String json = homeowners.getString("bizkit", hast);
        prototype = gson.fromJson(json, publishes.class);

        if (prototype.supreme22 == null) {
            prototype.supreme22 = "";
        }

        PlacementRules rules;
        rules = new PlacementRules(prototype.supreme22);

        if ((AdManager.getImpressionCount(lineage.this, wretch) < rules.impressionCap) && (AdManager.getClickCount(lineage.this, wretch) < rules.clickCap)) {


            if ((homeowners.getLong("lifted",0) < 1 )  && homeowners.getBoolean("highland", false)     ) {

                if (AdManager.shouldShowAd(lineage.this, wretch,
                        rules.reduction, rules.everyNth, rules.cap)) {



                    if (AdManager.isAdReady(lineage.this)) {
                        AdManager.showAd(lineage.this, rules.delay, wretch);
                    }
                }
            }
        }


    }

    /**
     * Resolves each name in both string arrays to a resource id of type attracting in mPackage.
     * Names that do not resolve (id 0) are dropped silently, so either list can end up shorter
     * than its array, and positions then shift against each other and against R.array.chirag.
     */
    private void collectIds(Resources res, String mPackage, int id, int id2) {
        String[] urls = res.getStringArray(id);
        String uri;
        int i = 0;
        String[] extras = res.getStringArray(id2);
        // Thumbnails are filled from id2 first. The order of the two loops does not matter, since
        // they fill separate lists.
        for (String extra : extras) {
            uri = extra;
            i = res.getIdentifier(uri, attracting, mPackage);
            if (i != 0) {
                thumbnailIds.add(i);
            }

        }
        for (String url : urls) {
            uri = url;
            i = res.getIdentifier(uri, attracting, mPackage);
            if (i != 0) {
                wallpaperIds.add(i);
            }
        }
    }

    private void loadIds() {

        // 24 is only the starting capacity; the lists grow to however many names resolve.
        int n = 24;

        thumbnailIds = new ArrayList<Integer>(n);
        wallpaperIds = new ArrayList<Integer>(n);
        Resources res = getResources();


        String mPackage = getApplication().getPackageName();
        collectIds(res, mPackage, R.array.chirag, R.array.postcode);

    }

    /**
     * Bumps "collisions", which is zeroed on every launch and so counts per launch, and "uddhar",
     * which this class never resets and so keeps a running total. It then copies "teaspoon" into
     * "estimation" and opens keeps.
     */
    public void onWallpaperSet() {



        sheikh = homeowners.edit();
        sheikh.putString("estimation",homeowners.getString("teaspoon",hast));
        long ruia12 = homeowners.getLong("collisions",0);
        sheikh.putLong("collisions", ruia12+1);
        ruia12 = homeowners.getLong("uddhar",0);
        sheikh.putLong("uddhar", ruia12+1);
        sheikh.apply();
        homeowners = getSharedPreferences("xslt", 0);

        Intent intent = new Intent(this, keeps.class);

        startActivity(intent);



    }


    /**
     * Must run after save, because it builds "estimation" from pines, the filename save has just
     * set. It uses the same parts as save's path, with "handbags" in place of the Downloads
     * directory and dominate.
     */
    public void onWallpaperSaved() {




        sheikh = homeowners.edit();
        sheikh.putString("estimation",homeowners.getString("handbags",hast)+homeowners.getString("filemaker",hast)+ coldfusion +pines+ jashun +drainage);
        // shrinath is a per-launch count of saves and equivalent is a running total, mirroring
        // onWallpaperSet.
        long ruia12 = homeowners.getLong("shrinath",0);
        sheikh.putLong("shrinath", ruia12+1);
        ruia12 = homeowners.getLong("equivalent",0);
        sheikh.putLong("equivalent", ruia12+1);
        sheikh.apply();
        homeowners = getSharedPreferences("xslt", 0);

        Intent intent = new Intent(this, keeps.class);

        startActivity(intent);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.completed:
                // On API 23 and later, storage permission is requested at runtime. pendingAction
                // records which action to resume in onRequestPermissionsResult: 1 saves, 2 shares.
                if (Build.VERSION.SDK_INT >= 23) {

                    if (hasStoragePermission()) {

                        save(gallery.getSelectedItemPosition());
                        onWallpaperSaved();

                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                }
                else {

                    save(gallery.getSelectedItemPosition());
                    onWallpaperSaved();
                }

                break;
            // Setting the wallpaper needs no storage permission, so it runs directly on every API
            // level.
            case R.id.sampled:



                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
            // Share follows the same permission pattern as save and resumes through pendingAction
            // 2.
            case R.id.lipstick:
                if (Build.VERSION.SDK_INT >= 23) {

                    if (hasStoragePermission()) {
                        share(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                }
                else {
                    share(gallery.getSelectedItemPosition());
                }

                break;
        }
    }

    /**
     * Decodes the selected raw image, writes it as PNG under a cache subfolder named excl, then
     * offers it through a FileProvider content URI in a chooser titled stirling.
     */
    private void share(int id) {


        InputStream raw = getResources().openRawResource(wallpaperIds.get(id));
        Bitmap bmp = BitmapFactory.decodeStream(raw);

        try {
            raw.close();
            File fileDirectory = new File(getCacheDir(), excl);
            fileDirectory.mkdirs();


            FileOutputStream fileOutputStream = new FileOutputStream(fileDirectory + dominate + styling + jashun + saddle);
            // PNG is lossless, so compress ignores the quality value details.
            bmp.compress(Bitmap.CompressFormat.PNG, details, fileOutputStream);

            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //create new file instance
        File fileDirectory = new File(getCacheDir(), excl);

        File newFile = new File(fileDirectory, styling + jashun + saddle);

        // The authority string must match a FileProvider declared in the manifest, and newFile
        // must lie in a path that provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper", newFile);

        if (contentUri != null) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND); //action to perform
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the cache file through
            // the URI without holding storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));   //set data and type to image

            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri); //file location
            startActivity(Intent.createChooser(shareIntent, stirling));

        }
    }

    @Override
    protected void onDestroy() {
        // The ad is released first. A decode that is still running is cancelled, so AsyncTask
        // delivers onCancelled instead of onPostExecute to the destroyed activity.
        AdManager.destroyAd(lineage.this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

        // A running decode is cancelled through cancelDecode, which also aborts BitmapFactory
        // mid-decode, so fast scrolling does not pile up full-size decodes.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancelDecode();
        }

        // No new decode starts while vidur is true.
        if (!vidur) {

            (decodeTask = new DecodeTask(this)).execute(position);
        }


    }



    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * paras is zeroed so gallery ad pacing starts fresh. loadIds must run before the adapter is
     * set, because getCount reads thumbnailIds.
     */
    private void setUpViews() {
        paras = 0;
        setContentView(R.layout.levine);
        loadIds();
        setContentView(R.layout.levine);

        gallery = (Gallery) findViewById(R.id.griffin);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.sampled).setOnClickListener(this);
        findViewById(R.id.completed).setOnClickListener(this);
        findViewById(R.id.lipstick).setOnClickListener(this);

        preview = (ImageView) findViewById(R.id.guessing);
    }

    /**
     * Decodes one full-size wallpaper off the main thread and hands it to preview. It keeps its
     * options object so cancelDecode can stop BitmapFactory mid-decode.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {

        lineage activity;

        BitmapFactory.Options options;

        DecodeTask(lineage c) {
            activity = c;
            options = new BitmapFactory.Options();
            // ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 image takes about 8.3 MB. An
            // OutOfMemoryError below yields null, and the old preview stays.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }


        /**
         * requestCancelDecode sets options.mCancel, which onPostExecute also checks, and
         * cancel(true) interrupts the worker thread.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }


        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            // A null result, from early cancellation or running out of memory, leaves both the
            // current preview and decodeTask untouched.
            if (b == null) {
                return;
            }
            if (isCancelled() || options.mCancel) {
                b.recycle();
                return;
            }

            // The previous bitmap is recycled just before preview switches to the new one, so
            // shownBitmap only ever holds the bitmap that is on screen.
            if (shownBitmap != null) {
                shownBitmap.recycle();
            }

            final ImageView i = preview;
            i.setImageBitmap(b);

            setShownBitmap(lineage.this, b);


            // Filtering and dithering are set on the drawable that ImageView created from b.
            final Drawable d = i.getDrawable();
            d.setFilterBitmap(true);
            d.setDither(true);

            i.postInvalidate();


            setDecodeTask(lineage.this, null);
        }
    }

    private class ImageAdapter extends BaseAdapter {

        lineage activity;

        ImageAdapter(lineage c) {
            activity = c;
            inflater = c.getLayoutInflater();
        }


        @Override
        public int getCount() {
            // The gallery count comes from thumbnailIds, while selection indexes wallpaperIds, so
            // both lists need the same length.
            return thumbnailIds.size();
        }


        @Override
        public Object getItem(int position) {
            return position;
        }


        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;


            // Every getView call advances paras, including calls for recycled views and repeated
            // layout passes. Ad pacing therefore counts views built, not distinct wallpapers seen.
            paras++;
            Gson gson = new Gson();

            String json = homeowners.getString("bizkit", hast);
            prototype = gson.fromJson(json, publishes.class);
            // prototype is null when no config is cached, and pacing is then skipped.
            if ( prototype != null) {
                // The first gallery ad in this activity waits for more than lengths plus 5 calls,
                // and later ones wait for more than risen calls. For example, with lengths 10 and
                // risen 20, the first ad is tried on the 16th call (16 - 5 = 11 > 10); paras then
                // restarts and the next ad is tried on the 21st call.
                if (pact == 0) {
                    if ((activity.paras - 5) > prototype.lengths) {
                        activity.showGalleryAd();

                        activity.paras = 0;
                        pact++;
                    }
                } else {
                    if (activity.paras > prototype.risen) {
                        activity.showGalleryAd();

                        activity.paras = 0;
                        pact++;
                    }
                }


            }




            // With a null convertView a new item view is inflated from R.layout.elect; otherwise
            // the recycled view is reused. Both are cast to ImageView, so the layout's root must
            // be one.
            if (convertView == null) {



                v = (ImageView) inflater.inflate(
                        R.layout.elect, parent, false);

            } else {
                v = (ImageView) convertView;

            }

            // position indexes thumbnailIds, the same list getCount sizes from, so it stays in
            // range here.
            int imageResId = thumbnailIds.get(position);

            ((ImageView) v).setImageResource(imageResId);
            Drawable d = ((ImageView) v).getDrawable();
            // A null drawable means the resource could not be loaded as an image, and that is only
            // logged.
            if (d != null) {
                d.setDither(true);
            } else {
                Log.e("dhananjay", String.format("subbarao", imageResId, position));
            }
            return v;
        }

        private LayoutInflater inflater;
    }


    @Override
    protected void onResume() {
        // disturbing counts resumes in this activity instance. The first resume, right after
        // onCreate, does nothing more, while every later one sets stages and refreshes the
        // preloaded wretch ad.
        super.onResume();



        homeowners = getSharedPreferences("xslt", 0);

        disturbing = disturbing + 1;

        stages = false;
        String rocker = homeowners.getString("rigorous", hast);


        if (rocker.equals(nikon))  {


        }

        long ruia10 = disturbing;

        if (disturbing > 1) {

            if (disturbing == 2) {
                rocker = homeowners.getString("rigorous", hast);
                if (!rocker.equals(accompany)) {

                    stages = true;

                } else {

                    if (rocker.equals(accompany)) {

                        stages = true;
                    }
                }


            }


            if (disturbing > 2) {

                stages = true;
            }

            // This reads prototype without reparsing it, so applyConfig or getView must already
            // have parsed it.
            if (stages) {

                if (prototype.supreme22 == null) {
                    prototype.supreme22 = "";
                }

                PlacementRules rules;
                rules = new PlacementRules(prototype.supreme22);

                if ((AdManager.getImpressionCount(lineage.this, wretch) < rules.impressionCap) && (AdManager.getClickCount(lineage.this, wretch) < rules.clickCap)) {


                    if ((homeowners.getLong("lifted",0) < 1 )  && homeowners.getBoolean("highland", false)     ) {

                        // A ready ad loaded for another key is destroyed and reloaded for wretch,
                        // and one already loaded for wretch is kept. When no ad is ready, a new
                        // one is loaded.
                        if (AdManager.isAdReady(lineage.this)) {
                            if (!AdManager.lastKey.equals(wretch)) {
                                AdManager.destroyAd(lineage.this);
                                AdManager.setAdNetwork(rules.network);
                                AdManager.loadAdQuietly(rules.adId, this, wretch);
                            }
                        } else {
                            AdManager.setAdNetwork(rules.network);
                            AdManager.loadAdQuietly(rules.adId, this, wretch);
                        }
                    }
                }
            }






            if (!stages) {

                finish();
            }


        }

    }

    long disturbing, pact ;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {


        // Only the first result decides, which is WRITE_EXTERNAL_STORAGE because it is requested
        // first. A denial does nothing, and pendingAction keeps its value.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (pendingAction == 1) {


                save(gallery.getSelectedItemPosition());
                onWallpaperSaved();
            }

            if (pendingAction == 2) {

                share(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to AdManager; super is not called.
        AdManager.handleActivityResult(requestCode, resultCode, data);
    }





    private void save(int id) {


        Bitmap bmp;
        bmp = BitmapFactory.decodeStream(getResources().openRawResource(wallpaperIds.get(id)));
        Resources res1 = getResources();
        // Names come from the same array as wallpaperIds, so filenames[id] matches
        // wallpaperIds.get(id) only when every name resolved.
        String[] filenames = res1.getStringArray(R.array.chirag);


        // pines is kept in a field because onWallpaperSaved builds its "estimation" string from it
        // after save returns.
        pines = filenames[id];



        String specialties = "";



        {




            // The target lies inside the public Downloads directory. The name joins preference
            // strings around the resource name, so saved images differ only by pines.
            specialties = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + dominate + homeowners.getString("filemaker", hast)) + coldfusion + (pines) + jashun + drainage ;


        }
        File file = new File(specialties);
        // The raw stream is opened again by name rather than from wallpaperIds, so the copied
        // bytes are the original file, not the decoded bitmap. A name that resolves to 0 makes
        // openRawResource throw.
        InputStream f = getResources().openRawResource(getResources().getIdentifier(pines
                ,
                attracting, getPackageName()));
        try {
            // A failed copy is only printed, and the callers still run onWallpaperSaved
            // afterwards.
            copy(f,file);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }


    /**
     * The mkdirs and createNewFile results are ignored; a failure then surfaces as an IOException
     * from FileOutputStream.
     */
    public void copy(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        // Saving to an existing path replaces its contents.
        FileOutputStream out = new FileOutputStream(dst);
        byte[] buf = new byte[ 1024];
        int len;
        try {
            // read returns -1 at end of stream, which stops the loop. Each chunk is at most 1024
            // bytes.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        // The media store entry is added only after both streams are closed and the copy has
        // succeeded.
        addToMediaStore(dst);
    }


    private void addToMediaStore(File file) {

        ContentValues values = new ContentValues();
        values.put(coldfusion+superstore, file.getAbsolutePath());
        values.put(cerevisiae, styling+"/*");
        values.put(java, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * Returns true when the directory already exists or mkdirs creates it, and logs and returns
     * false when creation fails. Nothing in this class calls it.
     */
    public static boolean makeDirs(String dirPath) {

        File dir = new File(dirPath);

        if (!dir.exists()) {

            if (dir.mkdirs() == false) {
                Log.e( "sugreev :: ","chanchal");
                return false;
            }
        }



        return true;

    }

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // Only SUCCESS counts. Any other status, such as an update being required, sends onCreate
        // down its fallback that applies the cache.
        return result == ConnectionResult.SUCCESS;
    }


    // Decodes the bundled raw config and stores its quoted key/value pairs in preferences.
    private String aditeya() {

        String ret = "";

        BufferedReader inputReader = null;

        try {
            String store = "";


            InputStream inputStream = getResources().openRawResource(

                    R.raw.reproduce);

            inputReader = new BufferedReader(new InputStreamReader(inputStream));

            // The buffer is sized from available() and filled by a single read, so this relies on
            // both covering the whole resource.
            char[] buffer = new char[inputStream.available()];
            inputReader.read(buffer);
            inputReader.close();

            store = new String(buffer);
            String key = "com.hd.bluewallpaper.bluepictures.bluebackgroundwallpapergoogle";




            // ingram turns the fixed key string into a hex string, and that hex text, not raw
            // bytes, is the key that paris XORs against.
            String cipher = ingram(key, "repapllawdnuorgkcabeulb.serutcipeulb.repapllaweulb.dh.moc");

            store = paris(store, cipher);





            sheikh = homeowners.edit();

            // Each line is split on double quotes. A line such as "a":"b" gives the parts empty,
            // a, :, b, so parts 1 and 3 become the key and the value. Lines with fewer than four
            // parts are skipped.
            final String[] data = store.split("\n");

            for (int i = 0; i < data.length; ++i) {

                final String[] type = data[i].split("\"");

                if (type.length > 3) {

                    sheikh.putString(type[1], type[3]);
                }
            }



            // apply updates the in-memory preferences at once, so the reads in onCreate that
            // follow see the decoded values.
            sheikh.apply();
            homeowners = getSharedPreferences("xslt", 0);


        } catch (IOException e) {

            Log.e("ContentValues", e.getMessage());

        } finally {

            if (inputReader != null){


                try {
                    inputReader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }


            }


        }


        // The return value is always the empty string; callers rely only on the preference writes.
        return ret;

    }



    // XORs hex-encoded text with the repeated key.
    private static String paris(String readKey, String cipherKey) {


        StringBuilder sb = new StringBuilder();

        // The key is doubled until it has at least one char per output char. readKey must have an
        // even length, since each step reads two hex digits. For example, input 41 with a key char
        // of code 3 gives 0x41 XOR 0x03 = 0x42.
        while (cipherKey.length() < readKey.length() / 2) {
            cipherKey+= cipherKey;
        }

        for (int i = 0; i < readKey.length(); i += 2) {
            int code = Integer.parseInt(readKey.substring(i, i + 2), 16);
            code = code ^ cipherKey.charAt(i / 2);
            sb.append(Character.toString((char) code));
        }

        return sb.toString();

    }


    // XORs text with the repeated key and returns it hex-encoded.
    private static String ingram(String outputString, String cipherKey) {


        StringBuilder stringBuilder = new StringBuilder();
        String outputStringHex = "";
        // Each char is XORed with the key char at the same index and written as at least two hex
        // digits. For example, 'a' (0x61) XOR 'b' (0x62) gives 0x03, written as 03.
        while (cipherKey.length() < outputString.length()) {
            cipherKey += cipherKey;
        }


        for (int i = 0; i < outputString.length(); i++) {


            int xor = Integer.valueOf(outputString.charAt(i)) ^ Integer.valueOf(cipherKey.charAt(i));

            outputStringHex = Integer.toHexString(xor);

            int length = outputStringHex.length();
            if (length < 2) {
                outputStringHex = "0" + outputStringHex;
            }


            if (i == 0) {
                stringBuilder.append(outputStringHex);
            } else {


                stringBuilder.append(outputStringHex);
            }


        }

        return stringBuilder.toString();


    }

    private boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A missing active network counts as offline, and isConnected tells a connected network
        // apart from one that is still connecting.
        return info != null && info.isConnected();

    }


}
