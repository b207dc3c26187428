/*
 * Stand-in for cn.aft.tools.Screen of the AFT library (congtaowang/AFT, not published in any registry):
 * screen width and dimming of an activity's window behind a popup.
 */
package cn.aft.tools;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public final class Screen {

    private Screen() {
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void becomeDark(Activity activity, float alpha) {
        setAlpha(activity, alpha);
    }

    public static void becomeNormal(Activity activity) {
        setAlpha(activity, 1f);
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        activity.getWindow().setAttributes(attributes);
    }
}
