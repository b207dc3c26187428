/*
 * Stand-in for com.baidu.location.BDLocationListener of the Baidu location SDK (not served here; device
 * location service): receives location fixes from a LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
