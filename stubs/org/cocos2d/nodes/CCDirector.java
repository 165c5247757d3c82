// Stand-in for the cocos2d-android director (the engine is not served by any registry): it keeps its state
// and the running scene, and draws nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static CCDirector sharedDirector;

    private CCGLSurfaceView openGLView;
    private int deviceOrientation;
    private CGSize screenSize;
    private double animationInterval;
    private boolean displayFPS;
    private CCScene runningScene;
    private boolean isPaused;

    public static CCDirector sharedDirector() {
        if (sharedDirector == null)
            sharedDirector = new CCDirector();
        return sharedDirector;
    }

    public void attachInView(CCGLSurfaceView view) {
        openGLView = view;
    }

    public Activity getActivity() {
        return (Activity) openGLView.getContext();
    }

    public void setDeviceOrientation(int orientation) {
        deviceOrientation = orientation;
    }

    public int getDeviceOrientation() {
        return deviceOrientation;
    }

    /** The size set with setScreenSize, else the size of the screen the view is on. */
    public CGSize winSize() {
        if (screenSize != null)
            return screenSize;
        DisplayMetrics metrics = openGLView.getResources().getDisplayMetrics();
        return CGSize.make(metrics.widthPixels, metrics.heightPixels);
    }

    public void setScreenSize(float width, float height) {
        screenSize = CGSize.make(width, height);
    }

    public void setAnimationInterval(double interval) {
        animationInterval = interval;
    }

    public double getAnimationInterval() {
        return animationInterval;
    }

    public void setDisplayFPS(boolean display) {
        displayFPS = display;
    }

    public boolean getDisplayFPS() {
        return displayFPS;
    }

    public void runWithScene(CCScene scene) {
        runningScene = scene;
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public void onPause() {
        isPaused = true;
    }

    public void onResume() {
        isPaused = false;
    }

    public boolean getIsPaused() {
        return isPaused;
    }
}
