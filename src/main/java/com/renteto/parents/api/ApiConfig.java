package com.renteto.parents.api;

import java.io.InputStream;
import java.util.Properties;

/**
 * Server settings. The server address is not written in the code: it is read from the system
 * property "parents.server.url" when set, else from the asset api.properties (key server.url).
 * The REST calls go to app/... under it, the RPC calls to rpc/..., the web pages to m/.
 */
public class ApiConfig {

    public enum Environment {
        OnLine, Test
    }

    public static final String SERVER_URL_PROPERTY = "parents.server.url";

    /**
     * Code of a reply saying the session was taken by a login on another device.
     */
    public static final String CODE_SESSION_TAKEN = "API_COMM_010";

    public static Environment environment = Environment.OnLine;

    public static String mobileUrl = serverUrl() + "m/";

    public static String mobileWebUrl = serverUrl() + "m/";

    private static String assetUrl;

    public static String serverUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url == null) {
            url = assetUrl();
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static synchronized String assetUrl() {
        if (assetUrl == null && ApiInitializer.appContext != null) {
            Properties properties = new Properties();
            try {
                InputStream in = ApiInitializer.appContext.getAssets().open("api.properties");
                properties.load(in);
                in.close();
                assetUrl = properties.getProperty("server.url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return assetUrl == null ? "" : assetUrl;
    }
}
