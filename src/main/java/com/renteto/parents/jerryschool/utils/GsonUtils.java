package com.renteto.parents.jerryschool.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    /**
     * Returns null on any parse error, so callers must null-check.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike fromJson, this does not catch parse errors.
     */
    public static List<?> fromJsonList(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * A JSON object as a map of its members, each read as valueClass. Like fromJsonList, parse
     * errors are not caught.
     */
    public static <V> Map<String, V> parseMap(String json, Class<V> valueClass) {
        Type type = TypeToken.getParameterized(Map.class, String.class, valueClass).getType();
        return new Gson().fromJson(json, type);
    }
}
