package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.widget.ratingview.RatingView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.renteto.parents.x.R;

/**
 * Binds 12 fields. Every id is looked up as required, so each must exist in the layout.
 */
public class TeacherCommentViewHolder$$ViewBinder<T extends TeacherCommentViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.teacherHead, "field 'teacherHead'");
        target.teacherHead = finder.castView(view, R.id.teacherHead, "field 'teacherHead'");
        view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
        target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
        view = finder.findRequiredView(source, R.id.score, "field 'score'");
        target.score = finder.castView(view, R.id.score, "field 'score'");
        view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
        target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
        view = finder.findRequiredView(source, R.id.ratingView, "field 'ratingView'");
        target.ratingView = finder.castView(view, R.id.ratingView, "field 'ratingView'");
        view = finder.findRequiredView(source, R.id.lessonComment, "field 'lessonComment'");
        target.lessonComment = finder.castView(view, R.id.lessonComment, "field 'lessonComment'");
        view = finder.findRequiredView(source, R.id.highPoint, "field 'highPoint'");
        target.highPoint = finder.castView(view, R.id.highPoint, "field 'highPoint'");
        view = finder.findRequiredView(source, R.id.needsImprovement, "field 'needsImprovement'");
        target.needsImprovement = finder.castView(view, R.id.needsImprovement, "field 'needsImprovement'");
        view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
        target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
        view = finder.findRequiredView(source, R.id.lessonChild, "field 'lessonChild'");
        target.lessonChild = finder.castView(view, R.id.lessonChild, "field 'lessonChild'");
        view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
        target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
        view = finder.findRequiredView(source, R.id.commentStatus, "field 'commentStatus'");
        target.commentStatus = finder.castView(view, R.id.commentStatus, "field 'commentStatus'");
    }

    public void unbind(T target) {
        target.teacherHead = null;
        target.teacherName = null;
        target.score = null;
        target.commentDate = null;
        target.ratingView = null;
        target.lessonComment = null;
        target.highPoint = null;
        target.needsImprovement = null;
        target.childHead = null;
        target.lessonChild = null;
        target.lessonName = null;
        target.commentStatus = null;
    }
}
