/*
 * Stand-in for cn.aft.tools.TipToast of the AFT library (congtaowang/AFT, not published in any
 * registry): short toasts. The app never calls an init method, so the application context is taken
 * from the running process.
 */
package cn.aft.tools;

import android.content.Context;
import android.widget.Toast;

public final class TipToast {

    private TipToast() {
    }

    public static void shortTip(String message) {
        Context context = currentApplication();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
