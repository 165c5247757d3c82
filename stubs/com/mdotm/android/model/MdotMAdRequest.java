// Stand-in for the MdotM SDK (the ad service is not rebuilt): it never has an ad, so a request's settings
// go nowhere and are not kept.
package com.mdotm.android.model;

public class MdotMAdRequest {
    public void setVidSupport(String vidSupport) {
    }

    public void setAppKey(String appKey) {
    }

    public void setTestMode(String testMode) {
    }

    public void setEnableCaching(boolean enableCaching) {
    }
}
