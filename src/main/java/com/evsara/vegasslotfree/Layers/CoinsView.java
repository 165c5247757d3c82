/*
 * Builds the coin shop layer. It shows a balance label, read once from the "coins" preference, and
 * then one menu item per SKU, each carrying its SKU as user data. Pressing an item calls
 * buyProduct, which passes that SKU to the activity's actuallyBuyProduct. "Close" removes the
 * layer from its parent.
 */
package com.evsara.vegasslotfree.Layers;

import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;

public class CoinsView extends CCLayer {
    /**
     * Paired with TITLES by index: the loop runs over SKUS.length and reads TITLES[i], so both
     * arrays must keep the same length and order.
     */
    static final String[] SKUS = {"com.quatavik.slots5.coin1000", "com.quatavik.slots5.coin3200",
            "com.quatavik.slots5.coin8000", "com.quatavik.slots5.coin20k", "com.quatavik.slots5.coin80k",
            "com.quatavik.slots5.coin200k", "com.quatavik.slots5.removeads"};
    static final String[] TITLES = {"1000 Coins", "3200 Coins", "8000 Coins", "20000 Coins", "80000 Coins",
            "200000 Coins", "Remove Ads"};

    public CoinsView() {
        CCLabel coins = CCLabel.makeLabel("Coins: " + SharedPref.getIntValue("coins", 0), MainMenuLayer.FONT, 40);
        coins.setPosition(480 * Macros.SCALE_X, 600 * Macros.SCALE_Y);
        addChild(coins);
        CCMenu menu = CCMenu.menu();
        for (int i = 0; i < SKUS.length; i++) {
            CCMenuItemLabel item = CCMenuItemLabel.item(CCLabel.makeLabel(TITLES[i], MainMenuLayer.FONT, 36), this, "buyProduct");
            item.setUserData(SKUS[i]);
            // Rows step 60 design units down from 530, so the seventh item (i = 6) sits at 170,
            // above Close at 60.
            item.setPosition(480 * Macros.SCALE_X, (530 - 60 * i) * Macros.SCALE_Y);
            menu.addChild(item);
        }
        CCMenuItemLabel close = CCMenuItemLabel.item(CCLabel.makeLabel("Close", MainMenuLayer.FONT, 36), this, "close");
        close.setPosition(480 * Macros.SCALE_X, 60 * Macros.SCALE_Y);
        menu.addChild(close);
        addChild(menu);
    }

    public void buyProduct(Object sender) {
        MainMenuLayer.activity().actuallyBuyProduct((String) ((CCNode) sender).getUserData());
    }

    public void close(Object sender) {
        removeFromParentAndCleanup(true);
    }
}
