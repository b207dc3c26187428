/*
 * Small static helpers. Screen size and dp conversion read the context's display metrics. The
 * status bar height and phone number check are handed to other utilities. The app's version name
 * comes from the package manager, text can be URL-encoded, and an activity window's alpha can be
 * changed. setBackgroundAlpha is the single path for window alpha. A caller lowers the alpha when
 * a popup shows, and any of the reset names sets it back to 1.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.renteto.parents.jerryschool.utils.StatusBarUtils;
import com.renteto.parents.jerryschool.utils.StringValidator;
import com.renteto.parents.x.ParentApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Screen sizes, the dimming of a screen behind a popup, and small display helpers.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        // Pixel width from the metrics of this context's resources. It swaps with the height when
        // the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to nearest instead of down. For example, 10 dp at
        // density 1.5 is 15.0 px and gives 15, while 3 dp at density 1.5 is 4.5 px and gives 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarUtils.getStatusBarHeight(activity);
    }

    public static boolean isPhoneNumber(String phone) {
        return StringValidator.isValidPhone(phone);
    }

    public static String getVersionName() {
        Context context = ParentApplication.getContext();
        try {
            // Reads the installed package's own info through the application context. On
            // NameNotFoundException it falls back to an empty name instead of throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String encode(String text, String charset) {
        try {
            // Encodes for a URL query in the given charset, turning spaces into '+'. An unknown
            // charset name returns the text unencoded.
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Dims the screen behind a popup: alpha 1 is no dimming.
     */
    public static void setBackgroundAlpha(Context context, float alpha) {
        // The context must be an Activity, or the cast throws. The attributes are read, changed
        // and written back because the window only applies a change through setAttributes. For
        // example, 0.5 draws the whole window at half opacity.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static void setWindowAlpha(Context context, float alpha) {
        setBackgroundAlpha(context, alpha);
    }

    public static void becomeDark(Context context, float alpha) {
        setBackgroundAlpha(context, alpha);
    }

    /**
     * Each of the five reset methods passes alpha 1, so any of them undoes an earlier
     * setBackgroundAlpha, setWindowAlpha or becomeDark.
     */
    public static void resetBackgroundAlpha(Context context) {
        setBackgroundAlpha(context, 1f);
    }

    public static void restoreBackgroundAlpha(Context context) {
        setBackgroundAlpha(context, 1f);
    }

    public static void resetWindowAlpha(Context context) {
        setBackgroundAlpha(context, 1f);
    }

    public static void becomeNormal(Context context) {
        setBackgroundAlpha(context, 1f);
    }

    public static void onPopupDismissed(Context context) {
        setBackgroundAlpha(context, 1f);
    }
}
