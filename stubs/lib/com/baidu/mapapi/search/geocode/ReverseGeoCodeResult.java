/*
 * Stand-in for com.baidu.mapapi.search.geocode.ReverseGeoCodeResult of the Baidu map search SDK (not
 * served here; map search service): the answer to a reverse geocoding, which the app never asks for.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private ReverseGeoCodeResult() {
    }
}
