/*
 * Reads and writes string, long and boolean values in one private SharedPreferences file,
 * "app_settings", through a singleton created on first use. getInstance must not run before
 * ParentApplication can hand out a context, because the first call opens the file with it.
 */
package com.renteto.parents.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renteto.parents.x.ParentApplication;

/**
 * The app's own key-value settings (last city, location, cache times), in one private
 * preferences file.
 */
public class PreferenceStore {
    private static PreferenceStore instance;

    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling first at the same time still create only one
     * instance.
     */
    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore(ParentApplication.getContext());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * A key that was never written reads as 0.
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * apply() writes to disk in the background, but this object returns the new value at once.
     */
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
