/*
 * Supplies pages for a pager of campus banner images, each page showing one image loaded by Glide,
 * with a fallback drawable if the load fails. With a non-empty list the adapter reports
 * Integer.MAX_VALUE pages and maps each page index back into the list by remainder, so the pager
 * can keep scrolling. With a null or empty list it reports zero pages. getCount must run before
 * toRealPosition, because it fills the cached size that the remainder divides by.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.bumptech.glide.Glide;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

public class CampusBannerAdapter extends RecyclingPagerAdapter {
    private List<CampusDetailResponse.Result.Banner> banners;
    /**
     * Turned off in the constructor when the list is null or empty, so getCount then reports the
     * real size of zero instead of an endless count.
     */
    private boolean looping = true;
    private int cachedCount = -1;

    public CampusBannerAdapter(List<CampusDetailResponse.Result.Banner> banners) {
        this.banners = banners;

        if (banners == null || banners.size() == 0) {
            looping = false;
        }
    }

    @Override public int getCount() {
        // -1 means the size has not been read yet; the list size is read on the first call and
        // reused after that.
        if (cachedCount == -1) {
            cachedCount = banners==null?0:banners.size();
        }

        return looping ? Integer.MAX_VALUE : cachedCount;
    }

    public int getBannerCount() {
        return (banners==null) ? 0 : banners.size();
    }

    public int toRealPosition(int position) {
        // Example: with 3 banners, page 7 maps to 7 % 3 = 1, which is the second banner.
        return looping ? position % cachedCount : position;
    }

    @Override public View getView(int position, View view, ViewGroup container) {
        CarouselViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_campus_banner, null);
            holder = new CarouselViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CarouselViewHolder) view.getTag();
        }

        holder.bind(banners.get(toRealPosition(position)));

        return view;
    }

    static class CarouselViewHolder {
        @Bind(R.id.banner) ImageView banner;

        public CarouselViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(CampusDetailResponse.Result.Banner b) {
            Glide.with(ParentApplication.getInstance()).load(b.url).error(R.mipmap.bg_org_detail).into(banner);
        }
    }
}
