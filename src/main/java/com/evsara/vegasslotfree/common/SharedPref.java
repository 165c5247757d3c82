/*
 * Static access to the app's default preferences for int values; initialize must run first,
 * because the getter and putValue dereference the field it sets.
 */
package com.evsara.vegasslotfree.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

public class SharedPref {
    private static SharedPreferences preferences;

    // The app's default preferences, where "isAdRemoved" is kept too.
    public static void initialize() {
        preferences = PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
    }

    public static int getIntValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putValue(String key, int value) {
        // commit() writes synchronously, so the value is stored by the time this returns.
        preferences.edit().putInt(key, value).commit();
    }
}
