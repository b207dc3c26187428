/*
 * Lists a goods item's lesson plans. Each row uses the widget_lesson_time_plan layout and a new
 * CoursePlanViewHolder, whatever its view type, and the data list is handed to the base adapter.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter;

import cn.aft.template.adapter.BaseViewHolder;
import cn.aft.template.adapter.BaseViewHolderAdapter;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.jerryschool.R;

import java.util.List;

public class LessonPlanAdapter extends BaseViewHolderAdapter<GoodsDetailResponse.Result.LessonPlan> {

    public LessonPlanAdapter(List<GoodsDetailResponse.Result.LessonPlan> data) {
        super(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.widget_lesson_time_plan;
    }

    @Override
    protected BaseViewHolder<GoodsDetailResponse.Result.LessonPlan> createViewHolder(int viewType) {
        return new CoursePlanViewHolder();
    }
}
