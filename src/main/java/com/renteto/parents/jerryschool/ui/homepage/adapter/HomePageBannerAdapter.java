/*
 * Feeds a recycling pager a single banner page that shows the default banner image and, when
 * tapped, sends a newly built Carousel to an OnBannerClickListener. getView reuses the page view
 * with the holder kept in its tag and hands the listener to the holder, which loads the image and
 * sets the click handler on every bind.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.bumptech.glide.Glide;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

public class HomePageBannerAdapter extends RecyclingPagerAdapter {

    private List<CarouselResponse.Result.Carousel> carousels;
    private int cachedCount = -1;
    private OnBannerClickListener listener;

    public HomePageBannerAdapter(List<CarouselResponse.Result.Carousel> carousels, OnBannerClickListener listener) {
        this.carousels = carousels;
        this.listener = listener;
    }


    @Override
    public int getCount() {
        // The pager always has exactly one page.
        return 1;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        CarouselViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.widget_home_page_banner, null);
            viewHolder = new CarouselViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarouselViewHolder) convertView.getTag();
        }


        // Runs on every getView, so the image load and click handler are set again each time the
        // page is bound.
        viewHolder.bindListener(listener);
        return convertView;
    }

    public interface OnBannerClickListener {
        void onCarouselClick(CarouselResponse.Result.Carousel carousel);
    }

    static class CarouselViewHolder {
        @Bind(R.id.pic_home)    // 轮播图
        ImageView carousel;

        /**
         * The generated binder fills the carousel field from the page view.
         */
        public CarouselViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void bindListener(final OnBannerClickListener listener){

            // Loads through Glide into the carousel view, with the default banner resource as the
            // placeholder.
            Glide.with(ParentApplication.getContext())
                    .load("")
                    .placeholder(R.mipmap.default_banner)
                    .into(this.carousel);

            this.carousel.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View view) {
                                                     // Each tap builds a fresh Carousel with only its
                                                     // path set to a fixed address and passes it on; the
                                                     // listener is called without a null check.
                                                     CarouselResponse.Result.Carousel
                                                             carousel = new CarouselResponse.Result.Carousel();
                                                     carousel.path = "http://m.test.edu.example/Guides/agencyIntro/name:demo";
                                                     listener.onCarouselClick(carousel);
                                                 }
                                             }
            );
        }
    }
}
