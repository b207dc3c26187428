/*
 * Displays images through the Universal Image Loader singleton and falls back to its default
 * options when none are passed.
 */
package com.renteto.parents.jerryschool.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UniversalImageDisplayer implements ImageDisplayer {
    @Override
    public void display(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    @Override
    public void display(String url, ImageView imageView, DisplayImageOptions options) {
        // Null options go to the two-argument overload, so the loader's default display options
        // apply.
        if (options == null) {
            display(url, imageView);
            return;
        }
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
