package com.renteto.parents.common.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import com.renteto.parents.api.ApiInitializer;

/**
 * Settings of the web pages the app shows (the mall).
 */
public class HttpConfig {

    /**
     * The page address with the app's merchant id as query parameter.
     */
    public static String buildUrl(Context context, String url) {
        return Uri.parse(url).buildUpon().appendQueryParameter("merchant_id", ApiInitializer.getAppId()).build().toString();
    }

    public static void setCookieEnabled(Context context, boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }
}
