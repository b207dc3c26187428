/*
 * Wraps the Baidu location client in a singleton that produces one location fix per call to
 * startLocation. startLocation replaces the client, registers a listener, applies the options and
 * starts the client. The listener stops the client on its first callback and hands the city and
 * coordinates to the caller's LocationListener. The client field is shared state: it is replaced
 * on each start in the main process and is what stopLocation stops.
 */
package com.renteto.parents.jerryschool.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.widget.entity.LocationEntity;
import com.renteto.parents.jerryschool.widget.listener.LocationListener;

public class LocationHelper {

    private static LocationHelper instance = new LocationHelper();
    private LocationClient client;
    /**
     * 可选，设置定位模式，默认高精度
     * LocationMode.Hight_Accuracy：高精度；
     * LocationMode. Battery_Saving：低功耗；
     * LocationMode. Device_Sensors：仅使用设备；
     */
    private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private String coordinateType = "bd09ll";

    public static LocationHelper getInstance() {
        return instance;
    }

    public void startLocation(final LocationListener listener) {
        // 仅在主进程中创建定位客户端
        if (AppConstants.packageName.equals(ProcessUtils.getProcessName(ParentApplication.getContext()))) {
            // The previous client is stopped before the field is replaced, so two starts do not
            // leave an old client running.
            stopLocation();
            client = new LocationClient(ParentApplication.getContext());
        }
        if (client != null) {
            //注册监听函数
            client.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Stopping on the first callback limits each start to a single fix, even
                    // though the scan span below asks for one per second.
                    stopLocation();
                    if (bdLocation != null) {
                        LocationEntity entity = new LocationEntity();
                        entity.setCity(bdLocation.getCity());
                        entity.setLatitude(bdLocation.getLatitude());
                        entity.setLongitude(bdLocation.getLongitude());
                        listener.onLocated(entity);
                    } else {
                        // A null result is reported through onLocateStart, and no fix follows.
                        listener.onLocateStart();
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(locationMode);//设置定位模式

            /**
             * 可选，设置返回经纬度坐标类型
             bd09ll：百度经纬度坐标；
             */
            option.setCoorType(coordinateType);

            /**
             * 可选，设置发起定位请求的间隔，int类型，单位ms
             */
            option.setScanSpan(1000);
            /**
             * 可选，设置是否使用gps
             */
            option.setOpenGps(true);
            /**
             * 可选，设置是否需要地址信息
             * 返回的定位结果包含地址信息
             */
            option.setIsNeedAddress(true);
            /**
             * 可选，设置是否在stop的时候杀死定位服务进程
             */
            option.setIgnoreKillProcess(true);
            /**
             * 可选，设置定位同时是否需要返回位置描述
             */
            option.setIsNeedLocationDescribe(true);
            /**
             * 可选，设置是否当gps有效时按照1S/1次频率输出GPS结果
             */
            option.setLocationNotify(true);
            /**
             * 可选，设置是否需要返回周边POI列表
             */
            option.setIsNeedLocationPoiList(true);
            /**
             * 可选，禁用模拟位置
             */
            option.setEnableSimulateGps(false);
            client.setLocOption(option);
            // start comes after setLocOption so that this run uses these options.
            client.start();
        }
    }

    public void stopLocation() {
        // Does nothing before the first client has been created.
        if (client != null) {
            client.stop();
        }
    }
}
