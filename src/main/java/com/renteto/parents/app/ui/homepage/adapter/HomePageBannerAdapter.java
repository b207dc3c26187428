/*
 * Supplies banner pages for the home page pager from a fixed table of two bundled images loaded
 * through Glide. Clicking a page builds a Carousel object with a fixed path and passes it, with
 * the page's real index, to the OnBannerClickListener if one is set. getCount fills the cached
 * count that toRealPosition divides by when looping.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.bumptech.glide.Glide;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

public class HomePageBannerAdapter extends RecyclingPagerAdapter {
    private static final int[] bannerImages = {R.mipmap.default_banner,R.mipmap.default_banner2};
    /**
     * -1 until getCount first runs; after that it holds the length of bannerImages.
     */
    private int count = -1;
    private boolean looping;
    private OnBannerClickListener listener;

    @Override public int getCount() {
        if (count == -1) {
            count = bannerImages.length;
        }

        return looping ? Integer.MAX_VALUE : count;
    }

    public int toRealPosition(int position) {
        return looping ? position % count : position;
    }

    @Override public View getView(final int position, View view, ViewGroup container) {
        CarouselViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_home_page_banner, null);
            holder = new CarouselViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CarouselViewHolder) view.getTag();
        }

        // The real index chooses the image and is also the position reported on click.
        holder.bind(listener,toRealPosition(position));
        return view;
    }

    static class CarouselViewHolder {
        @Bind(R.id.pic_home) ImageView carousel;

        public CarouselViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(final OnBannerClickListener listener, final int position) {
            // position indexes bannerImages directly, so it has to be 0 or 1.
            Glide.with(ParentApplication.getInstance()).load(bannerImages[position]).into(carousel);
            carousel.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // A new Carousel is built on each click, and only its path is filled.
                    CarouselResponse.Result.Carousel carousel = new CarouselResponse.Result.Carousel();
                    carousel.path = "http://m.school.example/Guides/agencyIntro/name:demo";
                    // Without a listener the click does nothing.
                    if (listener != null) {
                        listener.onBannerClick(carousel,position);
                    }
                }
            });
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(CarouselResponse.Result.Carousel c,int postition);
    }
}
