/*
 * Builds the main menu from two label items whose selectors name methods of this layer. "Buy
 * Coins" opens a CoinsView on top of the menu and keeps it in the activity's buyCoinLayer; "More
 * Games" calls the activity's moreGames.
 */
package com.evsara.vegasslotfree.Layers;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.evsara.vegasslotfree.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;

public class MainMenuLayer extends CCLayer {
    static final String FONT = "DroidSans";

    public MainMenuLayer() {
        CCMenuItemLabel buyCoins = CCMenuItemLabel.item(CCLabel.makeLabel("Buy Coins", FONT, 48), this, "buyCoins");
        buyCoins.setPosition(480 * Macros.SCALE_X, 380 * Macros.SCALE_Y);
        CCMenuItemLabel moreGames = CCMenuItemLabel.item(CCLabel.makeLabel("More Games", FONT, 48), this, "moreGames");
        moreGames.setPosition(480 * Macros.SCALE_X, 260 * Macros.SCALE_Y);
        addChild(CCMenu.menu(buyCoins, moreGames));
    }

    /**
     * Casts the director's activity, so this throws ClassCastException unless that activity is a
     * VegasSlotsActivity.
     */
    static VegasSlotsActivity activity() {
        return (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
    }

    public void buyCoins(Object sender) {
        // Each press builds a new shop and replaces the stored reference to the previous one.
        activity().buyCoinLayer = new CoinsView();
        addChild(activity().buyCoinLayer);
    }

    public void moreGames(Object sender) {
        activity().moreGames();
    }
}
