// Stand-in for the StartApp SDK: there is no ad server here, so showing an ad is only logged.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd: shown over " + context.getClass().getSimpleName());
    }
}
