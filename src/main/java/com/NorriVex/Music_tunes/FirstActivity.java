/*
 * Wires one start button to Constant's ad helpers: googleAds runs at creation, before any tap can
 * reach googleAdsshow on a fresh Constant, and CardActivity starts right after that call returns,
 * whether an ad appeared or not.
 */
package com.NorriVex.Music_tunes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Preloads an AdMob interstitial; the button shows it and moves on to CardActivity.
 */
public class FirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        Constant.googleAds(this);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Constant().googleAdsshow(FirstActivity.this);
                startActivity(new Intent(FirstActivity.this, CardActivity.class));
            }
        });
    }
}
