// Stand-in for the AppLovin SDK (the ad service is not rebuilt): it never has an ad.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();
}
