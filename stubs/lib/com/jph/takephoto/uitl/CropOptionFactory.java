/*
 * Stand-in for com.jph.takephoto.uitl.CropOptionFactory (the crop options the callers of TakePhoto use;
 * the library is on jcenter only, not served here): a square 800 x 800 crop with the library's own
 * cropping, for a captured and for a picked picture.
 */
package com.jph.takephoto.uitl;

import com.jph.takephoto.model.CropOptions;

public final class CropOptionFactory {

    private static final int SIZE = 800;

    private CropOptionFactory() {
    }

    public static CropOptions captureCropOption() {
        return new CropOptions.Builder().setOutputX(SIZE).setOutputY(SIZE).setWithOwnCrop(true).create();
    }

    public static CropOptions galleryCropOption() {
        return new CropOptions.Builder().setOutputX(SIZE).setOutputY(SIZE).setWithOwnCrop(true).create();
    }
}
