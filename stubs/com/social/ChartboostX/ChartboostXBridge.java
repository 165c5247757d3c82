// Replacement for the ChartboostX bridge (outside code that no registry serves): it passes each call on
// to Chartboost.
package com.social.ChartboostX;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

public class ChartboostXBridge {
    private static final String LOCATION = "Default";
    private static Activity activity;
    private static String appId, appSignature;

    public static void initChartboostXBridge(Activity a) {
        activity = a;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setAppSignature(String signature) {
        appSignature = signature;
    }

    public static void install() {
        Chartboost.startWithAppId(activity, appId, appSignature);
    }

    public static void onStart() {
        Chartboost.onStart(activity);
    }

    public static void onStop() {
        Chartboost.onStop(activity);
    }

    public static void onDestroy() {
        Chartboost.onDestroy(activity);
    }

    public static void cacheMoreApps() {
        Chartboost.cacheMoreApps(LOCATION);
    }

    public static void cacheInterstitial() {
        Chartboost.cacheInterstitial(LOCATION);
    }

    public static void showInterstitial() {
        Chartboost.showInterstitial(LOCATION);
    }
}
