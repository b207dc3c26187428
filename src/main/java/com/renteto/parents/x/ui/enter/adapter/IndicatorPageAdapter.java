/*
 * Builds the pages and tab dots for an IndicatorViewPager from an array of drawable ids, one page
 * and one dot per entry. The listener goes only on the last page's image, and a page view rebound
 * at any other position loses it.
 */
package com.renteto.parents.x.ui.enter.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renteto.parents.x.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 引导页：每页一张图，圆点作指示；点击最后一页结束引导。
 */
public class IndicatorPageAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    /**
     * Drawable resource ids, unboxed into setImageResource; the count and order of pages follow
     * this array.
     */
    private Integer[] images;
    private OnFinishListener listener;

    public IndicatorPageAdapter(Integer[] images, OnFinishListener listener) {
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = new View(container.getContext());
            // The dot is a square of that size with half a size on each side, so a size of 10 px
            // leaves 10 px between neighbouring dots.
            int size = container.getResources().getDimensionPixelSize(R.dimen.indicator_dot_size);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            convertView.setLayoutParams(params);
            convertView.setBackgroundResource(R.drawable.selector_indicator_dot);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(final int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            convertView = image;
        }
        ((ImageView) convertView).setImageResource(images[position]);
        // Set or cleared on every bind because views are reused; with a single image, that page is
        // also the last.
        convertView.setOnClickListener(position == getCount() - 1 ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        } : null);
        return convertView;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
