/*
 * Fills the four view fields of OrderLessonViewHolder (open date, period, teacher, finish status)
 * from the row view, and clears them again on unbind.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds 4 fields. Every id is looked up as required, so each must exist in the layout.
 */
public class OrderLessonViewHolder$$ViewBinder<T extends OrderLessonViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if the id is absent, and castView fails if the found view does not
        // match the field's declared type, so layout and holder must agree.
        view = finder.findRequiredView(source, R.id.lessonOpenDate, "field 'lessonOpenDate'");
        target.lessonOpenDate = finder.castView(view, R.id.lessonOpenDate, "field 'lessonOpenDate'");
        view = finder.findRequiredView(source, R.id.lessonPeriod, "field 'lessonPeriod'");
        target.lessonPeriod = finder.castView(view, R.id.lessonPeriod, "field 'lessonPeriod'");
        view = finder.findRequiredView(source, R.id.lessonTeacher, "field 'lessonTeacher'");
        target.lessonTeacher = finder.castView(view, R.id.lessonTeacher, "field 'lessonTeacher'");
        view = finder.findRequiredView(source, R.id.finishStatus, "field 'finishStatus'");
        target.finishStatus = finder.castView(view, R.id.finishStatus, "field 'finishStatus'");
    }

    /**
     * Nulling the fields drops the holder's references to the views; any use of them after unbind
     * sees null.
     */
    public void unbind(T target) {
        target.lessonOpenDate = null;
        target.lessonPeriod = null;
        target.lessonTeacher = null;
        target.finishStatus = null;
    }
}
