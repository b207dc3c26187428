/*
 * Reports whether the active network is available. It returns false for a null context, a missing
 * connectivity service or no active network.
 */
package com.renteto.parents.jerryschool.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                // The answer comes from isAvailable, not isConnected, so a network that is
                // available but not yet connected counts as true.
                if (networkInfo != null)
                    return networkInfo.isAvailable();
            }
        }
        return false;
    }
}
