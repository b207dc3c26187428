/*
 * Reads two facts about the running device through static helpers: the first non-loopback IPv4
 * address found on any network interface, and the app's version name from the package manager.
 * Both catch every exception and fall back to a fixed value, and the version lookup needs
 * ApiInitializer.appContext to be set beforehand.
 */
package com.renteto.parents.api.network;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renteto.parents.api.ApiInitializer;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class DeviceInfo {
    /**
     * 获取当前设备的IP地址
     */
    public static String getLocalIpAddress() {
        try {
            String ipv4;
            // Interfaces and their addresses are walked in the order the platform enumerates them,
            // and the first address passing isValidIpv4 is returned at once, so later interfaces
            // are never looked at.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (isValidIpv4(inetAddress)) {
                        ipv4 = inetAddress.getHostAddress().toString();
                        return ipv4;
                    }
                }
            }

        } catch (Exception ex) {
        }
        // Reached when no interface has a usable IPv4 address or when the enumeration throws.
        return "127.0.0.1";
    }

    static boolean isValidIpv4(InetAddress inetAddress) {
        return inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress();
    }

    /**
     * 获取应用版本号
     */
    public static String getAppVersionName() {
        // Stays empty when the context is missing or the package lookup throws.
        String versionName = "";

        try {
            // ---get the package info---
            PackageManager pm = ApiInitializer.appContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ApiInitializer.appContext.getPackageName(), 0);
            versionName = pi.versionName;

        } catch (Exception e) {

        }
        return versionName;
    }
}
