/*
 * Stand-in for com.tencent.bugly.Bugly of Bugly (Tencent crash report and upgrade service; the served
 * AAR loads native code and talks to Tencent's servers): init keeps the app id, channel and context; no
 * crash reports are sent anywhere.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    static Context applicationContext;
    static String appId;
    static String appChannel;

    public static void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        Bugly.applicationContext = context.getApplicationContext();
        Bugly.appId = appId;
        Bugly.appChannel = strategy == null ? null : strategy.getAppChannel();
    }
}
