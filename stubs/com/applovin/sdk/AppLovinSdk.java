// Stand-in for the AppLovin SDK (the ad service is not rebuilt): it never has an ad.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();
    private final AppLovinAdService adService = new AppLovinAdService();

    public static void initializeSdk(Context context) {
        Log.d("AppLovin", "initializeSdk");
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
