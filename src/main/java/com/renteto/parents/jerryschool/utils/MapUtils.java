/*
 * Wraps the Baidu map and location SDKs. startLocation builds a LocationClient only in the process
 * whose name equals AppConstants.packageName and starts it once, tracked by the shared
 * locationStarted flag. stopLocation stops the client and clears the flag, so a later start can
 * register a listener again.
 */
package com.renteto.parents.jerryschool.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.x.ParentApplication;

public class MapUtils {
    private static final LocationClientOption.LocationMode locationMode =
            LocationClientOption.LocationMode.Hight_Accuracy;

    private static boolean locationStarted = false;
    private static LocationClient locationClient = null;


    public static void initMapSdk(Context context) {
        SDKInitializer.initialize(context);
    }


    public static void startLocation(BDLocationListener bdLocationListener) {
        // 只在主进程中创建定位客户端
        if (!locationStarted && AppConstants.packageName.equals(ProcessUtils.getProcessName(ParentApplication.getContext())))
            locationClient = new LocationClient(ParentApplication.getContext());
        // Only the listener passed to the call that starts the client is registered. While it
        // runs, later calls return without registering theirs.
        if (locationClient != null && bdLocationListener != null && !locationStarted) {
            locationClient.registerLocationListener(bdLocationListener);
            // 构造定位参数
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(locationMode);
            // bd09ll is Baidu's own latitude and longitude frame, so reported positions are in
            // that frame.
            option.setCoorType("bd09ll");
            // The scan span is in milliseconds: 60 * 1000 asks for a fix every 60 seconds.
            option.setScanSpan(60 * 1000);
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            option.setLocationNotify(true);
            option.setIgnoreKillProcess(true);
            option.setEnableSimulateGps(false);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            locationClient.setLocOption(option);
            locationClient.start();
            locationStarted = true;
            LogUtils.LogConfig.Logger.log("BaiDuMapSdk", "BaiDu SDK locatin");
        }
    }

    public static void stopLocation(BDLocationListener bdLocationListener) {
        // If the client was never started or is already stopped, nothing happens: the listener is
        // not unregistered and locationStarted is left as it is.
        if (locationClient != null && locationClient.isStarted()) {
            if (bdLocationListener != null)
                locationClient.unRegisterLocationListener(bdLocationListener);
            locationClient.stop();
            locationStarted = false;
        }
    }

    public static void hideMapControls(MapView mMapView) {
        try {
            // Hides the child at index 1 only when it is an ImageView or ZoomControls. Any
            // exception silently skips the remaining steps.
            View child = mMapView.getChildAt(1);
            if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
                child.setVisibility(android.view.View.INVISIBLE);
            }
            mMapView.showScaleControl(false);
            mMapView.showZoomControls(false);
        } catch (Exception e) {
        }
    }

}
