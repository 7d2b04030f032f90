package com.NorriVex.Music_tunes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The app's home and launcher. Preloads a Facebook interstitial; the start button shows it and
 * moves on to AdActivity.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        Constant.facebookload(this);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.facebookshow(StartActivity.this);
                startActivity(new Intent(StartActivity.this, AdActivity.class));
            }
        });
    }
}
