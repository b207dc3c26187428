/*
 * Stand-in for com.baidu.mapapi.map.BitmapDescriptor of the Baidu map SDK (not served here; map
 * renderer): the picture of a marker or an info window.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        bitmap.recycle();
    }
}
