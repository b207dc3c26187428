/*
 * Stand-in for com.baidu.mapapi.search.geocode.GeoCoder of the Baidu map search SDK (not served here;
 * map search service): geocodes "city address" with the platform's android.location.Geocoder on a
 * background thread and answers on the main thread: the first match, RESULT_NOT_FOUND when there is
 * none, NETWORK_ERROR when the geocoder fails.
 */
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null || option.address == null) {
            return false;
        }
        final String query = (option.city == null ? "" : option.city) + option.address;
        final Geocoder geocoder = new Geocoder(SDKInitializer.getContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                GeoCodeResult result;
                try {
                    List<Address> found = geocoder.getFromLocationName(query, 1);
                    if (found == null || found.isEmpty()) {
                        result = new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
                    } else {
                        result = new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR,
                                new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude()));
                    }
                } catch (IOException e) {
                    result = new GeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null);
                }
                final GeoCodeResult answer = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null && !destroyed) {
                            listener.onGetGeoCodeResult(answer);
                        }
                    }
                });
            }
        }).start();
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
