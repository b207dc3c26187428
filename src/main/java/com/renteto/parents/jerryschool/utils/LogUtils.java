package com.renteto.parents.jerryschool.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Nothing here changes this flag, so every call reaches Log.e.
     */
    private static boolean logEnabled = true;

    public static void logError(String tag, String message) {
        if (logEnabled) {
            Log.e(tag, message);
        }
    }
}
