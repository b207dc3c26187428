/*
 * Stand-in for com.baidu.mapapi.map.OverlayOptions of the Baidu map SDK (not served here; map
 * renderer): the description from which BaiduMap.addOverlay makes an Overlay.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
