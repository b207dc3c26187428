/*
 * Holds the views of one course list item, looked up once when the holder is built and exposed as
 * public fields for an adapter to fill. No data is bound here; this class only finds and keeps the
 * views.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

public class CourseItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Every view field below is public and is assigned in bindViews.
     */
    public TextView titleView;
    public TextView addressView;
    public TextView timeView;
    public TextView priceView;
    public TextView schoolPriceView;
    public TextView distanceView;
    public ImageView courseImage;
    public LinearLayout itemLayout;
    public TextView signCountView;
    public TextView lessonTimeView;
    public TextView lessonStateView;
    public ImageView joinIcon;
    public ImageView quitIcon;
    public ImageView fullIcon;
    public ImageView freeListenIcon;

    public CourseItemViewHolder(View itemView) {
        super(itemView);
        // Views are looked up once here, so later binding of the same holder avoids repeated
        // findViewById calls.
        bindViews(itemView);
    }

    /**
     * Public, so it can be called again to point the fields at another view. Each findViewById
     * gives null if the id is not in the layout, and each cast throws ClassCastException if the
     * view has another type.
     */
    public void bindViews(View itemView) {
        fullIcon=(ImageView)itemView.findViewById(R.id.ivClassFull);
        lessonTimeView= (TextView) itemView.findViewById(R.id.tv_course_lesson_time);
        lessonStateView= (TextView) itemView.findViewById(R.id.tv_lesson_state);
        titleView = (TextView) itemView.findViewById(R.id.tv_course_item_title);
        addressView = (TextView) itemView.findViewById(R.id.tv_course_item_address);
        timeView = (TextView) itemView.findViewById(R.id.tv_course_item_time);
        priceView = (TextView) itemView.findViewById(R.id.tv_course_price_item);
        schoolPriceView = (TextView) itemView.findViewById(R.id.tv_course_price_school_item);
        distanceView = (TextView) itemView.findViewById(R.id.tv_distance_from);
        courseImage = (ImageView) itemView.findViewById(R.id.iv_course_item);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_course_item);
        signCountView = (TextView) itemView.findViewById(R.id.tv_course_sign_count_item);
        // The ids carry a tv prefix, but the views are cast to ImageView, so the layout must
        // declare image views for these ids.
        quitIcon = (ImageView) itemView.findViewById(R.id.tv_moment_quit);
        joinIcon = (ImageView) itemView.findViewById(R.id.tv_moment_join);
        freeListenIcon=(ImageView)itemView.findViewById(R.id.tv_free_listen);
    }
}
