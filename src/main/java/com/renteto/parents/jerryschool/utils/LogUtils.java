/*
 * Writes to the Android log behind one enabled flag. logError writes at error level, and Logger
 * writes at debug or info level after String.format substitution. Logger and LogConfig expose one
 * single Logger instance under several names, and LogConfig also keeps the app version that
 * AppInitializer.initCoreSdks sets.
 */
package com.renteto.parents.jerryschool.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Checked on every call; while it is false, nothing is written.
     */
    private static boolean logEnabled = true;

    public static void logError(String tag, String message) {
        if (logEnabled) {
            Log.e(tag, message);
        }
    }

    /**
     * Writes formatted lines to the debug log; the format takes String.format patterns.
     */
    public static class Logger {
        /**
         * All five constants refer to this one instance.
         */
        public static final Logger DEFAULT = new Logger();
        public static final Logger INSTANCE = DEFAULT;
        public static final Logger instance = DEFAULT;
        public static final Logger DEBUG = DEFAULT;
        public static final Logger logger = DEFAULT;

        public void log(String tag, String format, Object... args) {
            if (logEnabled) {
                Log.d(tag, format(format, args));
            }
        }

        public void debug(String tag, String format, Object... args) {
            if (logEnabled) {
                Log.d(tag, format(format, args));
            }
        }

        public void info(String tag, String format, Object... args) {
            if (logEnabled) {
                Log.i(tag, format(format, args));
            }
        }

        private static String format(String format, Object... args) {
            // With no arguments the format string is logged as is, so "50%" logs as "50%". With
            // arguments, a stray % makes String.format throw. A null format with no arguments logs
            // "null".
            return args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args);
        }
    }

    /**
     * The logger the app writes through, and the app version its lines belong to.
     */
    public static class LogConfig {
        public static final LogUtils.Logger Logger = LogUtils.Logger.DEFAULT;
        public static final LogUtils.Logger logger = LogUtils.Logger.DEFAULT;
        public static String version;

        public static void setVersion(String appVersion) {
            version = appVersion;
        }
    }
}
