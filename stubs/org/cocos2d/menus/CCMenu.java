// Stand-in for the cocos2d-android menu: a node that holds menu items; it takes no touches.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenu extends CCNode {
    public static CCMenu menu(CCMenuItemLabel... items) {
        CCMenu menu = new CCMenu();
        for (CCMenuItemLabel item : items)
            menu.addChild(item);
        return menu;
    }
}
