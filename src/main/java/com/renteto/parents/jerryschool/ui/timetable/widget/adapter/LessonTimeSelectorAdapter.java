/*
 * Adapter that lists lesson plans, shows each one as a date or a time depending on the mode fixed
 * at construction, and marks the selected plan. getView lets the base adapter create or reuse the
 * row and its LessonTimeSelectorViewHolder. It then sets the row's checked state by comparing the
 * row's plan with the selected plan. setSelectedPosition changes the selection and redraws the
 * list.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.aft.template.adapter.BaseViewHolder;
import cn.aft.template.adapter.BaseViewHolderAdapter;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.jerryschool.R;

import java.util.List;

public class LessonTimeSelectorAdapter extends BaseViewHolderAdapter<GoodsDetailResponse.Result.LessonPlan> {
    private LessonTimeSelectorViewHolder.SelectorMode mode;
    private GoodsDetailResponse.Result.LessonPlan selected;

    public LessonTimeSelectorAdapter(List<GoodsDetailResponse.Result.LessonPlan> list, LessonTimeSelectorViewHolder.SelectorMode mode) {
        super(list);
        this.mode = mode;
        // Starts with the first plan selected, so the list must not be empty: get(0) on an empty
        // list throws.
        selected = list.get(0);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.widget_appoint_time;
    }

    @Override
    protected BaseViewHolder<GoodsDetailResponse.Result.LessonPlan> createViewHolder(int viewType) {
        return new LessonTimeSelectorViewHolder(mode);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        LessonTimeSelectorViewHolder holder = (LessonTimeSelectorViewHolder) v.getTag();
        holder.setChecked(isSelected(getDatas().get(position)));
        return v;
    }

    /**
     * Matches on the field the mode shows, not on identity. In Date mode, every plan that shares
     * the selected open_date is checked, even when their class_time differs.
     */
    private boolean isSelected(GoodsDetailResponse.Result.LessonPlan plan) {
        boolean isSelected = false;
        switch (mode) {
            case Date:
                isSelected = plan.open_date.equals(selected.open_date);
                break;
            case Time:
                isSelected = plan.class_time.equals(selected.class_time);
                break;
        }
        return isSelected;
    }

    public void setSelectedPosition(int position) {
        selected = getDatas().get(position);
        // Redraws every row so that the old selection is unchecked and the new one is checked.
        notifyDataSetChanged();
    }
}
