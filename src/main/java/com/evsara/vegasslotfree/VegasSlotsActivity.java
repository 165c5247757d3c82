/*
 * Hosts a cocos2d slot game in one full-screen activity and ties it to in-app billing and a chain
 * of interstitial ad networks. onCreate sets up billing, the GL view and director, and the shared
 * game helpers, then runs a scene holding MainMenuLayer. Billing is asynchronous: setup finishes,
 * then the inventory query runs, then owned coin packs are consumed, and each consumed SKU is
 * credited by update into the stored coin total. A purchase started by actuallyBuyProduct takes
 * the same consume-then-credit path through the listener fields. On the first onResume after
 * onCreate, showAd runs unless ads were removed, trying AppLovin, then StartApp, then MdotM, then
 * Chartboost.
 */
package com.evsara.vegasslotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;
import com.mdotm.android.view.MdotMInterstitial;
import com.social.Amazon.AmazonAd;
import com.social.ChartboostX.ChartboostXBridge;
import com.social.Startapp.StartAppBridge;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.evsara.vegasslotfree.Layers.CoinsView;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.common.SoundManager;
import com.evsara.vegasslotfree.util.IabHelper;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.Inventory;
import com.evsara.vegasslotfree.util.Purchase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class VegasSlotsActivity extends Activity {


	private static String TAG = "Vegas Slots Activity";
    public CoinsView buyCoinLayer;
    /**
     * Set to this activity in onCreate; the billing listeners pass it to update and use it to
     * build dialogs and read preferences.
     */
    Context context;
    /**
     * Read once in onCreate from the "isAdRemoved" preference; update writes that preference but
     * not this field, so a purchase made during this run takes effect at the next onCreate.
     */
    public boolean isAdsRemoved = false ;

    private CCGLSurfaceView mGLSurfaceView;

    public VegaSlotHandlerIAP handlerIAP;
    /**
     * Holds the last inventory reported by a successful query and is left unchanged when a query
     * fails.
     */
    private Inventory inventoryActivity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Read before anything else so the decision in onResume already sees a remove-ads purchase
        // saved in an earlier run.
        isAdsRemoved = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAdRemoved", false);


        // Both ad SDKs are initialised here so showAd can use them on the first onResume.
        AppLovinSdk.initializeSdk(this);

        StartAppBridge.initStartappBridge(this) ;
         // Arms the one-time launch interstitial; onResume checks this flag and clears it.
         justLaunched = true;
        context = this;
        String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApzGlXkOjCTkGWk3fSVztJgpz8LbRVCWRDeV1+RTUJJtgrUNyseBdQbExl2pjsTQdMC/MlTaO6dL5iuhjLCu6LUoF7jAL8QUfXSz87Vp+A5j8NeNtyESqNK2b71YUb1wl6kiFc+MNIRnhL8+le6ZTaWdA+wVv30oBnG1s5N8GhgjTfXQDWPoJPd2CZ1nKNdRCXw8WsiN0E72NuBlwxfNYe4/XRRWIBcQ7ZDEhEa8VY2PSVQ28hQ34aMvKHzKDkDl5sEWRb7UljGsvLPgzYRzMdSyMbIdWl+cENxISRDp4u9oOrSYCj8/zULZCCQLc+6Fs0yqKmR6A62C/TkcrH1y4awIDAQAB";

        // Create the helper, passing it our context and the public key to verify signatures with

        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // Setup finishes asynchronously; the inventory query is only issued from inside this
        // callback once setup succeeds, so nothing is queried while billing is unavailable.
        mHelper.startSetup(new
                                   IabHelper.OnIabSetupFinishedListener() {
                                       public void onIabSetupFinished(IabResult result) {
                                           if (!result.isSuccess()) {
                                               // Oh noes, there was a problem.
                                               Log.d(TAG, "Problem setting up In-app Billing: " + result);
                                           }
                                           else {
                                               // Hooray, IAB is fully set up!
                                               Log.d(TAG, "Hooray, IAB is fully set up! " + result);
                                               // The remove-ads item and every coin pack are
                                               // queried, so mGotInventoryListener can see
                                               // purchases that were never consumed, for example
                                               // when the app closed before consumption finished.
                                               List<String> additionalSkuList = new ArrayList<String>();
                                               additionalSkuList.add("com.quatavik.slots5.removeads");
                                               additionalSkuList.add("com.quatavik.slots5.coin1000");
                                               additionalSkuList.add("com.quatavik.slots5.coin3200");
                                               additionalSkuList.add("com.quatavik.slots5.coin8000");
                                               additionalSkuList.add("com.quatavik.slots5.coin20k");
                                               additionalSkuList.add("com.quatavik.slots5.coin80k");
                                               additionalSkuList.add("com.quatavik.slots5.coin200k");

                                               try {
                                                   // The helper can reject the call with
                                                   // IllegalStateException; it is logged and nothing is
                                                   // retried.
                                                   mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);
                                               }
                                               catch (IllegalStateException e) {
                                                   Log.d(TAG, "illeagal state exception on query inventory");
                                               }
                                           }
                                       }
                                   });
        // enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(true);
        // Must come before setContentView below, because Android refuses window features requested
        // after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The director draws into this view, so it is attached before setContentView makes it the
        // activity's content.
        mGLSurfaceView = new CCGLSurfaceView(this);
        CCDirector director = CCDirector.sharedDirector();

        //Attach your opengl view to cocos2dX' director
        director.attachInView(mGLSurfaceView);



        //Tell Director whether you want to use Portrait(CCDirector.kCCDeviceOrientationPortrait) or Landscape(CCDirector.kCCDeviceOrientationLandscapeLeft) or you can use ZRAutoRotation(0)
        director.setDeviceOrientation(1);

        //Attach cocos2dX' director to your current context's view
        setContentView(mGLSurfaceView);

        //Get window size
        CGSize size = CCDirector.sharedDirector().winSize();

        //write width and height in log file. Get them from LogCat panel after you run
        Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));

        //You should specify size of your OpenGL world here
        director.setScreenSize(960, 640);
        // One frame every 1/60 s, about 16.7 ms.
        CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);

        CCDirector.sharedDirector().setDisplayFPS(false);


        // These shared helpers are set up before the first scene and its MainMenuLayer are built.
        Macros.INIT_SIZE_SCALE();

        SharedPref.initialize();

        SoundManager.sharedSoundManager().initialize();

        // Social Layers Initialization
        initSocial();

        // Create the Scene

        CCScene scene = CCScene.node();

        // Add the main menu layer

        scene.addChild(new MainMenuLayer());

        // Run the scene

        CCDirector.sharedDirector().runWithScene(scene);

	}


    /**
     * Each fallback runs only when the previous network fails: AppLovin's failedToReceiveAd starts
     * StartApp, StartApp's onFailedToReceiveAd starts MdotM, and MdotM's
     * onFailedToReceiveInterstitialAd shows Chartboost. A network that delivers an ad shows it and
     * ends the chain.
     */
    public void showAd(){


        final AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        // Retrieve the ad service object
        final AppLovinAdService adService = sdk.getAdService();

        // Load an interstitial, falling back to StartApp, then MdotM, then Chartboost
        adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void failedToReceiveAd(int errorCode) {
                Log.d(ADS_TAG, "AppLovin failedToReceiveAd");

                // StartApp shows its interstitial itself when one is received, so this callback
                // only logs.
                StartAppBridge.showInterstitial(new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {
                        Log.d(ADS_TAG, "StartApp onReceiveAd");
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                        Log.d(ADS_TAG, "StartApp onFailedToReceiveAd");
                        // The MdotM request is built and loaded inside a Runnable posted to the UI
                        // thread, because the StartApp failure callback is not guaranteed to
                        // arrive on it.
                        Runnable r = new Runnable() {
                            @Override
                            public void run() {

                                MdotMAdRequest adRequest = new MdotMAdRequest();
                                adRequest.setVidSupport("0");
                                // The key comes from the mDotmAppKey field declared further down.
                                adRequest.setAppKey(mDotmAppKey);
                                adRequest.setTestMode("0");
					/* Set to true if you want mdotm interstitial object to use
					 * caching mechanism if no ad is received from network
					 */
                                adRequest.setEnableCaching(true);

					/* Create mdotm interstitial object */
                                final MdotMInterstitial interstitial = new MdotMInterstitial(VegasSlotsActivity.this);
                                interstitial.setStyle(1);

					/* Load mdotm interstitial */
                                interstitial.loadInterstitial(new MdotMAdEventListener() {

                                    @Override
                                    public void willShowInterstitial() {

                                    }

                                    @Override
                                    public void onReceiveInterstitialAd() {
                                        Log.d(ADS_TAG, "MdotM onReceiveInterstitialAd");

                                        // The interstitial is shown only after it has loaded, so
                                        // the show call never runs for an empty ad.
                                        interstitial.showInterstitial(VegasSlotsActivity.this);
                                    }

                                    @Override
                                    public void onReceiveBannerAd() {

                                    }

                                    @Override
                                    public void onLeaveApplicationFromInterstitial() {

                                    }

                                    @Override
                                    public void onLeaveApplicationFromBanner() {

                                    }

                                    @Override
                                    public void onInterstitialDismiss() {

                                    }

                                    @Override
                                    public void onInterstitialAdClick() {

                                    }

                                    @Override
                                    public void onFailedToReceiveInterstitialAd() {
                                        Log.d(ADS_TAG, "MdotM onFailedToReceiveInterstitialAd");
                                        // Chartboost is the last network in the chain and is
                                        // called on the UI thread; nothing further is tried if it
                                        // shows nothing.
                                        VegasSlotsActivity.this.runOnUiThread(new Runnable() {
                                            public void run() {
                                                ChartboostXBridge.showInterstitial();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onFailedToReceiveBannerAd() {

                                    }

                                    @Override
                                    public void onDismissScreen() {

                                    }

                                    @Override
                                    public void onBannerAdClick() {

                                    }

                                    @Override
                                    public void didShowInterstitial() {
                                    }
                                }, adRequest);
                            }
                        };
                        VegasSlotsActivity.this.runOnUiThread(r);

                    }
                });





            }

            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                Log.d(ADS_TAG, "AppLovin adReceived");
                // The AppLovin ad is shown as soon as it loads; the later networks are not
                // contacted.
                AppLovinInterstitialAd.show(VegasSlotsActivity.this);

            }
        });


    }



    /**
     * Shared log tag for all messages in the ad chain.
     */
    public static final String ADS_TAG = "AdNetwork";
    private boolean justLaunched=  false;
    /**
     * Passed to ChartboostXBridge in initSocial together with appSignature.
     */
    String  appId = "YOUR_CHARTBOOST_APP_ID";
    String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
    String appKey = "YOUR_APP_KEY";
    String startAppDeveloperId = "YOUR_STARTAPP_DEVELOPER_ID";
    String startAppAppId = "YOUR_STARTAPP_APP_ID";

    @Override
    public void onBackPressed() {
        // If an interstitial is on screen, close it.
        if (Chartboost.onBackPressed())
            return;
        else
            super.onBackPressed();
    }



    /*
    *     mDotM ads parameters used for ads network
    */
    String mDotmAppKey = "YOUR_MDOTM_APP_KEY";

    /**
     * Called once from onCreate; the Chartboost bridge is bound to this activity, given its
     * credentials and installed before onStart asks it to cache content.
     */
    public void initSocial(){
        ChartboostXBridge.initChartboostXBridge(this) ;
        ChartboostXBridge.setAppId(appId);
        ChartboostXBridge.setAppSignature(appSignature);
        ChartboostXBridge.install();
        // Created here rather than in a field initializer, so it exists only after onCreate has
        // run initSocial.
        handlerIAP = new VegaSlotHandlerIAP();
    }


    /**
     * Static and empty: a call has no effect.
     */
    public static void requestFacebookLogin() {

    }

    @Override
    public void onStart(){
        super.onStart();
        ChartboostXBridge.onStart();
        // Caching in onStart lets later Chartboost calls, such as the last step of showAd or
        // moreGames, use content already fetched.
        ChartboostXBridge.cacheMoreApps();
        // Cache an interstitial.
        ChartboostXBridge.cacheInterstitial();

    }



    /**
     * Music and the director are paused together so the game neither plays sound nor draws while
     * the activity is hidden.
     */
    public void onPause(){
        super.onPause();
        SoundManager.sharedSoundManager().pauseMusic();
        CCDirector.sharedDirector().onPause();
        StartAppBridge.onPause();
    }

    /**
     * Lets the Chartboost bridge match the activity's visible lifetime started in onStart.
     */
    public void onStop() {
        super.onStop();
        ChartboostXBridge.onStop();

    }

    /**
     * Stops the music and releases the Chartboost and Amazon ad objects when the activity goes
     * away.
     */
    public void onDestroy() {
        super.onDestroy();
        SoundManager.sharedSoundManager().stopMusic();
        ChartboostXBridge.onDestroy();
        AmazonAd.destroy();

    }

    public void onResume(){
        super.onResume();

        // Resumes through SoundEngine, while onPause paused through SoundManager; both are needed
        // to restore sound and drawing after a pause.
        SoundEngine.sharedEngine().resumeSound();
        CCDirector.sharedDirector().onResume();
        // The bridge is bound to this activity again on every resume, not only in initSocial.
        ChartboostXBridge.initChartboostXBridge(this) ;
        StartAppBridge.onResume();

        // True only on the first resume after onCreate, so the launch interstitial appears once
        // per creation and not on every return from the background.
        if(justLaunched){


                if(!isAdsRemoved){
                    showAd();

                }


            // Cleared whether or not an ad was shown, so a remove-ads purchase made later cannot
            // bring the launch ad back in this run.
            justLaunched = false;
        }



    }



    /**
     * Opens StartApp's more-apps screen; no result is reported back here.
     */
    public void moreGames(){

         StartAppBridge.showMoreApps();
    }




    /**----------------------------------------------------------**/
    // In-App Purchase code starts here:
    // The helper object
    IabHelper mHelper;


    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Only the first owned SKU in the order remove-ads, 1000, 3200, 8000, 20k, 80k, 200k is
        // handled per query; if both coin1000 and coin8000 are owned, only coin1000 is consumed
        // this time.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Is it a failure?
            if (result.isFailure()) {
                // On failure nothing is stored, so inventoryActivity keeps the previous result,
                // which is null on the first query.
                return;
            }

            inventoryActivity = inventory;

            // Remove-ads is checked first and is not consumed here; the owned purchase is only
            // recorded in preferences.
            if(inventory.hasPurchase("com.quatavik.slots5.removeads") )
            {
                // Always true inside this branch, since the condition above checked the same SKU.
                boolean isRemoveAds = inventory.hasPurchase("com.quatavik.slots5.removeads");
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor edit = settings.edit();
                edit.putBoolean("isAdRemoved", isRemoveAds);
                edit.commit();

            }
           else if (inventory.hasPurchase("com.quatavik.slots5.coin1000"))
            {

                // The coins are not credited here; mConsumeFinishedListener calls update after
                // consumption succeeds, so a failed consume adds no coins.
                mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots5.coin1000"), mConsumeFinishedListener);


            }
            else if (inventory.hasPurchase("com.quatavik.slots5.coin3200"))
            {
                mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots5.coin3200"), mConsumeFinishedListener);

            }
            else if (inventory.hasPurchase("com.quatavik.slots5.coin8000"))
            {
                mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots5.coin8000"), mConsumeFinishedListener);

            }
            else if (inventory.hasPurchase("com.quatavik.slots5.coin20k"))
            {

                mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots5.coin20k"), mConsumeFinishedListener);


            }

            else if (inventory.hasPurchase("com.quatavik.slots5.coin80k"))
            {
                mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots5.coin80k"), mConsumeFinishedListener);

            }
            else if (inventory.hasPurchase("com.quatavik.slots5.coin200k"))
            {
                mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots5.coin200k"), mConsumeFinishedListener);

            }

        }
    };


    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Every successful purchase, remove-ads included, goes straight to consumption; crediting
        // happens later in mConsumeFinishedListener.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            try {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            if (result.isFailure()) {
                Log.d(TAG, "Error purchasing: " + result);
                // The failure is shown to the player and no consumption starts.
                Toast.makeText(getApplicationContext(), "Error purchasing"+result, Toast.LENGTH_LONG).show();
                return;
            }

            mHelper.consumeAsync(purchase, mConsumeFinishedListener);

            } catch(Exception e){
                // Any exception raised while handling the result is shown to the player as a
                // dialog containing the full stack trace.
                AlertDialog alert = (new AlertDialog.Builder(context)).create();

                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                alert.setMessage(errors.toString());
                alert.show();
            }

        }
    };

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // The SKU picks the toast text, and each known SKU is credited by update, which adds its
        // coin count to the stored total.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            // Coins are credited only on a successful consume; on failure the purchase stays owned
            // and the next inventory query in onCreate tries to consume it again.
            if (result.isSuccess()) {
                // successfully consumed, so credit the purchased item
                if (purchase.getSku().equals("com.quatavik.slots5.coin1000")) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(), "1000 Coins" + " Bought Successfully!", Toast.LENGTH_LONG).show();
                }

                else if (purchase.getSku().equals("com.quatavik.slots5.coin3200")) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(), "3200 Coins" + " Bought Successfully!", Toast.LENGTH_LONG).show();
                }
                else if (purchase.getSku().equals("com.quatavik.slots5.coin8000")) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(), "8000 Coins" + " Bought Successfully!", Toast.LENGTH_LONG).show();
                }
                else if (purchase.getSku().equals("com.quatavik.slots5.coin20k")) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(), "20000 Coins" + " Bought Successfully!", Toast.LENGTH_LONG).show();
                }

                else if (purchase.getSku().equals("com.quatavik.slots5.coin80k")) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(), "80000 Coins" + " Bought Successfully!", Toast.LENGTH_LONG).show();
                }
                else if (purchase.getSku().equals("com.quatavik.slots5.coin200k")) {

                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(), "200000 Coins" + " Bought Successfully!", Toast.LENGTH_LONG).show();
                }
                else if (purchase.getSku().equals("com.quatavik.slots5.removeads")) {
                    // update writes the "isAdRemoved" preference but adds no coins for this SKU.
                    Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
                    update(context, "com.quatavik.slots5.removeads");
                }
                // Also logged when the SKU matched none of the branches above, in which case
                // nothing is credited.
                Log.d(TAG, "Consumption successful. Provisioning.");
            } else {
                Log.d(TAG, "Error while consuming: " + result);
            }
            Log.d(TAG, "End consumption flow.");
        }
    };

    // The purchase screen's result goes back to the helper, which reports it to mPurchaseFinishedListener.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper gets the result first; only results it does not handle, or all results once
        // mHelper is null, reach the default handling.
        if (mHelper == null || !mHelper.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the purchase screen for SKU; the outcome arrives through onActivityResult at
     * mPurchaseFinishedListener.
     */
    public void actuallyBuyProduct(final String SKU){

        Log.d(TAG,"actuallyBuyProduct and SKU"+SKU);
        if (mHelper!=null) {

            try {
                // The helper matches the result in onActivityResult to this request code, 10001.
                mHelper.launchPurchaseFlow(this, SKU, 10001, mPurchaseFinishedListener, "");
            }

            catch(IllegalStateException  e ) {

                // The helper refused to start the flow; the player is asked to try again and no
                // purchase is made.
                Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * Matches SKU without regard to case and maps it to a coin count, then adds that count to the
     * "coins" value in SharedPref. Example: with 500 stored coins, "com.quatavik.slots5.coin3200"
     * gives nCoin 3200 and stores 3700.
     */
    public static  void update(Context context, String SKU) {

          SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        // Stays 0 for remove-ads and for any SKU not listed, so the total below is written back
        // unchanged.
        int nCoin = 0;
        if ("com.quatavik.slots5.coin1000".equalsIgnoreCase(SKU)) {

            // Each coin pack also sets its own flag in Global.
            Global.isPurchasedCOIN_1000 = true;
            nCoin = 1000;
            settings.edit().putBoolean("com.quatavik.slots5.coin1000", false);
        }
        else if ("com.quatavik.slots5.coin3200".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_3200 = true;
            nCoin = 3200;
            settings.edit().putBoolean("com.quatavik.slots5.coin3200", false);


        }
        else if ("com.quatavik.slots5.coin8000".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_8000 = true;
            nCoin = 8000;

            settings.edit().putBoolean("com.quatavik.slots5.coin8000", false);
        }
        else if ("com.quatavik.slots5.coin20k".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_20000 = true;
            nCoin = 20000;
            settings.edit().putBoolean("com.quatavik.slots5.coin20k", false);


        }
        else if ("com.quatavik.slots5.coin80k".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_80000 = true;
            nCoin = 80000;

            settings.edit().putBoolean("com.quatavik.slots5.coin80k", false);
        }
        else if ("com.quatavik.slots5.coin200k".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_200000 = true;
            nCoin = 200000;

            settings.edit().putBoolean("com.quatavik.slots5.coin200k", false);
        }
        else if ("com.quatavik.slots5.removeads".equalsIgnoreCase(SKU)) {

            // Only this branch commits its preference change, which is the value onCreate reads
            // into isAdsRemoved at the next start.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("isAdRemoved", true);
            edit.commit();

               }

        // The stored total is read, increased and written back in one step with no locking, so
        // crediting relies on calls arriving one at a time.
        int currentCoin = SharedPref.getIntValue("coins", 0);
        currentCoin = currentCoin + nCoin;
        SharedPref.putValue("coins",currentCoin);

    }


    /**
     * Created in initSocial and exposed through handlerIAP; handleMessage only passes each message
     * to the base Handler.
     */
    static public class  VegaSlotHandlerIAP extends Handler {

        public VegaSlotHandlerIAP() {
        }

      public void handleMessage(Message msg) {
            super.handleMessage(msg);



        }

    } // end handler

    // End-In-App Purchaseup code
}
