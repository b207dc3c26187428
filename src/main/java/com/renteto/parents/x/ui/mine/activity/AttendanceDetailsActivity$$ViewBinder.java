package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds 1 field. Every id is looked up as required, so each must exist in the layout.
 */
public class AttendanceDetailsActivity$$ViewBinder<T extends AttendanceDetailsActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rcyAttendance, "field 'rcyAttendance'");
        target.rcyAttendance = finder.castView(view, R.id.rcyAttendance, "field 'rcyAttendance'");
    }

    public void unbind(T target) {
        target.rcyAttendance = null;
    }
}
