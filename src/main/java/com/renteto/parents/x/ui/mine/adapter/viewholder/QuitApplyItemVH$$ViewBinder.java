/*
 * Binds the seven views of a quit-list lesson row to a QuitApplyItemVH, each one to the field of
 * the same name, and clears them again in unbind. QuitApplyRecordItemVH's binder reads the same
 * seven ids, so both holders can be built from the one row layout that SubOrderAdapter2 and
 * SubGoodsAdapter both inflate.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds 7 fields. Every id is looked up as required, so each must exist in the layout.
 */
public class QuitApplyItemVH$$ViewBinder<T extends QuitApplyItemVH> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups follow the order of the fields. The first id missing from the layout stops bind
        // and leaves the later fields unset.
        view = finder.findRequiredView(source, R.id.ivCourse, "field 'ivCourse'");
        // The cast result takes the declared type of the ivCourse field, and a view of a different
        // class under this id fails here.
        target.ivCourse = finder.castView(view, R.id.ivCourse, "field 'ivCourse'");
        view = finder.findRequiredView(source, R.id.tvCourseTitle, "field 'tvCourseTitle'");
        target.tvCourseTitle = finder.castView(view, R.id.tvCourseTitle, "field 'tvCourseTitle'");
        view = finder.findRequiredView(source, R.id.tvCourseData, "field 'tvCourseData'");
        target.tvCourseData = finder.castView(view, R.id.tvCourseData, "field 'tvCourseData'");
        view = finder.findRequiredView(source, R.id.tvChildName, "field 'tvChildName'");
        target.tvChildName = finder.castView(view, R.id.tvChildName, "field 'tvChildName'");
        view = finder.findRequiredView(source, R.id.tvLessonPrice, "field 'tvLessonPrice'");
        target.tvLessonPrice = finder.castView(view, R.id.tvLessonPrice, "field 'tvLessonPrice'");
        view = finder.findRequiredView(source, R.id.tvTeacherName, "field 'tvTeacherName'");
        target.tvTeacherName = finder.castView(view, R.id.tvTeacherName, "field 'tvTeacherName'");
        view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
        target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
    }

    /**
     * After unbind every field is null, so the holder has to be bound again before any of its
     * views are used.
     */
    public void unbind(T target) {
        target.ivCourse = null;
        target.tvCourseTitle = null;
        target.tvCourseData = null;
        target.tvChildName = null;
        target.tvLessonPrice = null;
        target.tvTeacherName = null;
        target.itemLayout = null;
    }
}
