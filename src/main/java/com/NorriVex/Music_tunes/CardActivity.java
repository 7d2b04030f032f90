/*
 * Screen listing language names, with a chain of ad providers run before each navigation away from
 * it. A Facebook banner loads on creation, and a StartApp banner is made visible if it fails. Back
 * and home show a loading dialog and try a Facebook interstitial, falling back to a Google one and
 * then to a StartApp ad, and the chain ends by starting StartActivity; a row tap runs the same
 * chain but ends by opening a fixed web page. The methods share the interstitialAd,
 * mInterstitialAd and loading fields, and each new attempt replaces the earlier object in them.
 */
package com.NorriVex.Music_tunes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class CardActivity extends AppCompatActivity implements AdapterRecycle.OnNoteListener {
    /**
     * Facebook banner created in loadBannerAd and added to the banner_container layout.
     */
    public AdView bannerAdView;
    /**
     * StartApp banner taken from the layout; it is made visible only when the Facebook banner
     * reports an error.
     */
    Banner banner;
    public InterstitialAd interstitialAd;

    /**
     * Sixteen row labels shown in this order; onNoteClick ignores the tapped position, so every
     * row leads to the same flow.
     */
    public String[] languages = {"Hindi",
            "English", "Tamil",
            "Telugu", "Panjabi",
            "Marathi", "Gujrati",
            "Bengali", "Kannada",
            "Bhojpuri", "Malayalam",
            "Urdu", "Haryanvi",
            "Rajsthani", "Odia",
            "Assamese"};

    /**
     * Dialog from progressbar; the ad callbacks dismiss it when an ad loads or the Google tier
     * fails, checking for null first.
     */
    ProgressDialog loading = null;
    /**
     * Second-tier Google interstitial; googleAds and googleAdsnew each replace it with a new one.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Facebook interstitial whose only fallback is a StartApp ad; it opens no dialog and starts no
     * activity afterwards.
     */
    public void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(getApplicationContext(), Constant.getInterId());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                StartAppAd.showAd(CardActivity.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();
        scheduleAdShow();
    }

    // Shows the interstitial shortly after loading if it is ready and still valid
    public final void scheduleAdShow() {
        // new Handler() binds to the calling thread's Looper, here the main thread, so the check
        // runs there.
        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is read when the check runs, 100 ms later, so it tests whichever
                // interstitial the latest load stored; an ad still loading by then is left to its
                // onAdLoaded callback.
                if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
                }

            }
        }, 100);
    }

    public void loadBannerAd() {
        // 50 dp tall, and it uses the fixed banner placement from Constant rather than a random
        // one.
        bannerAdView = new AdView(this, Constant.facebookbanner, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the StartApp banner takes the Facebook banner's place.
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        bannerAdView.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);

        // Runs after setContentView because it looks up banner_container in the inflated layout.
        loadBannerAd();
        RecyclerView recyclerView;

        ImageButton home = findViewById(R.id.home);
        banner = findViewById(R.id.startAppBanner);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbar();
                // The ad callbacks start StartActivity when the ad closes or fails.
                loadInterstitialWithFallback();
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbar();
                loadInterstitialWithFallback();
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(CardActivity.this.getApplicationContext(), 1));

        // This activity is the row-tap listener, so taps arrive in onNoteClick.
        recyclerView.setAdapter(new AdapterRecycle(languages, getApplicationContext(), this));

    }

    /**
     * First tier for back and home: each call creates and loads a fresh Facebook interstitial with
     * a randomly chosen placement. Closing the ad goes to StartActivity, and an error passes on to
     * googleAds.
     */
    public void loadInterstitialWithFallback() {

        interstitialAd = new InterstitialAd(getApplicationContext(), Constant.getInterId());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reached only after a loaded ad has been shown and then closed.
                startActivity(new Intent(CardActivity.this, StartActivity.class));
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                googleAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (loading != null) {
                    loading.dismiss();
                }
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();
        scheduleAdShow();
    }

    /**
     * Second tier. On load it dismisses the dialog and shows the ad. StartActivity is reached when
     * the ad closes or fails to load.
     */
    void googleAds() {
        // Built with the activity as context; its unit id is one of the Google ids, picked at
        // random.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(CardActivity.this);
        mInterstitialAd.setAdUnitId(Constant.getInterIdforgoogle());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (loading != null) {
                    loading.dismiss();
                }
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                if (loading != null) {
                    loading.dismiss();
                }
                // Both run on failure: a StartApp ad is requested and StartActivity is started at
                // once.
                StartAppAd.showAd(CardActivity.this);
                startActivity(new Intent(CardActivity.this, StartActivity.class));
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                startActivity(new Intent(CardActivity.this, StartActivity.class));
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    /**
     * Same tiers as loadInterstitialWithFallback, but each ending opens the fixed web page with an
     * ACTION_VIEW intent instead of starting StartActivity, and errors pass on to googleAdsnew.
     */
    public void loadInterstitialWithJioFallback() {

        interstitialAd = new InterstitialAd(getApplicationContext(), Constant.getInterId());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.jio.com/jio-tunes"));
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                googleAdsnew();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (loading != null) {
                    loading.dismiss();
                }

                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();
        scheduleAdShow();
    }

    /**
     * Second tier for row taps; it mirrors googleAds except that closing or failing opens the web
     * page.
     */
    void googleAdsnew() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(CardActivity.this);
        mInterstitialAd.setAdUnitId(Constant.getInterIdforgoogle());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {


            @Override
            public void onAdLoaded() {
                if (loading != null) {
                    loading.dismiss();
                }

                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                if (loading != null) {
                    loading.dismiss();
                }
                StartAppAd.showAd(CardActivity.this);


                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.jio.com/jio-tunes"));
                startActivity(intent);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.jio.com/jio-tunes"));
                startActivity(intent);

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }


    @Override
    public void onNoteClick(int position) {
        // The dialog stays up until an ad loads or the Google tier fails, whichever comes first.
        progressbar();
        loadInterstitialWithJioFallback();

    }

    private void progressbar() {
        // Indeterminate and tied to this activity; each call replaces the field, so only the
        // latest dialog can be dismissed through it.
        loading = ProgressDialog.show(this, "", "Loading...", true);
    }
}
