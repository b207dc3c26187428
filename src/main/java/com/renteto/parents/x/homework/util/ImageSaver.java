/*
 * Compresses a bitmap to a JPEG file at the given path and reports whether it was written.
 */
package com.renteto.parents.x.homework.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as a JPEG file.
 */
public class ImageSaver {

    public static boolean save(Bitmap bitmap, String path, boolean recycle) {
        if (bitmap == null) return false;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Quality 90; the result is compress's own success flag.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // Runs in finally, so with recycle set the bitmap is freed whether the write succeeded
            // or not.
            if (recycle && !bitmap.isRecycled()) bitmap.recycle();
        }
    }
}
