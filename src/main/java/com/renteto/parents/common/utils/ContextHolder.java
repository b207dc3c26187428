package com.renteto.parents.common.utils;

import android.content.Context;

/**
 * The application context of the common module, set by CommonModule.init.
 */
public class ContextHolder {
    public static Context context;
}
