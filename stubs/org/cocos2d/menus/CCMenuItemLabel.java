// Stand-in for the cocos2d-android label menu item: activate() runs the target's public method named by
// the selector, with the item as its argument.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;

public class CCMenuItemLabel extends CCNode {
    private CCNode target;
    private String selector;

    public static CCMenuItemLabel item(CCLabel label, CCNode target, String selector) {
        CCMenuItemLabel item = new CCMenuItemLabel();
        item.addChild(label);
        item.target = target;
        item.selector = selector;
        return item;
    }

    public void activate() {
        try {
            target.getClass().getMethod(selector, Object.class).invoke(target, this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
