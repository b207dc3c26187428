package com.renteto.parents.app.homework.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the fields of a homework form in order: values, files (name to file) and arrays.
 */
public class ParamsBuilder<T> {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public ParamsBuilder<T> add(String name, Object value) {
        params.put(name, value);
        return this;
    }

    public ParamsBuilder<T> addFiles(Map<String, File> files) {
        params.putAll(files);
        return this;
    }

    public ParamsBuilder<T> addArray(String name, String[] values) {
        params.put(name, values);
        return this;
    }

    public Map<String, Object> build() {
        return params;
    }
}
