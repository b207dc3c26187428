/*
 * Stand-in for com.baidu.mapapi.map.MapView of the Baidu map SDK (not served here; map renderer): a
 * view holding a BaiduMap; it draws no map tiles, and passes single taps to its map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();
    private final GestureDetector tapDetector;
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float density = getResources().getDisplayMetrics().density;
                map.onTap((e.getX() - getWidth() / 2f) / density, (e.getY() - getHeight() / 2f) / density);
                return true;
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        this.scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        this.zoomControlsShown = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        return true;
    }
}
