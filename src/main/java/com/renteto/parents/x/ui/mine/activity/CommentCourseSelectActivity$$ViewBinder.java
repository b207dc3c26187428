package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds 1 field. Every id is looked up as required, so each must exist in the layout.
 */
public class CommentCourseSelectActivity$$ViewBinder<T extends CommentCourseSelectActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lvCourse, "field 'lvCourse'");
        target.lvCourse = finder.castView(view, R.id.lvCourse, "field 'lvCourse'");
    }

    public void unbind(T target) {
        target.lvCourse = null;
    }
}
