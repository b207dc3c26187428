/*
 * A FrameLayout holding a ViewPager whose pages are image resource ids, turned into views by the
 * holder creator. Setters only store state; start() installs an adapter over the pages and begins
 * turning. The turn runnable reposts itself every four seconds while turning is true and there are
 * at least two pages, wrapping from the last page to the first. stopTurning clears the flag and
 * removes the pending post. A tap calls whichever of the two listener kinds are set.
 */
package com.renteto.parents.x.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renteto.parents.x.widget.banner.holder.BannerHolderCreator;
import com.renteto.parents.x.widget.banner.listener.BannerItemClickListener;
import com.renteto.parents.x.widget.banner.listener.OnBannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of banner pictures that turns to the next one every few seconds; a tap reports the page.
 */
public class Banner extends FrameLayout {
    /**
     * Milliseconds between page turns.
     */
    private static final long TURNING_INTERVAL = 4000;
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<Integer> pages = new ArrayList<>();
    private BannerHolderCreator holderCreator = new BannerHolderCreator();
    private BannerItemClickListener guideListener;
    private OnBannerItemClickListener introListener;
    /**
     * Prevents double posting: startTurning posts only while this is false, and the runnable stops
     * rescheduling once it is false.
     */
    private boolean turning;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages the chain ends here without reposting.
            if (turning && pages.size() > 1) {
                // Wraps by page count: with 3 pages, page 2 turns to page 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
                handler.postDelayed(this, TURNING_INTERVAL);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setPages(List<Integer> pages) {
        // A null list becomes empty, so getCount returns 0.
        this.pages = pages == null ? new ArrayList<Integer>() : pages;
        return this;
    }

    public Banner setHolderCreator(BannerHolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public Banner setOnItemClickListener(BannerItemClickListener listener) {
        this.guideListener = listener;
        return this;
    }

    public Banner setOnItemClickListener(OnBannerItemClickListener listener) {
        this.introListener = listener;
        return this;
    }

    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // position is final so a tap reports this page's index.
                View page = holderCreator.createView(container.getContext(), pages.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (guideListener != null) guideListener.onGuideItemClick(position);
                        if (introListener != null) introListener.onIntroItemClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Calling start() again replaces the adapter but posts no second runnable while turning is
        // already true.
        startTurning();
        return this;
    }

    public void startTurning() {
        if (!turning) {
            turning = true;
            handler.postDelayed(turn, TURNING_INTERVAL);
        }
    }

    public void stopTurning() {
        turning = false;
        // Removing the pending post means a later startTurning waits a full interval before the
        // first turn.
        handler.removeCallbacks(turn);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }
}
