/*
 * Stores and reads the last location, the last chosen city and cache timestamps through
 * PreferenceStore. saveLocation and saveLastCity also mirror their values, under other keys, into
 * the separate file behind PreferenceUtils, so readers of either store see them. The expiry checks
 * compare a stored millisecond timestamp with the current time and treat a stored 0 as expired.
 */
package com.renteto.parents.jerryschool.utils;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.common.utils.PreferenceStore;
import com.renteto.parents.x.ParentApplication;

import java.util.Date;

public class CacheUtils {


    public static void markFirstBootDone() {
        PreferenceStore.getInstance().putBoolean("FIRST_BOOT_FLAG", false);
    }

    public static String getLocationLng() {
        // Coordinates are kept as text from String.valueOf(double), so callers must parse them.
        // "0" comes back until saveLocation has run.
        return PreferenceStore.getInstance().getString("LOCATION_LNG", "0");
    }

    public static String getLocationLat() {
        return PreferenceStore.getInstance().getString("LOCATION_LAT", "0");
    }

    public static String getLongitude() {
        return getLocationLng();
    }

    public static String getLatitude() {
        return getLocationLat();
    }

    /**
     * Writes four keys: the LOCATION_ pair read back by getLocationLng and getLocationLat, and LNG
     * and LAT in PreferenceUtils' file.
     */
    public static void saveLocation(double longitude, double latitude) {
        PreferenceStore.getInstance().putString("LOCATION_LNG", String.valueOf(longitude));
        PreferenceStore.getInstance().putString("LOCATION_LAT", String.valueOf(latitude));
        PreferenceUtils.putPreferenceString(ParentApplication.getContext(), "LNG", String.valueOf(longitude));
        PreferenceUtils.putPreferenceString(ParentApplication.getContext(), "LAT", String.valueOf(latitude));
    }

    /**
     * 缓存选中的城市的信息
     *
     * @param cityName 城市名称
     * @param cityCode 城市编码
     */
    public static void saveLastCity(String cityName, String cityCode) {
        // Same double write as saveLocation: the id and name go into PreferenceStore and, under
        // the AppConstants keys, into PreferenceUtils' file.
        PreferenceStore.getInstance().putString("LAST_CITY_ID", cityCode);
        PreferenceStore.getInstance().putString("LAST_CITY_NAME", cityName);
        PreferenceUtils.putPreferenceString(ParentApplication.getContext(), AppConstants.currentSearchCityIdKey, cityCode);
        PreferenceUtils.putPreferenceString(ParentApplication.getContext(), AppConstants.cityKey, cityName);
    }


    /**
     * 读取上一次选中的城市名
     * 默认是北京
     *
     * @return 城市名称
     */
    public static String getLastCityName() {
        return PreferenceStore.getInstance().getString("LAST_CITY_NAME", AppConstants.CityCode.BEIJING.getName());
    }

    /**
     * 读取上一次选中的城市的Id
     * 默认是北京
     *
     * @return 城市Id
     */
    public static String getLastCityId() {
        return PreferenceStore.getInstance().getString("LAST_CITY_ID", AppConstants.CityCode.BEIJING.getCode());
    }

    public static String getCityId() {
        return getLastCityId();
    }

    /**
     * These overloads let the caller pick the fallback instead of Beijing.
     */
    public static String getLastCityId(String defaultId) {
        return PreferenceStore.getInstance().getString("LAST_CITY_ID", defaultId);
    }

    public static String getLastCityName(String defaultName) {
        return PreferenceStore.getInstance().getString("LAST_CITY_NAME", defaultName);
    }

    /**
     * The city last picked, or null while none has been picked.
     */
    public static CampusCity getLastCity() {
        // Only the id decides whether a city exists, so the name can still be null when only an id
        // was stored.
        String id = PreferenceStore.getInstance().getString("LAST_CITY_ID", null);
        if (id == null) {
            return null;
        }
        return new CampusCity(id, PreferenceStore.getInstance().getString("LAST_CITY_NAME", null));
    }

    public static void setRootCampusAddress(String address) {
        PreferenceStore.getInstance().putString("ROOT_CAMPUS_ADDRESS", address);
    }

    public static String getRootCampusAddress() {
        // Returns an empty string, not null, while no address has been set.
        return PreferenceStore.getInstance().getString("ROOT_CAMPUS_ADDRESS", "");
    }

    /**
     * 记录城市列表的缓存时间
     */
    public static void saveCitiesCacheTime() {
        // Stores wall-clock milliseconds, and isCitiesCacheExpired measures its hour from this
        // value.
        PreferenceStore.getInstance().putLong("CACHE_ALIVE_TIMEOUT_CITIES", currentTime());
    }

    /**
     * 判断城市列表缓存是否过期（有效期一小时）
     */
    public static boolean isCitiesCacheExpired() {
        long start = PreferenceStore.getInstance().getLong("CACHE_ALIVE_TIMEOUT_CITIES");
        // A start of 0 counts as expired without calling isExpired. Example: saved at 1,000,000
        // ms, the cache expires once the clock passes 4,600,000 ms.
        return start == 0 || isExpired(start, 3600000L);
    }

    /**
     * 判断分类缓存是否过期（有效期七天）
     */
    public static boolean isCategoriesCacheExpired() {
        long start = PreferenceStore.getInstance().getLong("CACHE_ALIVE_TIMEOUT_CATEGORIES");
        // Same rule with 604800000 ms, which is seven days of 86,400,000 ms each.
        return start == 0 || isExpired(start, 604800000L);
    }

    /**
     * 记录分类的缓存时间
     */
    public static void saveCategoriesCacheTime() {
        PreferenceStore.getInstance().putLong("CACHE_ALIVE_TIMEOUT_CATEGORIES", currentTime());
    }

    public static long currentTime() {
        // Wall-clock time, the same as System.currentTimeMillis(), so changing the device clock
        // moves every expiry.
        return new Date().getTime();
    }

    private static boolean isExpired(long start, long validity) {
        LogUtils.LogConfig.Logger.log(
                "SpsActions",
                "start->%s,validity->%s",
                DateUtils.format2(new Date(start), DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss),
                validity
        );
        // The comparison is strict, so at exactly start + validity the cache still counts as
        // fresh.
        return start + validity < currentTime();
    }

}
