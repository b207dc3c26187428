/*
 * Stand-in for com.baidu.mapapi.SDKInitializer of the Baidu map SDK (not served here; map renderer):
 * keeps the application context the map classes need.
 */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private static Context context;

    private SDKInitializer() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) has not been called");
        }
        return context;
    }
}
