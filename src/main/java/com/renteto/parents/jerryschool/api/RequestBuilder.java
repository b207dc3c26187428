package com.renteto.parents.jerryschool.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Body of an RPC call: {"service":..., "class":..., "method":..., "params":{...}}, sent as JSON.
 */
public class RequestBuilder {
    public static LinkedHashMap<Object, Object> buildParams(String service, String className, String method, Map params) {
        LinkedHashMap<Object, Object> request = new LinkedHashMap<>();
        request.put("service", service);
        request.put("class", className);
        request.put("method", method);
        request.put("params", params);
        return request;
    }
}
