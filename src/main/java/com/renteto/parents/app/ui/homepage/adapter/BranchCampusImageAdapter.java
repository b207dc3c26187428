/*
 * Backs a full-screen ViewPager of campus media. Each page is a new ImageView that matches the
 * container's size, is loaded by Glide from the media url and is scaled to fit. A tap on it
 * finishes the hosting activity. The ImageView itself serves as the page key.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renteto.parents.api.response.CampusDetailResponse;

import java.util.ArrayList;

/**
 * The campus photos, one a page, full screen; a tap closes the viewer.
 */
public class BranchCampusImageAdapter extends PagerAdapter {
    private final ArrayList<CampusDetailResponse.Result.Media> images;
    private final Activity activity;

    public BranchCampusImageAdapter(ArrayList<CampusDetailResponse.Result.Media> images, Activity activity) {
        // A null list becomes an empty one, so getCount gives zero instead of failing. A given
        // list is kept as it was passed, not copied.
        this.images = images == null ? new ArrayList<CampusDetailResponse.Result.Media>() : images;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough to match a
        // view to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(images.get(position).url).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity that was passed in closes the whole viewer, not just this
                // page.
                activity.finish();
            }
        });
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView from instantiateItem. The object here is the ImageView returned
        // there.
        container.removeView((View) object);
    }
}
