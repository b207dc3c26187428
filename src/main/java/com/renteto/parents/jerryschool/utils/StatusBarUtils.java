/*
 * Controls how the status bar looks: icon colour, translucency, colour and height.
 * setStatusBarDarkMode tries Flyme's window field, then MIUI's extra flag, then the Android 6.0
 * light-status-bar flag, and stops at the first that works. setTransparentStatusBar uses it and
 * records the outcome in darkModeApplied. The vendor paths use reflection and report failure by
 * returning false instead of throwing.
 */
package com.renteto.parents.jerryschool.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renteto.parents.jerryschool.ui.homepage.widget.StatusBarTintManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Written only by setTransparentStatusBar. It is true when one of the dark-mode paths reported
     * success.
     */
    public static boolean darkModeApplied = false;

    /**
     * The colour the screens paint behind the status bar: the app's primary colour.
     */
    public static int statusBarColor = AppConstants.primaryColor;


    /**
     * 设置状态栏黑色字体图标，
     * 适配Flyme、MIUI和6.0以上版本其他Android
     *
     * @return 是否设置成功
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean isFontColorDark) {
        // 先在不同厂商的 ROM 上实现状态栏改变颜色
        boolean result = setMeizuStatusBarDarkIcon(activity.getWindow(), isFontColorDark);
        if (result)
            return result;
        // Reached only when the Flyme fields are missing or fail. A MIUI success returns before
        // the version check.
        if (setMiuiStatusBarDarkIcon(activity.getWindow(), isFontColorDark))
            return true;
        // 6.0+ 使用系统的浅色状态栏标志
        if (Build.VERSION.SDK_INT >= 23) {
            // The dark path goes through setAndroidMStatusBarDarkIcon, which also adds
            // LAYOUT_FULLSCREEN. The light path only clears the light-status-bar bit.
            if (isFontColorDark) {
                setAndroidMStatusBarDarkIcon(activity.getWindow());
            } else {
                View decor = activity.getWindow().getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // On 6.0 and above this reports success without checking that the flags took effect.
            return true;
        }
        // Below API 23 with no vendor support, the icon colour is left unchanged.
        return false;
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window      需要设置的窗口
     * @param dark        是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit is a static field, read with a null target, while meizuFlags
                // belongs to these params. Only that one bit is set or cleared, and the other
                // Meizu bits are kept.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changes to lp take effect only once they are passed back through setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    private static boolean setMiuiStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            // Reflection runs on the window's runtime class. Where setExtraFlags or the MIUI class
            // does not exist, the lookup throws and false is returned.
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Always sets dark icons, whatever was requested. The flags already set on the decor view
     * are kept.
     */
    private static void setAndroidMStatusBarDarkIcon(Window window) {
        // Adding LAYOUT_FULLSCREEN lets content draw under the status bar, so layouts may need top
        // padding for the bar.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    /**
     * 设置状态栏的透明度
     *
     * @param alpha 透明度
     */
    public static void setStatusBarAlpha(Activity activity,int alpha) {
        // FLAG_TRANSLUCENT_STATUS needs KitKat, and below that nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.setTranslucentFlag(activity.getWindow(), true);
            // Each call creates a new tint manager for the activity.
            StatusBarTintManager tintManager = new StatusBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);//状态栏栏颜色可配置
            tintManager.setTintAlpha(alpha);//状态栏透明度
        }
    }

    /**
     * 设置透明模式的flag。
     * Sets a translucent flag.
     *
     * @param on {@code true}。是否开启透明模式，true为开启，false关闭。
     */
    private static void setTranslucentFlag(Window window, boolean on) {
        WindowManager.LayoutParams winParams = window.getAttributes();
        // Only this one bit is toggled, and all other window flags are kept.
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

    // 获取状态栏高度，读取失败时使用窗口可见区域的顶部位置
    /**
     * Colours the status bar with a colour resource.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window's status bar colour to
        // show. colorRes is a resource id, not a colour value.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        try {
            // Reads the hidden internal dimen id by reflection, then resolves it to pixels through
            // the activity's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            // On any reflection failure, the height is taken as the top of the window's visible
            // display frame.
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        }
        return statusBarHeight;
    }


    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // This replaces the whole system UI visibility, dropping flags set before, and then
            // the dark-mode step adds its own flags on top.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Always asks for dark icons, and stores whether that succeeded, not what was asked.
            darkModeApplied = setStatusBarDarkMode(activity, true);
        }
    }
}
