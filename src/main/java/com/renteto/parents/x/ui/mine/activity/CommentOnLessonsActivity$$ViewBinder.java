/*
 * Fills the comment screen's fields from its layout when bind runs. It does this in one pass that
 * looks up each view and casts it to the field's type, and for the two clickable views it attaches
 * a listener that forwards to the activity's onClick. unbind only nulls the fields, so the
 * listeners stay on the views.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.widget.GradeStar;
import com.renteto.parents.x.R;

/**
 * Binds 13 fields, and routes clicks from 2 views to onClick. Every id is looked up as required,
 * so each must exist in the layout.
 */
public class CommentOnLessonsActivity$$ViewBinder<T extends CommentOnLessonsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder and source decide where views are searched. A missing id, or a view of the wrong
     * type, throws, and the quoted text names the field in the message.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.environmentScore, "field 'environmentScore'");
        target.environmentScore = finder.castView(view, R.id.environmentScore, "field 'environmentScore'");
        view = finder.findRequiredView(source, R.id.attitudeScore, "field 'attitudeScore'");
        target.attitudeScore = finder.castView(view, R.id.attitudeScore, "field 'attitudeScore'");
        view = finder.findRequiredView(source, R.id.effectScore, "field 'effectScore'");
        target.effectScore = finder.castView(view, R.id.effectScore, "field 'effectScore'");
        view = finder.findRequiredView(source, R.id.anonymousIcon, "field 'anonymousIcon'");
        target.anonymousIcon = finder.castView(view, R.id.anonymousIcon, "field 'anonymousIcon'");
        // The text names both the field and onClick, so a missing anonymousComment view is
        // reported against both bindings.
        view = finder.findRequiredView(source, R.id.anonymousComment, "field 'anonymousComment' and method 'onClick'");
        target.anonymousComment = finder.castView(view, R.id.anonymousComment, "field 'anonymousComment'");
        // The listener has to be attached here, before view is reassigned by the next lookup;
        // moving it later would put it on the wrong view. DebouncingOnClickListener ignores
        // repeated clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.inputLimitTip, "field 'inputLimitTip'");
        target.inputLimitTip = finder.castView(view, R.id.inputLimitTip, "field 'inputLimitTip'");
        view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
        target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
        view = finder.findRequiredView(source, R.id.reCommentLayout, "field 'reCommentLayout'");
        target.reCommentLayout = finder.castView(view, R.id.reCommentLayout, "field 'reCommentLayout'");
        // commentOnLessons shares onClick with anonymousComment, so onClick can only tell them
        // apart by the view it is handed.
        view = finder.findRequiredView(source, R.id.commentOnLessons, "field 'commentOnLessons' and method 'onClick'");
        target.commentOnLessons = finder.castView(view, R.id.commentOnLessons, "field 'commentOnLessons'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The four text fields from here on are plain bindings with no listener.
        view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
        target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
        view = finder.findRequiredView(source, R.id.lessonSession, "field 'lessonSession'");
        target.lessonSession = finder.castView(view, R.id.lessonSession, "field 'lessonSession'");
        view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
        target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
        view = finder.findRequiredView(source, R.id.campusName, "field 'campusName'");
        target.campusName = finder.castView(view, R.id.campusName, "field 'campusName'");
    }

    /**
     * Nulls all 13 fields in the order bind set them; the click listeners on anonymousComment and
     * commentOnLessons are left in place.
     */
    public void unbind(T target) {
        target.environmentScore = null;
        target.attitudeScore = null;
        target.effectScore = null;
        target.anonymousIcon = null;
        target.anonymousComment = null;
        target.inputLimitTip = null;
        target.commentContentBox = null;
        target.reCommentLayout = null;
        target.commentOnLessons = null;
        target.lessonName = null;
        target.lessonSession = null;
        target.teacherName = null;
        target.campusName = null;
    }
}
