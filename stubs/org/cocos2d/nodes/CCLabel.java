// Stand-in for the cocos2d-android text label: it keeps its text and draws nothing.
package org.cocos2d.nodes;

public class CCLabel extends CCNode {
    private String string;

    public static CCLabel makeLabel(String string, String fontName, float fontSize) {
        CCLabel label = new CCLabel();
        label.string = string;
        return label;
    }

    public String getString() {
        return string;
    }
}
