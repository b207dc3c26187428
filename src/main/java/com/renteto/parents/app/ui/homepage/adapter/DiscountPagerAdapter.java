/*
 * Builds each ViewPager page from one discount goods entry. A card layout is inflated and filled
 * with the teacher photo through Glide, the name, the formatted mall cost and the discount text. A
 * click on the card opens CourseDetailsActivity with the goods id. Each card view is added to the
 * pager's container, returned as its own key, and later removed by destroyItem.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The discounted courses of the home page, one card a page; a card opens its course.
 */
public class DiscountPagerAdapter extends PagerAdapter {
    private final List<DiscountHotRecommendGoodsResponse.ResultBean.DiscountGoodsBean> goods;
    private final Activity activity;

    public DiscountPagerAdapter(List<DiscountHotRecommendGoodsResponse.ResultBean.DiscountGoodsBean> goods, Activity activity) {
        // A null list becomes an empty one, so getCount gives zero instead of failing. A given
        // list is kept by reference, not copied.
        this.goods = goods == null ? new ArrayList<DiscountHotRecommendGoodsResponse.ResultBean.DiscountGoodsBean>() : goods;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the card view itself, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final DiscountHotRecommendGoodsResponse.ResultBean.DiscountGoodsBean item = goods.get(position);
        // The card is inflated with the container for its layout parameters but is not attached;
        // addView below attaches it. The price line uses the mall_cost string resource with
        // item.mall_cost as its format argument.
        View card = LayoutInflater.from(activity).inflate(R.layout.item_home_discount, container, false);
        Glide.with(activity).load(item.teacher_photo).into((ImageView) card.findViewById(R.id.logo));
        ((TextView) card.findViewById(R.id.name)).setText(item.name);
        ((TextView) card.findViewById(R.id.saleMoney)).setText(activity.getString(R.string.mall_cost, item.mall_cost));
        ((TextView) card.findViewById(R.id.discountInfo)).setText(item.discountinfo);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final and captured, so each card opens the course for the goods shown on
                // that same page.
                CourseDetailsActivity.start(activity, item.id);
            }
        });
        // Because the inflate call above did not attach the card, this is the one place it joins
        // the pager.
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
