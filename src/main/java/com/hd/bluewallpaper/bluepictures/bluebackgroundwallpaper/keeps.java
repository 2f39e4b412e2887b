/*
 * Result screen: shows the "estimation" message that lineage stores just before opening it, and
 * leads on to the More apps screen (scenery).
 */
package com.hd.bluewallpaper.bluepictures.bluebackgroundwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class keeps extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keeps);

        ((TextView) findViewById(R.id.message)).setText(
                getSharedPreferences("xslt", MODE_PRIVATE).getString("estimation", ""));

        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(keeps.this, scenery.class));
            }
        });
    }
}
