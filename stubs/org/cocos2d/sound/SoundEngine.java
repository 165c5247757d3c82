// Stand-in for the cocos2d-android sound engine: it plays nothing and keeps whether its sound is paused.
package org.cocos2d.sound;

public class SoundEngine {
    private static SoundEngine sharedEngine;
    private boolean isPaused;

    public static SoundEngine sharedEngine() {
        if (sharedEngine == null)
            sharedEngine = new SoundEngine();
        return sharedEngine;
    }

    public void pauseSound() {
        isPaused = true;
    }

    public void resumeSound() {
        isPaused = false;
    }

    /** Nothing plays after a stop until the sound is resumed. */
    public void stopSound() {
        isPaused = true;
    }

    public boolean isPaused() {
        return isPaused;
    }
}
