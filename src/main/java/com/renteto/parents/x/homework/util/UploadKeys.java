package com.renteto.parents.x.homework.util;

/**
 * The key an uploaded image is listed under.
 */
public class UploadKeys {

    public static String toKey(String value) {
        return "HomeWork" + value;
    }
}
