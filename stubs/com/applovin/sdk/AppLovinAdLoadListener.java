// Stand-in for the AppLovin SDK (the ad service is not rebuilt): it never has an ad.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
