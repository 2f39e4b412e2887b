/*
 * Shows a screen of eight image tiles whose titles, shared subtitle and link ids all come from the
 * "xslt" shared preferences. Tapping a tile calls recap, which opens the prefix-plus-id address in
 * an activity of the stored target package or, if none matches, through any viewer using the share
 * prefix. onCreate loads the preference fields first, so recap and the share menu always find them
 * set. It then decodes a stored publishes JSON, builds PlacementRules from its supreme41 string
 * and, when counters and flags allow, calls AdManager.
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class scenery extends Activity {

    /**
     * Loaded in onCreate and copied back under the "rigorous" key.
     */
    String influences;
    /**
     * Key passed to every AdManager call in onCreate.
     */
    String chiefs;
    /**
     * Prefix that recap joins with a tile id to build the address it first tries in the target
     * package.
     */
    String viewUriPrefix;
    /**
     * Used twice: as share text before the package name, and as the prefix of recap's fallback
     * address.
     */
    String shareTextPrefix;
    String livingston;
    String jobs ;
    String pathology ;
    /**
     * Package name that recap compares each resolved activity against; only an exact match is
     * launched directly.
     */
    String targetPackage;
    /**
     * MIME type set on the share intent.
     */
    String shareType ;
    /**
     * Default for every preference read, so a missing key yields an empty string instead of null.
     */
    String empty;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * Has the single-View signature that a layout onClick handler needs; it ends the activity.
     */
    public void exits(View v){
        finish();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editorial);
        Button helpBack;
        helpBack=(Button)findViewById(R.id.bhanu);
        helpBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These fields must be loaded here, before any listener or menu item can run, because
        // recap and the share action read them later.
        prefs = getSharedPreferences("xslt", MODE_PRIVATE);
        empty ="";
        influences = prefs.getString("influences", empty);
        chiefs = prefs.getString("chiefs", empty);
        viewUriPrefix = prefs.getString("descent", empty);
        shareTextPrefix = prefs.getString("respecting", empty);
        livingston = prefs.getString("livingston", empty);
        jobs = prefs.getString("jobs", empty);
        targetPackage = prefs.getString("formations", empty);
        shareType = prefs.getString("punish", empty);
        pathology = prefs.getString("pathology", empty);


        // This local shadows the field for the rest of onCreate, including the click listeners
        // below; both open the same "xslt" file, so reads agree.
        SharedPreferences prefs = getSharedPreferences("xslt", MODE_PRIVATE);
        // apply queues the write in the background and does not wait for it to reach disk.
        prefs.edit().putString("rigorous",influences).apply();

        String wasted,misc,malicious,stern,arav,forgive,melody,xxxx;

        // Tile titles; a missing key leaves the title blank.
        wasted =prefs.getString("wasted",empty);
        misc =prefs.getString("misc",empty);
        malicious =prefs.getString("malicious",empty);
        stern =prefs.getString("stern",empty);
        arav =prefs.getString("arav",empty);
        xxxx =prefs.getString("xxxx",empty);
        forgive =prefs.getString("forgive",empty);
        melody =prefs.getString("melody",empty);



        TextView weathertitle=(TextView)(findViewById(R.id.lehigh));
        weathertitle.setText(wasted);


        TextView weathertitle1=(TextView)(findViewById(R.id.fleet));
        weathertitle1.setText(misc);


        ImageView firstFrame = (ImageView)(findViewById(R.id.tolerate));
        TextView weatherdesp=(TextView)(findViewById(R.id.framework));
        // The same malicious text is the subtitle of every tile.
        weatherdesp.setText(malicious);

        // Each tile looks up its id only when tapped, so a preference changed after onCreate takes
        // effect on the next tap.
        firstFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recap(scenery.this, prefs.getString("organisms",empty) );

            }
        });

        TextView weathertitle2=(TextView)(findViewById(R.id.lacking));
        weathertitle2.setText(stern);


        ImageView secondFrame = (ImageView)(findViewById(R.id.nude));
        TextView weatherdesp1=(TextView)(findViewById(R.id.encarta));
        weatherdesp1.setText(malicious);
        secondFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recap(scenery.this, prefs.getString("throughout", empty));
            }
        });

        TextView weathertitle3=(TextView)(findViewById(R.id.bargains));
        weathertitle3.setText(arav);

        ImageView fourFrame = (ImageView)(findViewById(R.id.sudesh));
        TextView weatherdesp2=(TextView)(findViewById(R.id.sundance));
        weatherdesp2.setText(malicious);
        fourFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recap(scenery.this, prefs.getString("irya", empty));

            }
        });


        TextView weathertitle4=(TextView)(findViewById(R.id.princess));
        weathertitle4.setText( xxxx);

        ImageView fiveFrame = (ImageView)(findViewById(R.id.bouvet));
        TextView weatherdesp3=(TextView)(findViewById(R.id.inputs));
        weatherdesp3.setText(malicious);
        fiveFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recap(scenery.this, prefs.getString("release", empty));

            }
        });

        TextView weathertitle5=(TextView)(findViewById(R.id.medford));
        // From here on, titles are read inline instead of through the locals above.
        weathertitle5.setText(prefs.getString("contextual", empty));

        ImageView sixFrame = (ImageView)(findViewById(R.id.patch));
        TextView weatherdesp4=(TextView)(findViewById(R.id.dwij));
        weatherdesp4.setText(malicious);
        sixFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recap(scenery.this, prefs.getString("maureen", empty));

            }
        });


        TextView weathertitle6=(TextView)(findViewById(R.id.cartridge));
        weathertitle6.setText(prefs.getString("hifi", empty));

        ImageView sevenFrame = (ImageView)(findViewById(R.id.theme));
        TextView weatherdesp5=(TextView)(findViewById(R.id.stimulus));
        weatherdesp5.setText(malicious);
        sevenFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recap(scenery.this, prefs.getString("soccer", empty));

            }
        });


        TextView weathertitle7=(TextView)(findViewById(R.id.accountant));
        weathertitle7.setText(forgive);

        ImageView eightFrame = (ImageView)(findViewById(R.id.cerebral));
        TextView weatherdesp6=(TextView)(findViewById(R.id.chanel));
        weatherdesp6.setText(malicious);

        eightFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recap(scenery.this, prefs.getString("goldberg", empty));

            }
        });


        TextView weathertitle8=(TextView)(findViewById(R.id.objectives));
        weathertitle8.setText(melody);

        ImageView nineFrame = (ImageView)(findViewById(R.id.holding));
        TextView weatherdesp7=(TextView)(findViewById(R.id.reign));
        weatherdesp7.setText(malicious );

        nineFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recap(scenery.this, prefs.getString("subhang", empty) );

            }
        });


        ((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.rgb(0, 0, 0));
        // Only supreme41 of the decoded object is used; a null value becomes an empty string
        // before PlacementRules receives it.
        Gson gson = new Gson();
        String json = prefs.getString("bizkit", "{}");
        publishes config = gson.fromJson(json, publishes.class);



        if(config.supreme41 ==null){
            config.supreme41 ="";
        }


        // Called before getImpressionCount, getClickCount and shouldShowAd, in the order onCreate keeps.
        AdManager.init(this);
        PlacementRules rules = new PlacementRules(config.supreme41 );

        long impressions;
        long  lifted;

        impressions  = AdManager.getImpressionCount(this,chiefs);
        // Both reads default to values that block the ad block: 0 passes the count check, but
        // false fails the flag check.
        lifted = prefs.getLong("lifted", 0);
        boolean highland = prefs.getBoolean("highland",false);


        // All four must hold: both AdManager counts for chiefs below the impressionCap and clickCap,
        // "lifted" below 1, and "highland" true; for example impressions 2 with impressionCap 3
        // passes the first test, while impressions 3 fails it.
        if(impressions <rules.impressionCap  && AdManager.getClickCount(this,chiefs) <rules.clickCap &&    lifted <1 && highland ) {

            // setAdNetwork and loadAd run only when shouldShowAd returns true.
            if( AdManager.shouldShowAd(this,chiefs,rules.reduction, rules.everyNth, rules.cap )){
                AdManager.setAdNetwork(rules.network);
                AdManager.loadAd(rules.adId, this, rules.delay, chiefs);
            }

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the action_share item handled below.
        getMenuInflater().inflate(R.menu.guyana, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            case R.id.action_share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Text is the prefix followed directly by the package name, so prefix "x/" and
                // package "a.b" give "x/a.b".
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareTextPrefix + getPackageName());
                shareIntent.setType(shareType);
                startActivity(shareIntent);
                return true;
            // Other items fall through to the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Builds the address from viewUriPrefix and idName, asks the package manager for every
     * activity that can view it, and launches the first one belonging to targetPackage; an empty
     * list or no match leads to the fallback below.
     */
    public void recap(Context context, String idName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(viewUriPrefix + idName));
        PackageManager pacMan = context.getPackageManager();
        List<ResolveInfo> pacInfos = pacMan.queryIntentActivities(intent, 0);
        boolean launched = false;

        for (ResolveInfo resolveInfo : pacInfos) {
            // Only the package name is compared; the first matching activity wins.
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equals(targetPackage)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(
                        activityInfo.applicationInfo.packageName,
                        activityInfo.name);
                // Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Naming the component sends the intent to that one activity instead of letting
                // the system choose.
                intent.setComponent(name);
                context.startActivity(intent);
                // Marks success so the fallback is skipped, and break stops after the first match.
                launched =true;
                break;
            }
        }
        // No activity of the target package handles the link: open the fallback address
        if(launched==false) {
            // The fallback uses shareTextPrefix, not viewUriPrefix, with the same id;
            // startActivity throws ActivityNotFoundException if nothing can view it.
            String uriForView = shareTextPrefix + idName;
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(uriForView)));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to AdManager.handleActivityResult, and super is not called.
        AdManager.handleActivityResult( requestCode,  resultCode,  data);
    }
}
