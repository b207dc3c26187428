package com.renteto.parents.jerryschool.ui.homepage.callback;

import com.renteto.parents.jerryschool.ui.homepage.entity.NearbyResult;

/**
 * Receives the place a keyword search found.
 */
public interface NearbyCallback {
    void onResult(NearbyResult result);
}
