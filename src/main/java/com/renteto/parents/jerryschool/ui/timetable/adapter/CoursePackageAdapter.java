/*
 * Feeds a RecyclerView from one flat list of package entries, where each entry's itemType picks
 * its row: a package header with name and sign-up window, a course card, or a footer with the
 * package price and a sign-up button. getItemViewType reads itemType, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it from the entry at the same position. Card
 * taps and sign-up taps go to an OnPackageClickListener set through setOnPackageClickListener.
 * Their handlers call it directly, so it must be set before rows can be tapped.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.common.utils.SpanTextBuilder;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder.CourseItemViewHolder;
import com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder.CoursePackageViewHolder;
import com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder.ShoppingCartViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int COURSE_PACKAGE_HEAD = 1;
    private static final int COURSE_ITEM = 2;
    private static final int COURSE_PACKAGE_FOOT = 3;

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. setPackages swaps in the
     * caller's own list.
     */
    private List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> packages = new ArrayList<>();

    public CoursePackageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so later appendPackages calls add into the
     * caller's list. Passing null would make getItemCount and appendPackages throw.
     */
    public void setPackages(List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> packages) {
        this.packages = packages;
        notifyDataSetChanged();
    }

    /**
     * Adds onto whatever list is current, then redraws every row instead of notifying only the
     * inserted range.
     */
    public void appendPackages(List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> packages) {
        this.packages.addAll(packages);
        notifyDataSetChanged();
    }

    /**
     * viewType comes from getItemViewType, so only 1, 2 and 3 reach a case here. Each layout is
     * inflated against parent without attaching, which leaves attaching to the RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case COURSE_PACKAGE_HEAD:
                viewHolder = new CoursePackageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_package_head, parent, false));
                break;
            case COURSE_ITEM:
                viewHolder = new CourseItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_package, parent, false));
                break;
            case COURSE_PACKAGE_FOOT:
                viewHolder = new ShoppingCartViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_package_foot, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // Header, card and footer rows all draw from the same bean type, and each branch reads
        // only the fields its row shows.
        final GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean bean = packages.get(position);
        if (type == COURSE_PACKAGE_HEAD) {
            CoursePackageViewHolder vh = (CoursePackageViewHolder) holder;
            vh.packageName.setText(bean.package_name);
            // Shows the window as the label, then start_date, 至 ("to") and end_date, exactly as
            // the server sends them.
            vh.packageTime.setText("报名时间:" + bean.start_date + "至" + bean.end_date);
        } else if (type == COURSE_ITEM) {
            CourseItemViewHolder vh = (CourseItemViewHolder) holder;
            // Loads teacher_photo through the application context and falls back to a default logo
            // when loading fails.
            Glide.with(ParentApplication.getContext())
                    .load(bean.teacher_photo)
                    .error(R.mipmap.ic_campus_logo_default0)
                    .into(vh.courseImage);

            // nearest is shown as received, with a km suffix.
            vh.distanceView.setText(bean.nearest + "km");


            // retreat_rule, is_transfer and is_audition each show their view only for the exact
            // string "1". Every branch sets visibility both ways, so a recycled holder never keeps
            // the previous row's state.
            if ("1".equals(bean.retreat_rule)) {
                vh.quitButton.setVisibility(View.VISIBLE);
            } else {
                vh.quitButton.setVisibility(View.GONE);
            }


            if ("1".equals(bean.is_transfer)) {
                vh.joinButton.setVisibility(View.VISIBLE);
            } else {
                vh.joinButton.setVisibility(View.GONE);
            }

            if ("1".equals(bean.is_audition)) {
                vh.freeListenView.setVisibility(View.VISIBLE);
            } else {
                vh.freeListenView.setVisibility(View.GONE);
            }

            vh.titleView.setText(bean.goods_name);
            vh.addressView.setText(bean.address);
            vh.timeView.setText(bean.start_date + "至" + bean.end_date);
            // When type is "1", mall_price gets the prefix 原价 ("original price"). Any other type
            // formats it through R.string.cost.
            if ("1".equals(bean.type)) {
                vh.schoolPriceView.setText("原价" + bean.mall_price);
            } else {
                vh.schoolPriceView.setText(String.format(context.getString(R.string.cost), bean.mall_price));
            }
            // The strike-through flag is ORed into the existing paint flags. Every course card
            // sets it, so recycled card holders always carry it.
            vh.schoolPriceView.getPaint().setFlags(vh.schoolPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            vh.priceView.setText(String.format(context.getString(R.string.mall_cost), bean.package_price));
            // saled is wrapped in {} and the builder is given "{}" as delimiters along with a mark
            // colour and a text colour. This lets the sold count be coloured apart from the
            // sign_total text built from total.
            CharSequence text = SpanTextBuilder.from((CharSequence) ("已报{" + packages.get(position).saled + "}" + String.format(context.getString(R.string.sign_total), bean.total))).delimiters("{}").markColor(Color.parseColor("#ff514c")).textColor(Color.parseColor("#666666")).build();
            vh.signCountView.setText(text);

            // Reports the goods_id of the bean captured at bind time. The listener field is read
            // when the tap happens.
            vh.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoodsDetailClick(bean.goods_id);
                }
            });
        } else if (type == COURSE_PACKAGE_FOOT) {
            ShoppingCartViewHolder vh = (ShoppingCartViewHolder) holder;
            // payment_price is shown as received. discount_money is wrapped in braces for the same
            // two-colour builder treatment as the sign-up count.
            vh.packageCostView.setText(bean.payment_price);
            CharSequence text = SpanTextBuilder.from((CharSequence) ("(已优惠{￥" + bean.discount_money + "})")).delimiters("{}").markColor(Color.parseColor("#f99630")).textColor(Color.parseColor("#333333")).build();
            vh.favourablePriceView.setText(text);
            // When is_buy is "1", the button is enabled with 立即报名 ("sign up now"). Anything else
            // disables it with 报名未开始 ("sign-up not started"). Both cases use R.color.gray_enable.
            if ("1".equals(bean.is_buy)) {
                vh.addToCartButton.setText("立即报名");
                vh.addToCartButton.setEnabledWithColor(true, R.color.gray_enable);
            } else {
                vh.addToCartButton.setText("报名未开始");
                vh.addToCartButton.setEnabledWithColor(false, R.color.gray_enable);
            }
            // Sends package_id and the position from this bind. The click handler is attached even
            // when the button was just disabled.
            vh.addToCartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSignUpClick(bean.package_id, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    /**
     * Maps the entry's itemType onto the three row constants. Any other value yields 0.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        switch (packages.get(position).itemType) {
            case COURSE_PACKAGE_HEAD:
                type = COURSE_PACKAGE_HEAD;
                break;
            case COURSE_ITEM:
                type = COURSE_ITEM;
                break;
            case COURSE_PACKAGE_FOOT:
                type = COURSE_PACKAGE_FOOT;
                break;

        }
        return type;
    }

    private OnPackageClickListener listener;

    public void setOnPackageClickListener(OnPackageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives card taps as a goods id, and footer sign-up taps as a package id plus the adapter
     * position.
     */
    public interface OnPackageClickListener {
        void onGoodsDetailClick(String goodsId);

        void onSignUpClick(String packageId, int position);
    }
}
