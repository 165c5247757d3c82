// Stand-in for the StartApp SDK (the ad service is not rebuilt): it never has an ad.
package com.startapp.android.publish;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
