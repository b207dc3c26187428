package com.renteto.parents.x.widget.banner.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Makes the view of one banner page: the picture of the page's image resource.
 */
public class BannerHolderCreator {

    public View createView(Context context, Integer imageResId) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (imageResId != null) {
            image.setImageResource(imageResId);
        }
        return image;
    }
}
