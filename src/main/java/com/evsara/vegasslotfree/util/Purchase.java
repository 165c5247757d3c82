/*
 * Parses the purchase JSON once at construction and keeps the raw text for toString. A missing
 * productId or purchaseToken becomes the empty string through optString, and text that is not a
 * JSON object throws JSONException.
 */
package com.evsara.vegasslotfree.util;

import org.json.JSONException;
import org.json.JSONObject;

/** An in-app purchase, read from the purchase data that the billing service returns. */
public class Purchase {
    private final String mOriginalJson;
    private final String mSku;
    private final String mToken;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mSku = o.optString("productId");
        mToken = o.optString("purchaseToken");
    }

    public String getSku() {
        return mSku;
    }

    public String getToken() {
        return mToken;
    }

    public String toString() {
        return "PurchaseInfo:" + mOriginalJson;
    }
}
