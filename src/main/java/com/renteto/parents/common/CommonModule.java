package com.renteto.parents.common;

import android.content.Context;

import com.renteto.parents.common.utils.ContextHolder;

/**
 * Set-up of the common module: it keeps the application context and whether it runs in debug
 * mode.
 */
public class CommonModule {
    public static boolean debug;

    public static void init(Context context, boolean debugMode) {
        ContextHolder.context = context.getApplicationContext();
        debug = debugMode;
    }
}
