/*
 * Binds the twelve view fields of the homework edit screen to views found in a given source, and
 * clears them again. For each field, bind finds a required view by id and then casts it to the
 * field's type. unbind sets the same fields back to null, so the two methods must list the same
 * fields.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.FixedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeWorkEditActivity$$ViewBinder<T extends HomeWorkEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is not in the
        // layout being bound. castView fails in the same way if the view found is not of the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.recycleViewWork, "field 'recycleViewWork'");
        target.recycleViewWork = finder.castView(view, R.id.recycleViewWork, "field 'recycleViewWork'");
        // The id homeworkPhoto fills the field homeworkImages. The quoted description uses the
        // field name, so errors report homeworkImages even though the lookup uses homeworkPhoto.
        view = finder.findRequiredView(source, R.id.homeworkPhoto, "field 'homeworkImages'");
        target.homeworkImages = finder.castView(view, R.id.homeworkPhoto, "field 'homeworkImages'");
        view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
        target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
        view = finder.findRequiredView(source, R.id.teacherPhoto, "field 'teacherPhoto'");
        target.teacherPhoto = finder.castView(view, R.id.teacherPhoto, "field 'teacherPhoto'");
        view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
        target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
        view = finder.findRequiredView(source, R.id.workDate, "field 'workDate'");
        target.workDate = finder.castView(view, R.id.workDate, "field 'workDate'");
        view = finder.findRequiredView(source, R.id.workText, "field 'workText'");
        target.workText = finder.castView(view, R.id.workText, "field 'workText'");
        view = finder.findRequiredView(source, R.id.deadLine, "field 'deadLine'");
        target.deadLine = finder.castView(view, R.id.deadLine, "field 'deadLine'");
        view = finder.findRequiredView(source, R.id.classTime, "field 'classTime'");
        target.classTime = finder.castView(view, R.id.classTime, "field 'classTime'");
        view = finder.findRequiredView(source, R.id.commitView, "field 'commitView'");
        target.commitView = finder.castView(view, R.id.commitView, "field 'commitView'");
        view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
        target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
        view = finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
        target.scroller = finder.castView(view, R.id.scroller, "field 'scroller'");
    }

    /**
     * Only the target's references are cleared; the views themselves are left alone. Any field
     * added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.recycleViewWork = null;
        target.homeworkImages = null;
        target.commentContentBox = null;
        target.teacherPhoto = null;
        target.teacherName = null;
        target.workDate = null;
        target.workText = null;
        target.deadLine = null;
        target.classTime = null;
        target.commitView = null;
        target.emptyPage = null;
        target.scroller = null;
    }
}
