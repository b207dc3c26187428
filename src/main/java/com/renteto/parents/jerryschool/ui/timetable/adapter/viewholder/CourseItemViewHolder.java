/*
 * Holds the views of one course entry so an adapter can fill them directly through the public
 * fields. The constructor calls findViews once on the item view. Every lookup uses findViewById,
 * so an id missing from the layout leaves its field null instead of failing, unlike the
 * ButterKnife holders.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;

/**
 * @desrciption 课程套餐_课程信息
 */
public class CourseItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView addressView;
    public TextView timeView;
    public TextView priceView;
    public TextView schoolPriceView;
    public TextView distanceView;
    public ImageView courseImage;
    public LinearLayout itemLayout;
    public TextView signCountView;

    /**
     * The last three views stand apart from the course details: two text views used as buttons and
     * one free-listen label.
     */
    public TextView quitButton;
    public TextView joinButton;
    public TextView freeListenView;

    public CourseItemViewHolder(View itemView) {
        super(itemView);
        findViews(itemView);
    }

    /**
     * Public so the holder can be pointed at another view; each call overwrites all twelve fields.
     * A view of a different type under one of these ids makes its cast throw.
     */
    public void findViews(View convertView) {
        titleView = (TextView) convertView.findViewById(R.id.tv_course_item_title);
        addressView = (TextView) convertView.findViewById(R.id.tv_course_item_address);
        timeView = (TextView) convertView.findViewById(R.id.tv_course_item_time);
        priceView = (TextView) convertView.findViewById(R.id.tv_course_price_item);
        schoolPriceView = (TextView) convertView.findViewById(R.id.tv_course_price_school_item);
        distanceView = (TextView) convertView.findViewById(R.id.tv_distance_from);
        courseImage = (ImageView) convertView.findViewById(R.id.iv_course_item);
        itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_course_item);
        signCountView = (TextView) convertView.findViewById(R.id.tv_course_sign_count_item);

        quitButton = (TextView) convertView.findViewById(R.id.tv_moment_quit);
        joinButton = (TextView) convertView.findViewById(R.id.tv_moment_join);
        freeListenView= (TextView) convertView.findViewById(R.id.tv_free_listen);
    }
}
