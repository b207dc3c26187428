package com.renteto.parents.api;

import android.app.Application;

import com.renteto.parents.jerryschool.api.RequestReceiver;
import com.renteto.parents.jerryschool.utils.EventBus;

public class ApiManager {

    private static RequestReceiver requestReceiver;

    /**
     * Keeps the context and keys for the clients (the merchant id is the app key's own merchant:
     * one app serves one school) and starts answering the screens' request events.
     */
    public static void init(Application app, String appKey, String appSecret, ApiConfig.Environment environment, boolean debug) {
        ApiInitializer.appContext = app.getApplicationContext();
        ApiInitializer.appKey = appKey;
        ApiInitializer.appSecret = appSecret;
        ApiInitializer.appId = appKey;
        ApiInitializer.debug = debug;
        ApiConfig.environment = environment;
        ApiConfig.mobileUrl = ApiConfig.mobileWebUrl = ApiConfig.serverUrl() + "m/";
        if (requestReceiver == null) {
            requestReceiver = new RequestReceiver();
            EventBus.getInstance().register(requestReceiver);
        }
    }
}
