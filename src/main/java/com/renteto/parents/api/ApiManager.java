package com.renteto.parents.api;

import android.app.Application;

public class ApiManager {

    /**
     * Keeps the context and keys for the clients. The merchant id is the app key's own merchant:
     * one app serves one school.
     */
    public static void init(Application app, String appKey, String appSecret, ApiConfig.Environment2 environment, boolean debug) {
        ApiInitializer.appContext = app.getApplicationContext();
        ApiInitializer.appKey = appKey;
        ApiInitializer.appSecret = appSecret;
        ApiInitializer.appId = appKey;
        ApiInitializer.debug = debug;
        ApiConfig.environment = environment;
    }
}
