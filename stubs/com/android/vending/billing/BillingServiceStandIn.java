// Stand-in for the Play billing service (the store is not rebuilt): unpaid and owning nothing unless a
// test says so (setPaid, addPurchase); it can't sign, so each signature it returns is empty.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BillingServiceStandIn extends IInAppBillingService.Stub {
    private static final String TAG = "BillingStandIn";
    private static final int RESULT_OK = 0, RESULT_USER_CANCELED = 1, RESULT_ITEM_NOT_OWNED = 8;

    private final Context context;
    private final Map<String, String> skuByToken = new LinkedHashMap<String, String>();
    private boolean paid;

    public BillingServiceStandIn(Context context) {
        this.context = context;
    }

    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    public synchronized void addPurchase(String sku, String token) {
        skuByToken.put(token, sku);
    }

    public int isBillingSupported(int apiVersion, String packageName, String type) {
        Log.d(TAG, "isBillingSupported " + type + ": yes");
        return RESULT_OK;
    }

    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                            String developerPayload) {
        Log.d(TAG, "getBuyIntent " + sku + (paid ? ": paid" : ": user canceled"));
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", paid ? RESULT_OK : RESULT_USER_CANCELED);
        if (paid)
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
                    new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> data = new ArrayList<String>(), signatures = new ArrayList<String>();
        for (Map.Entry<String, String> purchase : skuByToken.entrySet()) {
            data.add("{\"packageName\":" + JSONObject.quote(packageName) + ",\"productId\":"
                    + JSONObject.quote(purchase.getValue()) + ",\"purchaseToken\":" + JSONObject.quote(purchase.getKey()) + "}");
            signatures.add("");
        }
        Log.d(TAG, "getPurchases: " + skuByToken.values());
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        boolean owned = skuByToken.remove(purchaseToken) != null;
        Log.d(TAG, "consumePurchase " + purchaseToken + (owned ? ": consumed" : ": not owned"));
        return owned ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }
}
