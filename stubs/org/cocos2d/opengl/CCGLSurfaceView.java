// Stand-in for the cocos2d-android GL view: a plain view that the director is attached to; it draws nothing.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.View;

public class CCGLSurfaceView extends View {
    public CCGLSurfaceView(Context context) {
        super(context);
    }
}
