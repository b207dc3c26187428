/*
 * Holds one lesson-plan row. attachView fills the two fields through ButterKnife, so it has to run
 * before bindData, which casts its Object to a LessonPlan and hands it to bindLessonPlan.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.jerryschool.R;

public class CoursePlanViewHolder implements BaseViewHolder {

    @Bind(R.id.ll_lesson_bg)
    LinearLayout ll_lesson_bg;
    @Bind(R.id.lessonTimePlan)
    TextView lessonTimePlan;



    @Override
    public void bindData(Object o, int position) {
        // Any object that is not a LessonPlan throws ClassCastException here.
        GoodsDetailResponse.Result.LessonPlan lessonPlan= (GoodsDetailResponse.Result.LessonPlan) o;
        bindLessonPlan(lessonPlan,position);
    }

    @Override
    public void attachView(View view) {
        ButterKnife.bind(this, view);
    }

    public void bindLessonPlan(GoodsDetailResponse.Result.LessonPlan lessonPlan,int position) {
        // Only is_finished "1" gets the finished colour pair. Both branches set both text colour
        // and background, so a reused view drops the other state.
        if ("1".equals(lessonPlan.is_finished)) {
            lessonTimePlan.setTextColor(Color.parseColor("#999999"));
            ll_lesson_bg.setBackgroundColor(Color.parseColor("#e1e1e1"));
        } else {
            lessonTimePlan.setTextColor(Color.parseColor("#666666"));
            ll_lesson_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        lessonTimePlan.setText(lessonPlan.open_date+" "+lessonPlan.class_time);
    }
}
