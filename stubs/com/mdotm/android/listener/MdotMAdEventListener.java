// Stand-in for the MdotM SDK (the ad service is not rebuilt): it never has an ad.
package com.mdotm.android.listener;

public interface MdotMAdEventListener {
    void willShowInterstitial();

    void didShowInterstitial();

    void onReceiveInterstitialAd();

    void onFailedToReceiveInterstitialAd();

    void onInterstitialAdClick();

    void onInterstitialDismiss();

    void onLeaveApplicationFromInterstitial();

    void onReceiveBannerAd();

    void onFailedToReceiveBannerAd();

    void onBannerAdClick();

    void onLeaveApplicationFromBanner();

    void onDismissScreen();
}
