/*
 * Runs VegasSlotsActivity under Robolectric and checks its menu, shop, billing, restore, ads and
 * lifecycle. It does this through the scene tree, the activity's billing listeners, toasts, the
 * "coins" and "isAdRemoved" preferences and log lines. Billing tests install BillingServiceStandIn
 * through Launch first and wait for the startup inventory query to end, so their own calls do not
 * collide with it.
 */
package com.evsara.vegasslotfree;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.android.vending.billing.BillingServiceStandIn;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.Inventory;
import com.evsara.vegasslotfree.util.Purchase;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
    /**
     * These match entries of CoinsView.SKUS.
     */
    static final String COIN1000 = "com.quatavik.slots5.coin1000", COIN3200 = "com.quatavik.slots5.coin3200",
            COIN8000 = "com.quatavik.slots5.coin8000", REMOVEADS = "com.quatavik.slots5.removeads";
    /**
     * Code 0, so isSuccess is true for listeners that check it.
     */
    static final IabResult OK = new IabResult(0, "Success");

    BillingServiceStandIn billing;
    ActivityController<VegasSlotsActivity> controller;
    VegasSlotsActivity activity;

    void start() {
        controller = Launch.start();
        activity = controller.get();
    }

    // The start with the billing stand-in installed, once its restore on launch has ended.
    void startWithBilling() throws Exception {
        billing = Launch.installBilling();
        start();
        // While the startup query is open, any other billing operation would be rejected by the
        // one-at-a-time check.
        Launch.idleUntilLogged("Ending async operation: refresh inventory");
    }

    /**
     * Builds only the two fields Purchase reads; for example, json("a", "t") gives
     * {"productId":"a","purchaseToken":"t"}.
     */
    static String json(String sku, String token) {
        return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
    }

    /**
     * Built directly, with no signature check, to feed the activity's listeners as if the helper
     * had verified it.
     */
    static Purchase purchase(String sku, String token) throws Exception {
        return new Purchase(json(sku, token), "");
    }

    static List<String> messages(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    static String last(String tag) {
        List<String> messages = messages(tag);
        // Throws IndexOutOfBoundsException when the tag has no messages.
        return messages.get(messages.size() - 1);
    }

    int coins() {
        return SharedPref.getIntValue("coins", 0);
    }

    boolean adsRemoved() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAdRemoved", false);
    }

    @Test
    public void startRunsTheMainMenuFullScreen() {
        start();
        CCDirector director = CCDirector.sharedDirector();
        assertSame(activity, director.getActivity());
        assertTrue(director.getRunningScene().getChildren().get(0) instanceof MainMenuLayer);
        assertEquals(1, director.getDeviceOrientation());
        assertEquals(960f, director.winSize().width, 0f);
        assertEquals(640f, director.winSize().height, 0f);
        assertEquals(1.0 / 60, director.getAnimationInterval(), 1e-6);
        assertFalse(director.getDisplayFPS());
        int flags = activity.getWindow().getAttributes().flags;
        // Masking keeps only these two flags, so other window flags do not affect the check.
        assertEquals(FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON, flags & (FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON));
    }

    @Test
    public void mainMenuOpensTheShopAndMoreGames() {
        start();
        CCScene scene = CCDirector.sharedDirector().getRunningScene();
        Launch.item(scene, "Buy Coins").activate();
        assertNotNull(activity.buyCoinLayer);
        assertNotNull(Launch.item(scene, "Remove Ads"));
        // The shop is added under the main menu layer, so "More Games" is still reachable in the
        // same scene.
        Launch.item(scene, "More Games").activate();
        assertEquals("showOfferWall: no ad", last("StartApp"));
    }

    @Test
    public void coinShopShowsCoinsBuysEachSkuAndCloses() throws Exception {
        startWithBilling();
        SharedPref.putValue("coins", 500);
        CCScene scene = CCDirector.sharedDirector().getRunningScene();
        Launch.item(scene, "Buy Coins").activate();
        // Shows 500 because the balance is read when the shop is built, which happens after the
        // value was set.
        assertTrue(Launch.describe(activity.buyCoinLayer, "").contains("\"Coins: 500\""));
        String[] titles = {"1000 Coins", "3200 Coins", "8000 Coins", "20000 Coins", "80000 Coins", "200000 Coins", "Remove Ads"};
        String[] skus = {"coin1000", "coin3200", "coin8000", "coin20k", "coin80k", "coin200k", "removeads"};
        for (int i = 0; i < titles.length; i++) {
            // Each title must reach getBuyIntent for the assertion to see its own SKU, so each
            // canceled flow has to be closed before the next item is pressed.
            Launch.item(scene, titles[i]).activate();
            assertEquals("getBuyIntent com.quatavik.slots5." + skus[i] + ": user canceled", last("BillingStandIn"));
        }
        Launch.item(scene, "Close").activate();
        // Close removed the shop layer and left the main menu in place.
        assertNull(Launch.item(scene, "Remove Ads"));
        assertNotNull(Launch.item(scene, "Buy Coins"));
    }

    @Test
    public void unpaidPurchaseIsAnErrorAndCreditsNothing() throws Exception {
        startWithBilling();
        // BillingServiceStandIn is not set to paid here, so the purchase ends in an error toast
        // with nothing credited.
        activity.actuallyBuyProduct(COIN1000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
        assertEquals(0, coins());
    }

    @Test
    public void purchaseIsCreditedOnlyAfterItsConsume() throws Exception {
        startWithBilling();
        SharedPref.putValue("coins", 500);
        billing.addPurchase(COIN3200, "t1");
        activity.mPurchaseFinishedListener.onIabPurchaseFinished(OK, purchase(COIN3200, "t1"));
        Launch.idleUntilLogged("End consumption flow.");
        // 500 + 3200 = 3700, credited once the consume ends.
        assertEquals(3700, coins());
        assertEquals("3200 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());

        // Cleared so that idleUntilLogged does not return at once on the previous "End consumption
        // flow." line.
        ShadowLog.clear();
        // The same token again after its consume leaves the balance at 3700, so a repeated
        // purchase credits nothing.
        activity.mPurchaseFinishedListener.onIabPurchaseFinished(OK, purchase(COIN3200, "t1"));
        Launch.idleUntilLogged("End consumption flow.");
        assertEquals(3700, coins());

        ShadowLog.clear();
        billing.addPurchase(REMOVEADS, "t2");
        // Remove Ads goes through the same consume path and sets "isAdRemoved" instead of adding
        // coins.
        activity.mPurchaseFinishedListener.onIabPurchaseFinished(OK, purchase(REMOVEADS, "t2"));
        Launch.idleUntilLogged("End consumption flow.");
        assertTrue(adsRemoved());
        assertEquals("Congratulations! Ads have been removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreStoresRemoveAdsAndCreditsAnUnconsumedPack() throws Exception {
        startWithBilling();
        Inventory inventory = new Inventory();
        inventory.addPurchase(purchase(REMOVEADS, "r"));
        activity.mGotInventoryListener.onQueryInventoryFinished(OK, inventory);
        // Asserted without waiting, so an owned Remove Ads purchase is stored directly by the
        // listener call.
        assertTrue(adsRemoved());

        billing.addPurchase(COIN8000, "c");
        inventory = new Inventory();
        inventory.addPurchase(purchase(COIN8000, "c"));
        activity.mGotInventoryListener.onQueryInventoryFinished(OK, inventory);
        Launch.idleUntilLogged("End consumption flow.");
        // Coins start at 0 here, so 8000 is the pack alone, credited after the consume of token
        // "c".
        assertEquals(8000, coins());
    }

    @Test
    public void unsignedOwnedPurchaseIsNotRestoredAtStart() throws Exception {
        billing = Launch.installBilling();
        // Added before start so the startup query sees it; its signature does not verify, so the
        // helper drops it and no consume starts.
        billing.addPurchase(COIN1000, "c");
        start();
        Launch.idleUntilLogged("Ending async operation: refresh inventory");
        assertFalse(messages("IabHelper").contains("Starting async operation: consume"));
        assertEquals(0, coins());
    }

    @Test
    public void updateSumsCoinsWhateverTheSkuCase() {
        start();
        // Set false first so that the assertion below shows update set it.
        Global.isPurchasedCOIN_3200 = false;
        SharedPref.putValue("coins", 500);
        // The SKU matches regardless of case: 500 + 3200 = 3700, and the 3200 flag is set.
        VegasSlotsActivity.update(activity, "COM.QUATAVIK.SLOTS5.COIN3200");
        assertEquals(3700, coins());
        assertTrue(Global.isPurchasedCOIN_3200);
        // An unknown SKU changes neither the balance nor the ads flag.
        VegasSlotsActivity.update(activity, "com.quatavik.slots5.coin9999");
        assertEquals(3700, coins());
        assertFalse(adsRemoved());
    }

    @Test
    public void firstResumeRunsTheAdWaterfallOnce() {
        start();
        // On the first resume each ad network fails in turn, in this order, and then Chartboost's
        // interstitial is requested.
        assertEquals(Arrays.asList("AppLovin failedToReceiveAd", "StartApp onFailedToReceiveAd",
                "MdotM onFailedToReceiveInterstitialAd"), messages(VegasSlotsActivity.ADS_TAG));
        assertEquals("showInterstitial Default: no ad", last("Chartboost"));

        ShadowLog.clear();
        // A later resume does not start the ad chain again.
        controller.pause().resume();
        assertTrue(messages("AppLovin").isEmpty());
    }

    @Test
    public void removedAdsShowNoInterstitial() {
        // Set before start so the activity reads it at launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isAdRemoved", true).commit();
        start();
        assertTrue(messages("AppLovin").contains("initializeSdk"));
        // With ads removed, AppLovin only initializes and shows nothing.
        assertEquals(1, messages("AppLovin").size());
    }

    @Test
    public void backWithNoInterstitialFinishes() {
        start();
        activity.onBackPressed();
        // With no interstitial showing, Chartboost does not take the back press and the activity
        // finishes.
        assertEquals("onBackPressed: no interstitial on screen", last("Chartboost"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecyclePassesOnToDirectorSoundAndAds() {
        start();
        // Pausing the activity pauses both the director and the sound engine; resuming undoes
        // both.
        controller.pause();
        assertTrue(CCDirector.sharedDirector().getIsPaused());
        assertTrue(SoundEngine.sharedEngine().isPaused());
        controller.resume();
        assertFalse(CCDirector.sharedDirector().getIsPaused());
        assertFalse(SoundEngine.sharedEngine().isPaused());
        ShadowLog.clear();
        // After the log is cleared, only stop and destroy reach Chartboost.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onStop", "onDestroy"), messages("Chartboost"));
    }

    @Test
    public void withoutBillingServiceBuyingAsksToRetry() {
        // No billing service is installed, so setup never completes and a purchase asks the user
        // to retry.
        start();
        activity.actuallyBuyProduct(COIN1000);
        assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnedPurchaseWithoutValidSignatureIsAnError() throws Exception {
        startWithBilling();
        billing.setPaid(true);
        // With paid set, the first call opens a purchase flow that stays open; the second is
        // refused by the one-at-a-time check and shows the retry toast.
        activity.actuallyBuyProduct(COIN1000);
        activity.actuallyBuyProduct(COIN1000);
        assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());

        Intent data = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_DATA_SIGNATURE", "")
                .putExtra("INAPP_PURCHASE_DATA", json(COIN1000, "p"));
        // 10001 must equal the request code of the open flow, or handleActivityResult returns
        // false. The signature fails to verify, so the result is -1003 and nothing is credited.
        activity.onActivityResult(10001, Activity.RESULT_OK, data);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
        assertEquals(0, coins());
    }
}
