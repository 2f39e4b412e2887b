package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the tests: the settings, a cached remote config, and waiting for a decode. */
final class Given {

    static final String AD_MOB_NOW = "5;5;0;1;100;admob;ad-unit/1;0";

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("xslt", 0);
    }

    /** A remote config as the server's owner writes it; "release" is the bundled non-debug value. */
    static publishes config(String accepting, String supreme21, String supreme22, String supreme41) {
        publishes config = new publishes();
        config.scams = 3;
        config.lengths = 10;
        config.risen = 6;
        config.accepting = accepting;
        config.supreme21 = supreme21;
        config.supreme22 = supreme22;
        config.supreme41 = supreme41;
        return config;
    }

    static void cached(publishes config, long version) {
        settings().edit().putString("bizkit", new Gson().toJson(config)).putLong("webs", version).commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The DecodeTask decode runs on a background thread and then posts to the main thread. */
    static void decoded(ImageView preview, Object before) throws InterruptedException {
        for (int wait = 0; wait < 200 && (preview.getDrawable() == null || preview.getDrawable() == before); wait++) {
            Thread.sleep(10);
            idle();
        }
    }

    static String today(String prefix, String placement) {
        return prefix + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + placement;
    }
}
