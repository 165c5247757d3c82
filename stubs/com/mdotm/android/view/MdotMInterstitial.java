// Stand-in for the MdotM SDK (the ad service is not rebuilt): it never has an ad.
package com.mdotm.android.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;

public class MdotMInterstitial {
    private static final String TAG = "MdotM";
    public MdotMInterstitial(Context context) {
    }

    public void setStyle(int style) {
    }

    public void loadInterstitial(MdotMAdEventListener listener, MdotMAdRequest request) {
        Log.d(TAG, "loadInterstitial: no ad");
        listener.onFailedToReceiveInterstitialAd();
    }

    public void showInterstitial(Activity activity) {
        Log.d(TAG, "showInterstitial: no ad");
    }
}
