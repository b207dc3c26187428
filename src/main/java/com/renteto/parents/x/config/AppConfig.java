package com.renteto.parents.x.config;

/**
 * Build-time choices of this app: which school's edition it is (environment), which page
 * templates it uses (templet) and its fixed contact values.
 */
public class AppConfig {
    public static final String version = "1.0.0";

    public enum Environment {
        JiaYi, Jerry, TengFei
    }

    public enum Templet {
        templet001, templet002, templet003
    }

    public static Environment environment = Environment.Jerry;

    public static Templet templet = Templet.templet001;

    /**
     * Whether the one-to-one lessons (search tab, home entry) are offered: the Jerry edition has
     * them.
     */
    public static boolean isLoggingEnabled() {
        return environment == Environment.Jerry;
    }

    public static String getServicePhone() {
        return "400-000-0000";
    }

    public static String getWxAppId() {
        return "YOUR_WECHAT_APP_ID";
    }
}
