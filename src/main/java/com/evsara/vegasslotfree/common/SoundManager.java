/*
 * Lazily creates a single SoundManager that wraps the cocos2d SoundEngine; initialize must be
 * called before pauseMusic or stopMusic, since both use the engine field it sets.
 */
package com.evsara.vegasslotfree.common;

import org.cocos2d.sound.SoundEngine;

public class SoundManager {
    private static SoundManager sharedSoundManager;
    private SoundEngine soundEngine;

    public static SoundManager sharedSoundManager() {
        if (sharedSoundManager == null)
            sharedSoundManager = new SoundManager();
        return sharedSoundManager;
    }

    public void initialize() {
        soundEngine = SoundEngine.sharedEngine();
    }

    public void pauseMusic() {
        soundEngine.pauseSound();
    }

    public void stopMusic() {
        soundEngine.stopSound();
    }
}
