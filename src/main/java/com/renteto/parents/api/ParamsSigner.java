/*
 * Computes an MD5 signature over a form's text fields and returns a copy of the form with it under
 * sign; the input map is left unchanged.
 */
package com.renteto.parents.api;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Signs a form: "sign" = md5 of the text fields sorted by name as name=value joined with "&amp;",
 * followed by the secret. Files are not signed.
 */
public class ParamsSigner {

    public static Map<String, Object> sign(Map<String, ?> params, String secret) {
        List<String> names = new ArrayList<>(params.keySet());
        // Sorting makes the text independent of map order: {b=2, a=1} and {a=1, b=2} both give
        // a=1&b=2, then the secret with no separator.
        Collections.sort(names);
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            Object value = params.get(name);
            if (value == null || value instanceof File) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            // A String[] goes through Arrays.toString, so {"7","9"} signs as [7, 9].
            text.append(name).append('=').append(value instanceof String[] ? Arrays.toString((String[]) value) : value);
        }
        text.append(secret);
        Map<String, Object> signed = new LinkedHashMap<String, Object>(params);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            // %032x keeps leading zeros, so the hex is always 32 characters.
            signed.put("sign", String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return signed;
    }
}
