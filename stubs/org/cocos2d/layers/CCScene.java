// Stand-in for the cocos2d-android scene: the root of the node tree that the director runs.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
    public static CCScene node() {
        return new CCScene();
    }
}
