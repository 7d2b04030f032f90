/*
 * Holds ad identifiers and static helpers that load and show interstitials behind a progress
 * dialog. getInterId and getInterIdforgoogle pick a random id from their arrays for CardActivity.
 * The facebookload/facebookshow and googleAds/googleAdsshow pairs share the static interstitialAd,
 * mInterstitialAd and progress fields: the load half shows the dialog and starts a load, the show
 * half shows an ad that has already loaded or else calls the load half, and a StartApp ad is the
 * fallback on errors.
 */
package com.NorriVex.Music_tunes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Random;

public class Constant {
    /**
     * Name of the SharedPreferences file from which googleAds and facebookload read their unit
     * ids.
     */
    public static final String MyPREFERENCES = "MyPrefsAds";

    public static final String adsflag = "adsflag";


    public static final String fb_native = "YOUR_FB_NATIVE_PLACEMENT_ID";
    /**
     * Also used as a preference key: googleAds reads its unit id under this name.
     */
    public static final String g_native = "YOUR_ADMOB_NATIVE_UNIT_ID";
    /**
     * Also the preference key that facebookload reads.
     */
    public static final String fb_inter = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String g_inter = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static final String fb_banner = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static final String g_banner = "YOUR_ADMOB_BANNER_UNIT_ID";

    public static InterstitialAd interstitialAd;

    public static String[] facebookadid1 = new String[]{

            "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_1",
            "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_2",
            "YOUR_FB_INTERSTITIAL_PLACEMENT_ID",};

    public static String[] googleadid1 = new String[]{

            "YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
            "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2",
            "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_3",
    };
    public static String startAppid = "YOUR_STARTAPP_APP_ID";


    // Picks one of the interstitial placements at random
    public static String getInterId() {
        int min = 0;
        int max = facebookadid1.length-1;

        Random r = new Random();
        // nextInt(n) returns 0 to n-1, so with three entries max is 2 and the index is 0, 1 or 2;
        // an empty array makes n zero, and nextInt throws IllegalArgumentException.
        int random = r.nextInt((max - min) + 1) + min;
        return facebookadid1[random];

    }
    public static String getInterIdforgoogle(){
        int min = 0;
        int max = googleadid1.length-1;

        Random r = new Random();
        int random = r.nextInt((max - min) + 1) + min;
        return googleadid1[random];
    }

    public static String facebookbanner = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String facebooknative = "YOUR_FB_NATIVE_PLACEMENT_ID";


    public static String URL =
            "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec";

    public static ProgressDialog progress;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;




    public static void googleAds(final Context context) {
        SharedPreferences prfs = context.getSharedPreferences(Constant.MyPREFERENCES, Context.MODE_PRIVATE);
        // A missing preference yields "abc" as the unit id.
        String AdUnit = prfs.getString(Constant.g_native, "abc");

        dialogshow(context);
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(AdUnit);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener does nothing on load, so the ad appears only through googleAdsshow, and
        // only googleAdsshow dismisses the dialog.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

                StartAppAd.showAd(context);


            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {


            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    void googleAdsshow(final Context context) {

        try {
            // Before any googleAds call the field is null, so this throws and the catch path runs:
            // it dismisses any dialog and requests a StartApp ad.
            if (mInterstitialAd.isLoaded()) {
                progress.dismiss();
                mInterstitialAd.show();

            } else {
                googleAds(context);
            }

        } catch (Exception e) {
            if (progress != null) {
                progress.dismiss();
            }

            StartAppAd.showAd(context);
        }

    }

    public static void facebookload(final Context context) {

        SharedPreferences prfs = context.getSharedPreferences(Constant.MyPREFERENCES, Context.MODE_PRIVATE);
        String AdUnit = prfs.getString(Constant.fb_inter, "abc");
        dialogshow(context);

        interstitialAd = new InterstitialAd(context, AdUnit);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The dialog is dismissed when the ad closes or fails; after a load it stays on
                // screen until facebookshow displays the ad.
                progress.dismiss();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                progress.dismiss();
                StartAppAd.showAd(context);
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
        interstitialAd.loadAd();

    }

    public static void facebookshow(final Context context) {
        try {
            // The same null rule as googleAdsshow holds: a call before facebookload throws and
            // falls to the catch path.
            if (interstitialAd.isAdLoaded()) {
                progress.dismiss();
                interstitialAd.show();

            } else {
                facebookload(context);
            }

        } catch (Exception e) {
            if (progress != null) {
                progress.dismiss();
            }

            StartAppAd.showAd(context);
        }
    }

    public static void dialogshow(Context context) {
        // Each call creates a new dialog and overwrites progress, so an earlier dialog still
        // on screen is dismissed first. One whose activity is gone has lost its window with it.
        if (progress != null && progress.getWindow().getDecorView().isAttachedToWindow()) {
            progress.dismiss();
        }
        progress = new ProgressDialog(context);
        progress.setMessage("Ad Loading....");
        // Horizontal style with indeterminate set shows a moving bar with no percentage.
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setIndeterminate(true);
        progress.show();

    }

}
