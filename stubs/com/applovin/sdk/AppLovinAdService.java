// Stand-in for the AppLovin SDK (the ad service is not rebuilt): it never has an ad.
package com.applovin.sdk;

import android.util.Log;

public class AppLovinAdService {
    private static final int NO_FILL = 204;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        Log.d("AppLovin", "loadNextAd: no ad");
        listener.failedToReceiveAd(NO_FILL);
    }
}
