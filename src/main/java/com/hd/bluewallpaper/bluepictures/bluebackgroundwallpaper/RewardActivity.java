package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RewardActivity extends Activity {

    Bundle extras;
    long delayMillis;
    String message;
    String resultKey;
    SharedPreferences prefs;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        // With no extras the delay is 0, so no timer starts and the screen never finishes by
        // itself.
        if (extras == null) {
            delayMillis = 0L;
            message = "";
        }
        else
        {
            delayMillis = extras.getLong("pugalendhi");
            message = extras.getString("pragmatic");
        }

        prefs = getSharedPreferences("xslt", MODE_PRIVATE);
        // Used as the name of the empty extra placed in the result intent.
        resultKey = prefs.getString("guardian" , "");

        prefs.edit().putString("rigorous" , prefs.getString("omar" , "")).apply();

        // Must run before setContentView; Android rejects window features requested after content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView textView = new TextView(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);

        textView.setText(message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        textView.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        textViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(textView, textViewLayoutParams);

        setContentView(relativeLayout);

        if (delayMillis > 0) {
            // With the interval equal to the total time, onTick does nothing useful and onFinish
            // fires once after delayMillis, for example 3000 ms gives one finish after three
            // seconds.
            timer = new CountDownTimer(delayMillis, delayMillis) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(resultKey , "");

                    // RESULT_OK is what makes AdManager.handleActivityResult show the ad.
                    setResult(RESULT_OK, resultIntent);
                    finish();

                }
            }.start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer still running would otherwise finish this destroyed screen later.
        if (timer != null)
            timer.cancel();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
