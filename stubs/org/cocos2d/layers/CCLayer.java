// Stand-in for the cocos2d-android layer: a node that draws nothing and takes no touches.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
}
