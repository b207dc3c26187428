/*
 * Pages through campus photos full screen, one zoomable PhotoView per media entry, with each image
 * loaded by Glide from the entry's url. Tapping a photo finishes the hosting activity, which is
 * held only through a weak reference so the adapter does not keep it reachable. The page object
 * ViewPager tracks is the view itself, which is why isViewFromObject compares identity and
 * destroyItem removes that view.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.jerryschool.utils.LogUtils.LogConfig;
import com.renteto.parents.x.ParentApplication;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {

    private List<CampusDetailResponse.Result.Media> photos;
    private WeakReference<Activity> activityRef;

    public PhotoPagerAdapter(List<CampusDetailResponse.Result.Media> medias, Activity activity){
        photos = medias;
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so instantiateItem is never asked for one.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The view is added to the container before its image is requested. Glide is given the
        // application context, so the load is tied to the application rather than to the
        // activity's lifecycle.
        PhotoView photoView = new PhotoView(container.getContext());

        //添加到容器
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //请求网络数据
        Glide.with(ParentApplication.getContext()).load(photos.get(position).url).into(photoView);

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                // The activity may already have been collected, so the reference is checked before
                // finishing it.
                if(activityRef != null && activityRef.get() != null) {
                    try {
                        activityRef.get().finish();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onOutsidePhotoTap() {

            }
        });

        // Logs each url as its page is built.
        LogConfig.Logger.log("BranchCampusImageAdapter",photos.get(position).url);

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
