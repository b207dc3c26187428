package com.renteto.parents.x.homework.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes the typed answer for the upload form (UTF-8 URL encoding).
 */
public class ContentEncoder {

    public static String encode(String content) {
        if (content == null) return "";
        try {
            return URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return content;
        }
    }
}
