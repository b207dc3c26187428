/*
 * Caches the package-name and class-time text views of the package header row, looked up once in
 * findViews from the constructor; an id absent from the layout leaves its field null.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;

/**
 * @desrciption 课程包详情_套餐名称、上课时间部分
 */
public class CoursePackageViewHolder extends RecyclerView.ViewHolder {

    public TextView packageName;
    public TextView packageTime;
    public CoursePackageViewHolder(View convertView) {
        super(convertView);
        findViews(convertView);
    }

    public void findViews(View convertView) {
        packageName = (TextView) convertView.findViewById(R.id.tv_course_package_name);
        packageTime = (TextView) convertView.findViewById(R.id.tv_course_package_time);
    }
}
