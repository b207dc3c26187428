/*
 * Row holder for LessonTimeSelectorAdapter. attachView binds the check box and the text view.
 * bindData writes the plan's open_date or class_time depending on the mode. The adapter then calls
 * setChecked so that both views show the same checked state.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.jerryschool.R;

public class LessonTimeSelectorViewHolder implements BaseViewHolder<GoodsDetailResponse.Result.LessonPlan> {
    @Bind(R.id.checker)
    CheckBox checker;
    @Bind(R.id.time)
    CheckedTextView time;
    /**
     * Fixed at construction; decides which field of the plan the row shows.
     */
    private SelectorMode mode;

    @Override
    public void bindData(GoodsDetailResponse.Result.LessonPlan data, int position) {
        bindPlan(data, position);
    }

    public LessonTimeSelectorViewHolder(SelectorMode mode) {
        this.mode = mode;
    }

    @Override
    public void attachView(View view) {
        ButterKnife.bind(this, view);
    }

    public void bindPlan(GoodsDetailResponse.Result.LessonPlan plan, int position) {
        switch (mode) {
            case Date:
                time.setText(plan.open_date);
                break;
            case Time:
                time.setText(plan.class_time);
                break;
        }
    }

    /**
     * Sets both views together so that the box and the text agree on whether the row is selected.
     */
    public void setChecked(boolean checked) {
        checker.setChecked(checked);
        time.setChecked(checked);
    }

    public enum SelectorMode {
        Date, Time
    }
}
