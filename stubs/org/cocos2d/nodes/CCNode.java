// Stand-in for the cocos2d-android node: it keeps the node tree, draws nothing and takes no touches.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCNode {
    private final List<CCNode> children = new ArrayList<CCNode>();
    private CCNode parent;
    private float x, y;
    private Object userData;

    public void addChild(CCNode child) {
        children.add(child);
        child.parent = this;
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void removeFromParentAndCleanup(boolean cleanup) {
        if (parent != null)
            parent.children.remove(this);
        parent = null;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setUserData(Object data) {
        userData = data;
    }

    public Object getUserData() {
        return userData;
    }
}
