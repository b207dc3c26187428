/*
 * Stand-in for com.baidu.mapapi.map.MapPoi of the Baidu map SDK (not served here; map renderer): a
 * point of interest on the map. The stand-in map draws no points of interest, so none is ever clicked.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
