// Replacement for the StartApp bridge (outside code that no registry serves): it passes each call on to
// StartApp.
package com.social.Startapp;

import android.app.Activity;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class StartAppBridge {
    private static StartAppAd startAppAd;

    public static void initStartappBridge(Activity activity) {
        startAppAd = new StartAppAd(activity);
    }

    /** Loads an interstitial and shows it once it is received. */
    public static void showInterstitial(final AdEventListener listener) {
        startAppAd.loadAd(new AdEventListener() {
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd();
                listener.onReceiveAd(ad);
            }

            public void onFailedToReceiveAd(Ad ad) {
                listener.onFailedToReceiveAd(ad);
            }
        });
    }

    public static void showMoreApps() {
        startAppAd.showOfferWall();
    }

    public static void onPause() {
        startAppAd.onPause();
    }

    public static void onResume() {
        startAppAd.onResume();
    }
}
