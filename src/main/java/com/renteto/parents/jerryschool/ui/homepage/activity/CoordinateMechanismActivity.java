/*
 * Shows institutions on a Baidu map around the user's position, filtered by three dropdown panels
 * and paged. On view creation it loads the marker icons, wires the back, previous and next buttons
 * and the navigation bar, and starts location. Once located, loadCampuses centres the map, draws
 * the position marker and search circle, and hands the criteria to InstitutionSearchPresenter,
 * which answers through showPage. The filter fields and currentLocation are shared state. Each
 * onFirstAction, onSecondAction or onThirdAction callback updates them, clears the map and
 * reloads, and previous or next redraws the position overlays before requesting another page.
 */
package com.renteto.parents.jerryschool.ui.homepage.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.MerchantListData;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.base.BaseMvpFragment;
import com.renteto.parents.jerryschool.ui.homepage.service.NearbyService;
import com.renteto.parents.jerryschool.ui.homepage.callback.NearbyCallback;
import com.renteto.parents.jerryschool.ui.homepage.entity.NearbyResult;
import com.renteto.parents.jerryschool.ui.homepage.fragment.ClassesChooseFragment;
import com.renteto.parents.jerryschool.ui.homepage.fragment.LocationChooseFragment;
import com.renteto.parents.jerryschool.ui.homepage.fragment.OrderChooseFragment;
import com.renteto.parents.jerryschool.ui.homepage.presenter.InstitutionSearchPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.PagedListView;
import com.renteto.parents.jerryschool.ui.homepage.view.PairActionView;
import com.renteto.parents.jerryschool.ui.homepage.widget.mapNavigation;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.LocationHelper;
import com.renteto.parents.jerryschool.utils.PreferenceUtils;
import com.renteto.parents.jerryschool.utils.ToastUtils;
import com.renteto.parents.jerryschool.widget.entity.LocationEntity;
import com.renteto.parents.jerryschool.widget.listener.LocationListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CoordinateMechanismActivity extends BaseActivity implements View.OnClickListener, PagedListView, PairActionView {
    @Bind(R.id.map_navigation)
    mapNavigation mapNavigation;
    @Bind(R.id.mapview)
    MapView mapview;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.rl_search)
    LinearLayout rlSearch;
    @Bind(R.id.map_choose)
    FrameLayout mapChoose;
    @Bind(R.id.tv_organizaition)
    TextView tvOrganizaition;
    @Bind(R.id.tv_previous)
    TextView tvPrevious;
    @Bind(R.id.tv_next)
    TextView tvNext;
    /**
     * Obtained in initMap; every overlay, status or listener call below needs initMap to have run
     * first.
     */
    private BaiduMap baiduMap;
    private FragmentManager fragmentManager;
    private LocationChooseFragment locationFragment;
    private ClassesChooseFragment classesFragment;
    private OrderChooseFragment orderFragment;
    /**
     * The panel last shown in mapChoose; switchFragment hides it before showing another.
     */
    private BaseMvpFragment currentFragment;

    //定位图层显示方式
    private BitmapDescriptor currentIcon;

    //地图覆盖物相关参数值
    OverlayOptions markerOptions = null;
    private Marker currentMarker;
    /**
     * Device position from the location fix; choosing a distance or the "0" reset makes it the
     * search centre again.
     */
    private LocationEntity myLocation;
    /**
     * Centre used by every reload; set by moveToLocation, so a keyword search moves it to the
     * geocoded point.
     */
    private LocationEntity currentLocation;
    /**
     * Distance choice "1", "2", "5" or "10", turned into a circle radius by getSearchRadius; any
     * other value, including empty or null, falls back to the 5000 base.
     */
    private String distanceLevel;
    private String categoryId;
    private String gradeId;
    private String courseId;
    private String keyword;
    private String gradeKeyword;
    /**
     * Passed as the last search argument to the presenter; initMap sets it true, and the "0" reset
     * in onFirstAction sets it false again.
     */
    private boolean firstLoad = false;
    private LatLng markerPosition;
    /**
     * Maps a campus's position 0 to 9 within a page to its numbered marker drawable, read by
     * showPage.
     */
    private HashMap<Integer, Integer> markerIcons = new HashMap<Integer, Integer>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected BasePresenter createPresenterInstance() {
        return newPresenter();
    }

    @Override
    public Object getPageToken() {
        return toString();
    }

    protected InstitutionSearchPresenter newPresenter() {
        return new InstitutionSearchPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapview.onDestroy();
        super.onDestroy();
    }

    /**
     * Icons must be loaded before any page can be drawn, and listeners are wired before initMap
     * starts location, whose result triggers the first load.
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initMarkerIcons();
        setupListeners();
        initMap();
    }


    /**
     * Stores the fragment manager that switchFragment depends on. Each toggle creates its panel
     * the first time it opens and shows it in mapChoose. Closing only hides the container and
     * leaves the fragment attached.
     */
    public void setupListeners() {
        fragmentManager = getSupportFragmentManager();
        back.setOnClickListener(this);
        tvPrevious.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        mapNavigation.setCategoryItemListener(new com.renteto.parents.jerryschool.ui.homepage.widget.mapNavigation.CategoryItemListener() {
            @Override
            public void onLocationToggled(boolean isOpen) {
                if (isOpen) {
                    if (locationFragment == null) {
                        locationFragment = new LocationChooseFragment();
                    }
                    mapChoose.setVisibility(View.VISIBLE);
                    switchFragment(locationFragment, "oneCategory");
                } else {
                    mapChoose.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClassesToggled(boolean isOpen) {
                if (isOpen) {
                    if (classesFragment == null) {
                        classesFragment = new ClassesChooseFragment();
                    }
                    mapChoose.setVisibility(View.VISIBLE);
                    switchFragment(classesFragment, "twoCategory");
                } else {
                    mapChoose.setVisibility(View.GONE);
                }
            }

            @Override
            public void onOrderToggled(boolean isOpen) {
                if (isOpen) {
                    // The bundle is built on every open, but only the first, newly created
                    // OrderChooseFragment receives it.
                    Bundle bundle = new Bundle();
                    bundle.putInt(AppConstants.typeKey, 1);
                    if (orderFragment == null) {
                        orderFragment = new OrderChooseFragment();
                        orderFragment.setArguments(bundle);
                    }
                    mapChoose.setVisibility(View.VISIBLE);
                    switchFragment(orderFragment, "threeCategory");
                } else {
                    mapChoose.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Hides the previous panel, then shows the given one if a fragment is already registered under
     * its tag, or adds it under that tag otherwise. Example: open location, then classes: location
     * is hidden and classes is added as "twoCategory". Reopening location hides classes and finds
     * "oneCategory", so it is only shown.
     */
    private void switchFragment(BaseMvpFragment fragment, String tag) {
        if (currentFragment != null) {
            fragmentManager.beginTransaction().hide(currentFragment).commit();
        }
        if (fragmentManager.findFragmentByTag(tag) != null) {
            fragmentManager.beginTransaction().show(fragment).commit();
        } else {
            fragmentManager.beginTransaction().add(R.id.map_choose, fragment, tag).commit();
        }
        currentFragment = fragment;
    }

    private void initMarkerIcons() {
        markerIcons.put(0, R.mipmap.marker_1);
        markerIcons.put(1, R.mipmap.marker_2);
        markerIcons.put(2, R.mipmap.marker_3);
        markerIcons.put(3, R.mipmap.marker_4);
        markerIcons.put(4, R.mipmap.marker_5);
        markerIcons.put(5, R.mipmap.marker_6);
        markerIcons.put(6, R.mipmap.marker_7);
        markerIcons.put(7, R.mipmap.marker_8);
        markerIcons.put(8, R.mipmap.marker_9);
        markerIcons.put(9, R.mipmap.marker_10);
    }

    /**
     * Turns on the my-location layer and loads the position icon that moveToLocation draws. Each
     * fix resets the distance to "5", records myLocation and loads campuses around it. The
     * onLocateStart callback only shows a toast.
     */
    public void initMap() {
        baiduMap = mapview.getMap();
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        //定位图层显示方式
        currentIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.current_position);
        LocationHelper.getInstance().startLocation(new LocationListener() {
            @Override
            public void onLocated(LocationEntity location) {
                distanceLevel = "5";
                myLocation = location;
                loadCampuses(location);
            }

            @Override
            public void onLocateStart() {
                ToastUtils.showToast(CoordinateMechanismActivity.this, "当前定位失败");
            }
        });
        if (!firstLoad) {
            firstLoad = true;
        }
    }

    /**
     * The map is moved first, so the circle uses the current distanceLevel. The presenter then
     * gets the filters and coordinates, with the first two criteria always empty.
     */
    public void loadCampuses(LocationEntity location) {
        moveToLocation(location);
        ((InstitutionSearchPresenter) _presenter).setSearchCriteria("", "", distanceLevel, categoryId, gradeId, courseId, location.getLatitude(), location.getLongitude(), firstLoad);

    }

    /**
     * Centres at zoom 12 and adds a position marker at zIndex 5, below the campus markers at 9. It
     * also adds a circle sized by getSearchRadius. Nothing is cleared here, so callers clear the
     * map first to avoid stacked overlays.
     */
    public void moveToLocation(LocationEntity location) {
        currentLocation = location;
        //更新地图中定位图层
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 12);
        baiduMap.setMapStatus(mapStatusUpdate);
        markerOptions = new MarkerOptions()
                .position(latLng).icon(currentIcon)
                .zIndex(5);
        currentMarker = (Marker) baiduMap.addOverlay(markerOptions);
        CircleOptions circleOptions = new CircleOptions().center(latLng).stroke(new Stroke(1, getResources().getColor(R.color.map_circle_stroke_color))).radius(getSearchRadius()).fillColor(getResources().getColor(R.color.map_circle_inner_color));
        baiduMap.addOverlay(circleOptions);
    }

    //popView第一级点击事件回调
    @Override
    public void onFirstAction(String id, final String name) {
        // An empty id, "1", "2", "5" or "10" is a distance choice. "0" resets distance, category
        // and keyword. Any other id is a category whose name becomes the search keyword. Example:
        // id "2" sets distanceLevel "2", giving a 4000 radius.
        if (!TextUtils.isEmpty(id) && !"1".equals(id) && !"2".equals(id) && !"5".equals(id) && !"10".equals(id)) {
            if ("0".equals(id)) {
                distanceLevel = "5";
                categoryId = "";
                keyword = "";
                currentLocation = myLocation;
                firstLoad = false;
            } else {
                categoryId = id;
                keyword = name;
            }
        } else {
            distanceLevel = id;
            categoryId = "";
            keyword = "";
            currentLocation = myLocation;
        }
        mapChoose.setVisibility(View.GONE);
        baiduMap.clear();
        // With a keyword, it is geocoded within the city stored in preferences, and campuses load
        // around the result at distance "5". Without one, the reload uses currentLocation only if
        // a fix or earlier search set it.
        if (!TextUtils.isEmpty(keyword)) {
            distanceLevel = "5";
            NearbyService.getInstance().searchLocation(PreferenceUtils.getPreferenceString(this, AppConstants.cityKey, ""), keyword, new NearbyCallback() {
                @Override
                public void onResult(NearbyResult result) {
                    LocationEntity location = new LocationEntity();
                    location.setLatitude(result.getLatitude());
                    location.setLongitude(result.getLongitude());
                    loadCampuses(location);
                }
            });
        } else if (currentLocation != null) {
            loadCampuses(currentLocation);
        }
        // The label changes immediately, even while the keyword search is still pending.
        mapNavigation.setLocationText(name, false);
    }

    //popView第二级点击事件回调
    @Override
    public void onSecondAction(String tagId, String name) {
        // The chosen grade replaces gradeId and the map reloads around the current centre.
        // Category, distance and course filters are kept.
        gradeId = tagId;
        mapChoose.setVisibility(View.GONE);
        gradeKeyword = "";
        mapNavigation.setClassesText(name, false);
        baiduMap.clear();
        if (currentLocation != null) {
            loadCampuses(currentLocation);
        }
    }

    //popView第三级点击事件回调
    @Override
    public void onThirdAction(String courseId, String name) {
        // The chosen course replaces courseId, and the reload keeps every other filter.
        this.courseId = courseId;
        mapChoose.setVisibility(View.GONE);
        mapNavigation.setOrderText(name, false);
        baiduMap.clear();
        if (currentLocation != null) {
            loadCampuses(currentLocation);
        }
    }

    @Override
    public void showPage(ArrayList<MerchantListData> campuses, int index, int totalCount) {
        tvOrganizaition.setText("第" + index + "~" + totalCount + "个机构");
        for (int i = 0; i < campuses.size(); i++) {
            MerchantListData overlayInfo = campuses.get(i);
            if (!TextUtils.isEmpty(overlayInfo.getLat()) && !TextUtils.isEmpty(overlayInfo.getLng())) {
                markerPosition = new LatLng(Double.parseDouble(overlayInfo.getLat()), Double.parseDouble(overlayInfo.getLng()));
                //构建MarkerOption，用于在地图上添加Marker
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(markerIcons.get(i));
                MarkerOptions options = new MarkerOptions().position(markerPosition).icon(bitmap).zIndex(9).draggable(true);
                //在地图上添加Marker，并显示
                Marker marker = (Marker) baiduMap.addOverlay(options);
                Bundle b = new Bundle();
                b.putSerializable("Overlayinfo", overlayInfo);
                marker.setExtraInfo(b);
            }
        }
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return onMarkerClicked(marker);
            }

        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping the map outside a marker hides any info window.
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    private boolean onMarkerClicked(Marker marker) {
        return true;
    }

    /**
     * Maps the level to a base in metres, then doubles it. Example: "10" gives 10000 × 2 = 20000,
     * and an unknown level gives 5000 × 2 = 10000.
     */
    public int getSearchRadius() {
        int radius = 5000;
        if ("1".equals(distanceLevel)) {
            radius = 1000;
        } else if ("2".equals(distanceLevel)) {
            radius = 2000;
        } else if ("5".equals(distanceLevel)) {
            radius = 5000;
        } else if ("10".equals(distanceLevel)) {
            radius = 10000;
        }
        return radius * 2;
    }

    /**
     * Previous and next clear the map and redraw the position marker and circle before asking the
     * presenter for the page. The campus markers then arrive through showPage.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_previous:
                baiduMap.clear();
                if (currentLocation != null) {
                    moveToLocation(currentLocation);
                }
                ((InstitutionSearchPresenter) _presenter).loadPreviousPage();
                break;
            case R.id.tv_next:
                baiduMap.clear();
                if (currentLocation != null) {
                    moveToLocation(currentLocation);
                }
                ((InstitutionSearchPresenter) _presenter).loadNextPage();
                break;
        }
    }
}
