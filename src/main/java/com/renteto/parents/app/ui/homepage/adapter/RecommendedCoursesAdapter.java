/*
 * Supplies list rows for hot recommended courses and picks the row layout from the global
 * AppConfig.templet value. setCourses stores the list and calls notifyDataSetChanged. After that,
 * getCount reports the list's size and getView binds each row: a tag image, location, teacher,
 * date range, price, name and a teacher photo loaded by Glide. Rows are recycled through
 * convertView, and each row's ViewHolder is kept as the view's tag.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 类描述：首页推荐课程
 */

public class RecommendedCoursesAdapter extends BaseAdapter {

    /**
     * Used in getView to format the price string resource.
     */
    private Context context;
    /**
     * Held by reference as passed to setCourses; it stays null until that first call.
     */
    private List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> courses;

    public RecommendedCoursesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole data set; notifyDataSetChanged makes the list ask getCount and getView
     * again.
     */
    public void setCourses(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the list shows no rows before data
        // arrives.
        return courses == null ? 0 : courses.isEmpty() ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder = null;
        // With no recycled row, a new one is inflated: templet001 gets
        // item_recommended_courses_templete, while templet002, templet003 and any other value
        // share item_recommended_courses. The null root means the layout's own root layout params
        // are not applied here.
        if (convertView == null) {
            switch (AppConfig.templet) {
                case templet002:
                case templet003:
                    view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommended_courses,null);
                    break;
                case templet001:
                    view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommended_courses_templete,null);
                    break;
                default:
                    view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommended_courses,null);
                    break;
            }
            // The ViewHolder constructor stores itself as the view's tag, which the recycled
            // branch reads back.
            holder = new ViewHolder(view);
        } else {
            view = convertView;
            // The cast relies on every recycled view having been built by this method, which
            // always tags it with a ViewHolder.
            holder = (ViewHolder) view.getTag();
        }

        // Every one of the seven holder views is written below, and the tag image is hidden when
        // no tag matches. A recycled row therefore shows nothing left over from its previous
        // course.
        DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean item = courses.get(position);
        // Tags "1" to "4" select grab_tip, hot_tip, recommend_tip and new_tip in that order. A
        // null tag or any other value hides the image, and calling equals on the literal keeps a
        // null tag from throwing.
        if ("1".equals(item.tag)) {
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.grab_tip);
        } else if ("2".equals(item.tag)) {
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.hot_tip);
        } else if ("3".equals(item.tag)) {
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.recommend_tip);
        } else if ("4".equals(item.tag)) {
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.new_tip);
        } else {
            holder.ivTipStatus.setVisibility(View.GONE);
        }

        holder.tvCourseLocation.setText(item.districtinfo);

        String open_date = item.open_date;
        String end_date = item.end_date;

        // The same templet switch as the layout chooses the text style. templet001 puts the "老师："
        // and "时间：" prefixes before the teacher and the dates, while other values show bare text.
        // With open_date "A" and end_date "B" the date reads "A至B", and a null or empty date on
        // either side clears the text.
        switch (AppConfig.templet) {
            case templet001:
                holder.tvLessonTeacher.setText("老师："+item.teacher_name);
                if (!TextUtils.isEmpty(open_date)&&!TextUtils.isEmpty(end_date)){
                    holder.tvCourseDate.setText("时间："+item.open_date + "至" + item.end_date);
                }else {
                    holder.tvCourseDate.setText("");
                }
                break;
            default:
                holder.tvLessonTeacher.setText(item.teacher_name);
                if (!TextUtils.isEmpty(open_date)&&!TextUtils.isEmpty(end_date)){
                    holder.tvCourseDate.setText(item.open_date + "至" + item.end_date);
                }else {
                    holder.tvCourseDate.setText("");
                }
                break;
        }



        // mall_cost fills the format placeholder of the mall_cost string resource.
        holder.tvCoursePrice.setText(context.getString(R.string.mall_cost,item.mall_cost));
        holder.tvCourseName.setText(item.name);

        // The application context ties the request to the application's lifecycle rather than a
        // screen's. The same default teacher image shows while loading and on failure.
        Glide.with(ParentApplication.getContext())
                .load(item.teacher_photo)
                .placeholder(R.mipmap.default_teacher_templete)
                .error(R.mipmap.default_teacher_templete)
                .into(holder.ivRecommendedCourses);


        return view;
    }
    /**
     * Caches the seven row views that ButterKnife finds, so recycled rows skip the lookups.
     */
    static class ViewHolder {
        @Bind(R.id.ivRecommendedCourses)
        ImageView ivRecommendedCourses;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvCoursePrice)
        TextView tvCoursePrice;
        @Bind(R.id.tvLessonTeacher)
        TextView tvLessonTeacher;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.ivTipStatus)
        ImageView ivTipStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
            // Storing the holder as the tag is what lets getView's recycled branch recover it.
            view.setTag(this);
        }

    }
}
