/*
 * Stand-in for com.tencent.bugly.beta.Beta of Bugly (Tencent crash report and upgrade service; the
 * served AAR loads native code and talks to Tencent's servers): the upgrade check finds no newer
 * version; a manual, non-silent check says so in a toast, as Bugly does.
 */
package com.tencent.bugly.beta;

import android.content.Context;
import android.widget.Toast;

public class Beta {

    private static Context context;

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual && !isSilence && context() != null) {
            Toast.makeText(context(), "你已经是最新版了", Toast.LENGTH_SHORT).show();
        }
    }

    private static Context context() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return context;
    }
}
