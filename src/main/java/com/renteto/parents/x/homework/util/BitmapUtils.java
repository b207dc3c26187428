package com.renteto.parents.x.homework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads and scales photos.
 */
public class BitmapUtils {

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Scales so that the longer side is at most maxSide, keeping the proportions; a smaller or null
     * bitmap is returned as it is.
     */
    public static Bitmap scale(Bitmap bitmap, int maxSide) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSide) return bitmap;
        float ratio = (float) maxSide / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * ratio)), Math.max(1, Math.round(height * ratio)), true);
    }
}
