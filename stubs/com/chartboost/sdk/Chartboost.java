// Stand-in for the Chartboost SDK (the ad service is not rebuilt): it caches and shows nothing, so no
// interstitial is ever on screen.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
    private static final String TAG = "Chartboost";

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.d(TAG, "startWithAppId " + appId);
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void cacheMoreApps(String location) {
        Log.d(TAG, "cacheMoreApps " + location + ": no ad");
    }

    public static void cacheInterstitial(String location) {
        Log.d(TAG, "cacheInterstitial " + location + ": no ad");
    }

    public static void showInterstitial(String location) {
        Log.d(TAG, "showInterstitial " + location + ": no ad");
    }

    public static boolean onBackPressed() {
        Log.d(TAG, "onBackPressed: no interstitial on screen");
        return false;
    }
}
