// Replacement for the Amazon ad bridge (outside code that no registry serves): no Amazon ad is ever
// shown, so there is nothing to destroy.
package com.social.Amazon;

import android.util.Log;

public class AmazonAd {
    public static void destroy() {
        Log.d("AmazonAd", "destroy: no ad shown");
    }
}
