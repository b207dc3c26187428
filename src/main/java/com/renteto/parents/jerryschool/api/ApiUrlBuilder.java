package com.renteto.parents.jerryschool.api;

import com.renteto.parents.api.ApiConfig;

/**
 * One RPC address per service and class: &lt;server&gt;rpc/&lt;service&gt;/&lt;Class&gt;.
 */
public class ApiUrlBuilder {
    public static String buildUrl(String service, String className) {
        return ApiConfig.serverUrl() + "rpc/" + service + "/" + className;
    }
}
