/*
 * Looks up string resources by name, and formats resource strings with arguments.
 */
package com.renteto.parents.jerryschool.utils;

import android.content.Context;

import com.renteto.parents.jerryschool.R;

public class ResourceUtils {
    public static int getStringResId(Context context, String key) {
        int resId = context.getResources().getIdentifier(key,
                "string", context.getPackageName());
        // getIdentifier returns 0 for an unknown name. That case is mapped to UNKNOWN_ERROR_CODE,
        // so any key still yields a usable string id.
        return resId == 0 ? R.string.UNKNOWN_ERROR_CODE : resId;
    }

    public static String getString(Context context, int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
