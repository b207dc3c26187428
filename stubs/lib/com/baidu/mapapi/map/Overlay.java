/*
 * Stand-in for com.baidu.mapapi.map.Overlay of the Baidu map SDK (not served here; map renderer): a
 * thing added to a BaiduMap.
 */
package com.baidu.mapapi.map;

public class Overlay {

    Overlay() {
    }
}
