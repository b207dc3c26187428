/*
 * Binds the lessonTimePlan and ll_lesson_bg fields of a CoursePlanViewHolder. bind looks each view
 * up by id as a required view and casts it into its field. unbind sets both fields back to null,
 * so the holder drops its view references.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class CoursePlanViewHolder$$ViewBinder<T extends CoursePlanViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lessonTimePlan, "field 'lessonTimePlan'");
        target.lessonTimePlan = finder.castView(view, R.id.lessonTimePlan, "field 'lessonTimePlan'");
        view = finder.findRequiredView(source, R.id.ll_lesson_bg, "field 'll_lesson_bg'");
        target.ll_lesson_bg = finder.castView(view, R.id.ll_lesson_bg, "field 'll_lesson_bg'");
    }

    @Override
    public void unbind(T target) {
        target.lessonTimePlan = null;
        target.ll_lesson_bg = null;
    }
}
