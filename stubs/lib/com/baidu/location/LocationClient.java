/*
 * Stand-in for com.baidu.location.LocationClient of the Baidu location SDK (not served here; device
 * location service). The device's position comes from a setting, the system properties
 * baidu.location.latitude and baidu.location.longitude (decimal degrees, bd09ll), with
 * baidu.location.city and baidu.location.citycode. After start() each registered listener gets a fix on
 * the main thread, again every scan span (when it is 1000 ms or more) until stop(); with no position
 * set, the listeners get null (no fix).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    public static final String PROPERTY_LATITUDE = "baidu.location.latitude";
    public static final String PROPERTY_LONGITUDE = "baidu.location.longitude";
    public static final String PROPERTY_CITY = "baidu.location.city";
    public static final String PROPERTY_CITY_CODE = "baidu.location.citycode";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    private static BDLocation currentLocation() {
        String latitude = System.getProperty(PROPERTY_LATITUDE);
        String longitude = System.getProperty(PROPERTY_LONGITUDE);
        if (latitude == null || longitude == null) {
            return null;
        }
        try {
            return new BDLocation(Double.parseDouble(latitude), Double.parseDouble(longitude),
                    System.getProperty(PROPERTY_CITY), System.getProperty(PROPERTY_CITY_CODE));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
