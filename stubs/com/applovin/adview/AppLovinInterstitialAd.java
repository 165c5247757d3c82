// Stand-in for the AppLovin SDK (the ad service is not rebuilt): it never has an ad.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {
    public static void show(Activity activity) {
        Log.d("AppLovin", "show: no ad");
    }
}
