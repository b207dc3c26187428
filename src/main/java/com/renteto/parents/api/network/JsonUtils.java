/*
 * Wraps Gson to turn maps or objects into JSON text and JSON text into a string-keyed HashMap,
 * returning null instead of throwing where the conversion sits in a try block.
 */
package com.renteto.parents.api.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class JsonUtils {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * Builds a fresh Gson on each call and returns null if serialization throws; in
     * toJson(Object), by contrast, exceptions reach the caller.
     */
    public static String toJson(Map<?, ?> map) {
        String json = null;
        try {
            json = new Gson().toJson(map);
        } catch (Exception e) {
        }
        return json;
    }

    public static String toJson(Object object) {
        return gson != null ? gson.toJson(object) : null;
    }

    /**
     * Returns null for input that cannot be parsed; with Object values, Gson by default turns JSON
     * numbers into Double, so 3 comes back as 3.0.
     */
    public static HashMap<String, Object> fromJson(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        HashMap<String, Object> user = null;
        try {
            user = gson.fromJson(json, type);
        } catch (Exception e) {
        }
        return user;
    }
}
