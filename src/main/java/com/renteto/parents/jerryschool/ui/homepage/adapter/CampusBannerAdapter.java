/*
 * Supplies pages of campus banner images to a recycling pager and makes the list seem endless by
 * reporting Integer.MAX_VALUE pages, then mapping each page back onto the banner list by
 * remainder. getView reuses a page view with the holder kept in its tag, and the holder loads the
 * banner URL with Glide, falling back to a fixed image on error.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.bumptech.glide.Glide;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

public class CampusBannerAdapter extends RecyclingPagerAdapter {

    private List<CampusDetailResponse.Result.Banner> banners;
    private boolean infinite = true;
    private int realCount = -1;

    public CampusBannerAdapter(List<CampusDetailResponse.Result.Banner> banners) {
        this.banners = banners;
        // A null or empty list turns endless mode off, so getCount reports zero and no remainder
        // by zero is taken.
        if (banners == null || banners.size() == 0) {
            infinite = false;
        }
    }

    @Override
    public int getCount() {
        // The real size is worked out on the first call and cached, so later changes to the list's
        // size are seen by neither getCount nor getRealPosition.
        if (realCount == -1) {
            realCount = banners == null ? 0 : banners.size();
        }
        return infinite ? Integer.MAX_VALUE : realCount;
    }

    public int getBannerCount() {
        return banners == null ? 0 : banners.size();
    }

    public int getRealPosition(int pos) {
        // Example: with 3 banners, page 7 maps to banner 1. In endless mode realCount is set only
        // by getCount, so that must have run first.
        return infinite ? pos % realCount : pos;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        CarouselViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_campus_banner, null);
            viewHolder = new CarouselViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarouselViewHolder) convertView.getTag();
        }
        viewHolder.loadBanner(banners.get(getRealPosition(position)));
        return convertView;
    }

    static class CarouselViewHolder {
        @Bind(R.id.banner)
        ImageView banner;

        public CarouselViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        /**
         * Called on every getView, so a recycled page always gets the image for its new position.
         */
        public void loadBanner(CampusDetailResponse.Result.Banner banner) {
            Glide.with(ParentApplication.getContext())
                    .load(banner.url)
                    .error(R.mipmap.bg_org_detail)
                    .into(this.banner);
        }
    }
}
