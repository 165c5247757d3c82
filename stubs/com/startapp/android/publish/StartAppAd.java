// Stand-in for the StartApp SDK (the ad service is not rebuilt): it never has an ad.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd extends Ad {
    private static final String TAG = "StartApp";

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        Log.d(TAG, "loadAd: no ad");
        listener.onFailedToReceiveAd(this);
    }

    public void showAd() {
        Log.d(TAG, "showAd: no ad");
    }

    public void showOfferWall() {
        Log.d(TAG, "showOfferWall: no ad");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }
}
