/*
 * Shows one timetable course in a RecyclerView row: lesson name, start and end times, child name,
 * campus name, address and the child's avatar.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class TimeTableViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.childName)
    TextView childName;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.lessonDate)
    TextView lessonDate;
    @Bind(R.id.schoolName)
    TextView schoolName;
    @Bind(R.id.schoolAddr)
    TextView schoolAddr;

    public TimeTableViewHolder(View itemView) {
        super(itemView);
        // Gives the row RecyclerView layout params of full width and wrapped height, so it spans
        // the list even if it was inflated without params.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binds the annotated fields; bind depends on them being set.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final TimeTableResponse.ResultBean.TimeTableCourse data, int position) {
        lessonName.setText(data.goods_name);
        // The labels mean "start" and "end", separated by three spaces; a null time field appears
        // as the text "null" through string concatenation.
        lessonDate.setText("开始:" + data.start_time + "   结束:" + data.end_time);
        childName.setText(data.name);
        schoolName.setText(data.campus_name);
        schoolAddr.setText("地址:" + data.address);
        // The default child image shows both while the avatar loads and when loading fails.
        Glide.with(ParentApplication.getInstance())
                .load(data.avatar)
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_child)
                .error(R.mipmap.ic_default_child)
                .into(childHead);
    }
}
