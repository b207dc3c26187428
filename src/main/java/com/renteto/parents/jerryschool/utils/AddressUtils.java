package com.renteto.parents.jerryschool.utils;

public class AddressUtils {
    /**
     * The address as shown to the user: a missing address shows as an empty line.
     */
    public static String format(String address) {
        return address == null ? "" : address.trim();
    }
}
