/*
 * Geocodes a keyword within a city through the Baidu map SDK and reports the found point as a
 * NearbyResult. Each searchLocation call makes its own GeoCoder, which is destroyed inside its
 * forward-geocode callback. The callback object gets onResult only when the result has no error
 * and a location. The shared INSTANCE keeps no state between calls.
 */
package com.renteto.parents.jerryschool.ui.homepage.service;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.renteto.parents.jerryschool.ui.homepage.callback.NearbyCallback;
import com.renteto.parents.jerryschool.ui.homepage.entity.NearbyResult;

/**
 * Finds where a keyword lies in a city through the map SDK's geocoder; a keyword nothing matches
 * gives no callback.
 */
public class NearbyService {
    private static final NearbyService INSTANCE = new NearbyService();

    public static NearbyService getInstance() {
        return INSTANCE;
    }

    public void searchLocation(String city, final String keyword, final NearbyCallback callback) {
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // Destroyed before the result is checked, so the coder is released on failed
                // searches too.
                geoCoder.destroy();
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getLocation() == null) {
                    return;
                }
                // NearbyResult gets the keyword, then latitude, then longitude.
                callback.onResult(new NearbyResult(keyword, result.getLocation().latitude, result.getLocation().longitude));
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        });
        // Only a forward geocode is requested, so only onGetGeoCodeResult carries the answer.
        geoCoder.geocode(new GeoCodeOption().city(city).address(keyword));
    }
}
