/*
 * Groups runtime permissions that are requested together. LOCATION holds the fine and coarse
 * location permissions, to be passed as one array to a single request.
 */
package com.renteto.parents.common.M.permission;

import android.Manifest;

/**
 * Runtime permissions asked for together.
 */
public class Permission {
    public static class Group {
        public static final String[] LOCATION = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
