/*
 * Displays one timetable course in a RecyclerView row: lesson name, start and end time, child name
 * and avatar, campus name and address. The constructor fixes the row's layout params and binds the
 * fields. bindCourse then refills them for each course the row shows.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * des:课表ViewHolder
 */
public class TimeTableViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.lessonDate)
    TextView lessonDate;
    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.childName)
    TextView childName;
    @Bind(R.id.schoolName)
    TextView schoolName;
    @Bind(R.id.schoolAddr)
    TextView schoolAddr;

    public TimeTableViewHolder(View itemView) {
        super(itemView);
        // Replaces any layout params the item view had, so each row spans the list's width and
        // takes its content's height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, itemView);
    }


    public void bindCourse(TimeTableResponse.TimeTableCourse course, int position) {
        lessonName.setText(course.goods_name);
        // Start and end share one line behind the labels 开始 and 结束, three spaces apart; the
        // address below gets the 地址 prefix.
        lessonDate.setText("开始:" + course.start_time + "   " + "结束:" + course.end_time);
        childName.setText(course.name);
        schoolName.setText(course.campus_name);
        schoolAddr.setText("地址:" + course.address);
        // The default child image shows while the avatar loads and stays if loading fails.
        Glide.with(ParentApplication.getContext()).load(course.avatar)
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_child)
                .error(R.mipmap.ic_default_child)
                .into(childHead);
    }
}
