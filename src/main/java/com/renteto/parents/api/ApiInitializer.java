package com.renteto.parents.api;

import android.content.Context;

/**
 * What ApiManager.init was given: the application context and the keys the requests carry.
 */
public class ApiInitializer {

    public static Context appContext;

    static String appKey;

    static String appSecret;

    static String appId;

    static boolean debug;

    /**
     * The merchant id sent as merchant_id.
     */
    public static String getAppId() {
        return appId;
    }

    /**
     * The project id sent as project_id.
     */
    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }
}
