/*
 * Binds the fourteen view fields of the homework detail screen to the views with matching resource
 * ids, and clears them again. bind looks up each id in source through the finder, which requires
 * the view to be present, casts it to the field's declared type, and stores it on the target.
 * unbind sets the same fields back to null so the target keeps no view references. bind must run
 * after the layout exists and before the target reads any of these fields.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ratingview.RatingView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over the activity type, so subclasses of the activity can be bound with the same field
 * assignments.
 */
public class HomeWorkCommitedDetailsActivity$$ViewBinder<T extends com.renteto.parents.x.homework.ui.activity.HomeWorkCommitedDetailsActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder,
            final T target, Object source) {
        // The description string is passed twice, once to the lookup and once to the cast, so a
        // missing view or a view of the wrong type is reported under the field's name.
        target.recycleViewWork = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.recycleViewWork, "field 'recycleViewWork'"), R.id.recycleViewWork,
                "field 'recycleViewWork'");
        target.recycleViewAnswer = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.recycleViewAnswer, "field 'recycleViewAnswer'"), R.id.recycleViewAnswer,
                "field 'recycleViewAnswer'");
        target.myAnswer = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.myAnswer,
                        "field 'myAnswer'"), R.id.myAnswer, "field 'myAnswer'");
        target.ratingView = (RatingView) finder.castView(
                (View) finder.findRequiredView(source, R.id.ratingView,
                        "field 'ratingView'"), R.id.ratingView, "field 'ratingView'");
        target.score = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.score, "field 'score'"),
                R.id.score, "field 'score'");
        target.teacherComment = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.teacherComment,
                        "field 'teacherComment'"), R.id.teacherComment, "field 'teacherComment'");
        // The cast target is the circular image view class from the external widget library, so
        // the layout must declare that exact view type under this id.
        target.teacherPhoto = (CircleImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.teacherPhoto,
                        "field 'teacherPhoto'"), R.id.teacherPhoto, "field 'teacherPhoto'");
        target.teacherName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.teacherName,
                        "field 'teacherName'"), R.id.teacherName, "field 'teacherName'");
        target.workDate = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.workDate,
                        "field 'workDate'"), R.id.workDate, "field 'workDate'");
        target.workText = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.workText,
                        "field 'workText'"), R.id.workText, "field 'workText'");
        target.deadLine = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.deadLine,
                        "field 'deadLine'"), R.id.deadLine, "field 'deadLine'");
        target.classTime = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.classTime,
                        "field 'classTime'"), R.id.classTime, "field 'classTime'");
        // The two container layouts are bound like the text views; the activity toggles their
        // visibility per work type.
        target.commentView = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.commentView,
                        "field 'commentView'"), R.id.commentView, "field 'commentView'");
        target.commitView = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.commitView,
                        "field 'commitView'"), R.id.commitView, "field 'commitView'");
    }

    @Override
    public void unbind(final T target) {
        // Nulls exactly the fields assigned in bind; any field added to bind needs a matching line
        // here.
        target.recycleViewWork = null;
        target.recycleViewAnswer = null;
        target.myAnswer = null;
        target.ratingView = null;
        target.score = null;
        target.teacherComment = null;
        target.teacherPhoto = null;
        target.teacherName = null;
        target.workDate = null;
        target.workText = null;
        target.deadLine = null;
        target.classTime = null;
        target.commentView = null;
        target.commitView = null;
    }
}
