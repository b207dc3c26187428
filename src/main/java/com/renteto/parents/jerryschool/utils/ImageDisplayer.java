package com.renteto.parents.jerryschool.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Shows the image at a URL in an ImageView, with or without display options.
 * UniversalImageDisplayer implements it.
 */
public interface ImageDisplayer {
    void display(String url, ImageView imageView);

    void display(String url, ImageView imageView, DisplayImageOptions options);
}
