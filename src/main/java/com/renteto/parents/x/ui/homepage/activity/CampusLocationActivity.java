/*
 * Shows a campus position on a map. The start helpers turn text longitude and latitude into a
 * LatLng extra; initView then centres the map on it with a marker, or shows a toast when no
 * position came through. Tapping the marker opens an info window with the campus address, and
 * tapping the window or the map closes it. The activity forwards resume, pause and destroy to the
 * MapView and frees the marker icon at the end.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.homepage.presenter.FilterPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusLocationView;
import com.renteto.parents.jerryschool.utils.MapUtils;

public class CampusLocationActivity extends BaseMvpActivity implements CampusLocationView {
    @Bind(R.id.map)
    MapView map;
    /**
     * Null when the intent had no usable coordinates; initView then sets up nothing else on the
     * map.
     */
    private LatLng position;
    /**
     * Kept so the marker click listener can tell this marker from other overlays, and so the info
     * window can be placed at its position.
     */
    private Marker marker;
    /**
     * Created in initView only when a position exists, hence the null check before recycle.
     */
    private BitmapDescriptor markerIcon;
    /**
     * Address text for the info window, read in initView only when a position exists.
     */
    private String campusAddress;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Arguments arrive as lng then lat, but LatLng takes latitude first, so they are swapped here.
     * A string that cannot be parsed leaves LAT_LNG out, so initView finds no position and shows
     * the empty-coordinates toast.
     */
    public static void start(Activity activity, String campusId, String address, String lng, String lat) {
        Intent intent = new Intent(activity, CampusLocationActivity.class);
        intent.putExtra("CAMPUS_ADDRESS", address);
        try {
            intent.putExtra("LAT_LNG", new LatLng(Double.valueOf(lat), Double.valueOf(lng)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        intent.putExtra("CAMPUS_ID", campusId);
        activity.startActivity(intent);
    }

    /**
     * Puts the same extras as the Activity variant, but starts from the fragment.
     */
    public static void start(Fragment fragment, String campusId, String address, String lng, String lat) {
        Intent intent = new Intent(fragment.getActivity(), CampusLocationActivity.class);
        intent.putExtra("CAMPUS_ADDRESS", address);
        try {
            intent.putExtra("LAT_LNG", new LatLng(Double.valueOf(lat), Double.valueOf(lng)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        intent.putExtra("CAMPUS_ID", campusId);
        fragment.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_location;
    }

    protected FilterPresenter newPresenter() {
        return new FilterPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed first, then the icon it drew with is recycled, and only then does
        // super run.
        map.onDestroy();
        if (markerIcon != null) {
            markerIcon.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        position = getIntent().getParcelableExtra("LAT_LNG");
        if (position != null) {
            campusAddress = getIntent().getStringExtra("CAMPUS_ADDRESS");
            MapUtils.hideMapControls(map);
            markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.locationmap);
            map.getMap().setMyLocationEnabled(true);
            // Zoom 14 is applied at once, then the centre animates to the campus position, so the
            // view ends at that zoom over the marker.
            map.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14f).build()));
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(position);
            map.getMap().animateMapStatus(msu);
            MarkerOptions overlayOptions = new MarkerOptions().position(position).icon(markerIcon).zIndex(5);
            // The cast holds because adding MarkerOptions returns the Marker overlay it created.
            marker = (Marker) map.getMap().addOverlay(overlayOptions);
            map.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Any tap on the map itself closes an open info window; POI taps return false
                    // and are left to the map.
                    map.getMap().hideInfoWindow();
                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    return false;
                }
            });
            map.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                public boolean onMarkerClick(Marker clicked) {
                    boolean result = false;
                    // Only this activity's marker opens the window and consumes the click; any
                    // other marker returns false.
                    if (clicked == marker) {
                        showInfoWindow2();
                        result = true;
                    }
                    return result;
                }
            });
        } else {
            showToast(R.string.toast_empty_lnglat);
        }
    }

    private void showInfoWindow2() {
        // Each call inflates a fresh view, fills in the address and renders it to a bitmap, since
        // the info window shows a BitmapDescriptor rather than a live view.
        final View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popupwindow_campus_extras_info, null);
        TextView address = (TextView) view.findViewById(R.id.address);
        address.setText(campusAddress);
        final BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {
                map.getMap().hideInfoWindow();
            }
        };
        LatLng ll = marker.getPosition();
        // -47 is the vertical offset passed for the window relative to the marker position;
        // tapping the window hides it again.
        InfoWindow mInfoWindow = new InfoWindow(bitmap, ll, -47, listener);
        map.getMap().showInfoWindow(mInfoWindow);
    }
}
