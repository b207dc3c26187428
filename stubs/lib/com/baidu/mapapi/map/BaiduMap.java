/*
 * Stand-in for com.baidu.mapapi.map.BaiduMap of the Baidu map SDK (not served here; map renderer): the
 * state of a map without drawing it: its centre and zoom level, the overlays added, the info window
 * shown, and the click listeners. A tap on the MapView (projected around the centre with Web Mercator
 * scale) goes to the marker under it, else to the map click listener.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private static final double EARTH_METERS_PER_DEGREE = 111320d;
    private static final float MARKER_HIT_DP = 24f;

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private boolean myLocationEnabled;
    private InfoWindow infoWindow;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow window) {
        this.infoWindow = window;
    }

    public void hideInfoWindow() {
        this.infoWindow = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /**
     * A tap at (x, y) dp from the centre of the view.
     */
    void onTap(float dx, float dy) {
        LatLng center = mapStatus.target != null ? mapStatus.target : new LatLng(0, 0);
        double metersPerDp = 156543.03392 * Math.cos(Math.toRadians(center.latitude)) / Math.pow(2, mapStatus.zoom);
        double metersPerDegreeLng = EARTH_METERS_PER_DEGREE * Math.cos(Math.toRadians(center.latitude));
        if (onMarkerClickListener != null) {
            Marker hit = null;
            for (Overlay overlay : overlays) {
                if (!(overlay instanceof Marker)) {
                    continue;
                }
                Marker marker = (Marker) overlay;
                double mx = (marker.getPosition().longitude - center.longitude) * metersPerDegreeLng / metersPerDp;
                double my = -(marker.getPosition().latitude - center.latitude) * EARTH_METERS_PER_DEGREE / metersPerDp;
                if (Math.hypot(mx - dx, my - dy) <= MARKER_HIT_DP && (hit == null || marker.getZIndex() >= hit.getZIndex())) {
                    hit = marker;
                }
            }
            if (hit != null && onMarkerClickListener.onMarkerClick(hit)) {
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(new LatLng(center.latitude - dy * metersPerDp / EARTH_METERS_PER_DEGREE,
                    center.longitude + dx * metersPerDp / metersPerDegreeLng));
        }
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }
}
