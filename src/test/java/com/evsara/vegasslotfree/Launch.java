/*
 * Drives the game under Robolectric with BillingServiceStandIn registered as the billing service,
 * then prints the running scene tree and the log lines whose tags are in TAGS.
 * VegasSlotsActivityTest reuses its static helpers. installBilling must come before start so the
 * activity's billing setup finds the service, and idleUntilLogged pumps the main looper until a
 * given log message appears.
 */
package com.evsara.vegasslotfree;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.android.vending.billing.BillingServiceStandIn;

import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

// The start, Robolectric being the device (mvn -q test -Dtest=Launch): installs the Play billing stand-in,
// starts the game and prints what its scene shows, with the log lines of the billing setup and the ads.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Only log lines whose tag is in this list are printed.
     */
    static final List<String> TAGS = Arrays.asList("Vegas Slots Activity", "IabHelper", "BillingStandIn",
            VegasSlotsActivity.ADS_TAG, "AppLovin", "StartApp", "MdotM", "Chartboost");

    @Test
    public void launch() throws Exception {
        installBilling();
        start();
        idleUntilLogged("Ending async operation: refresh inventory");
        System.out.print(describe(CCDirector.sharedDirector().getRunningScene(), ""));
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (TAGS.contains(item.tag))
                System.out.println(item.tag + ": " + item.msg);
    }

    static BillingServiceStandIn installBilling() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = "com.android.vending";
        resolveInfo.serviceInfo.name = "BillingServiceStandIn";
        // Lets queryIntentServices in IabHelper.startSetup find a service, so setup goes on to
        // bind instead of reporting billing unavailable.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, resolveInfo);
        BillingServiceStandIn service = new BillingServiceStandIn(app);
        // Binding this intent connects to the given instance, which is returned so tests can add
        // purchases to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "BillingServiceStandIn"), service);
        return service;
    }

    static ActivityController<VegasSlotsActivity> start() {
        // Create, start and resume run in that order, as on a device.
        return Robolectric.buildActivity(VegasSlotsActivity.class).create().start().resume();
    }

    static void idleUntilLogged(String message) throws InterruptedException {
        // Up to 500 rounds, each running the main looper's queued tasks and then sleeping 10 ms so
        // worker threads can post; that is about five seconds before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The whole log is searched, so a matching line from earlier counts; callers clear
            // ShadowLog before waiting for the same message again.
            for (ShadowLog.LogItem item : ShadowLog.getLogs())
                if (item.msg.contains(message))
                    return;
            Thread.sleep(10);
        }
        fail("never logged: " + message);
    }

    static String describe(CCNode node, String indent) {
        // Writes one line per node, indented two spaces per level, with a label's text in quotes.
        StringBuilder text = new StringBuilder(indent + node.getClass().getSimpleName());
        if (node instanceof CCLabel)
            text.append(" \"").append(((CCLabel) node).getString()).append('"');
        text.append('\n');
        for (CCNode child : node.getChildren())
            text.append(describe(child, indent + "  "));
        return text.toString();
    }

    static CCMenuItemLabel item(CCNode node, String title) {
        for (CCNode child : node.getChildren()) {
            // The quotes keep one title from matching inside another: searching "1000 Coins" looks
            // for "\"1000 Coins\"", which "\"200000 Coins\"" does not contain. The search is
            // depth-first and returns the first match in child order, or null if there is none.
            if (child instanceof CCMenuItemLabel && describe(child, "").contains('"' + title + '"'))
                return (CCMenuItemLabel) child;
            CCMenuItemLabel found = item(child, title);
            if (found != null)
                return found;
        }
        return null;
    }
}
