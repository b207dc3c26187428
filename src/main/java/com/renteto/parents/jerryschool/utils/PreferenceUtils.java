/*
 * Reads and writes strings in the private "project" preferences file. The file is opened on first
 * use and cached in a static field, so the context passed to later calls is ignored.
 */
package com.renteto.parents.jerryschool.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
	private static SharedPreferences prefs;

	public static String getPreferenceString(Context context, String key, String defaultValue) {
		if (prefs == null) prefs = context.getSharedPreferences("project", Context.MODE_PRIVATE);
		return prefs.getString(key, defaultValue);
	}

	public static void putPreferenceString(Context context, String key, String value) {
		if (prefs == null) prefs = context.getSharedPreferences("project", Context.MODE_PRIVATE);
		// apply writes to disk asynchronously, but the cached object returns the new value to
		// readers in this process at once.
		prefs.edit().putString(key, value).apply();
	}
}
