/*
 * Connects a ParentCommentViewHolder to the twelve views of one comment row. bind resolves each id
 * under the source view and casts the view to the type of the holder's field of the same name.
 * unbind sets all of them back to null. The fields cover the commenting user, the star rating, the
 * comment texts, the lesson with its teacher and child, and a container for modifying.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.widget.SmartStarLevelBar;
import de.hdodenhof.circleimageview.CircleImageView;
import com.renteto.parents.x.R;

/**
 * Binds 12 fields. Every id is looked up as required, so each must exist in the layout.
 */
public class ParentCommentViewHolder$$ViewBinder<T extends ParentCommentViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The cast checks only the class, so two ids whose views share a class, such as the two
        // head images, could be swapped in the layout without any error here.
        view = finder.findRequiredView(source, R.id.userHead, "field 'userHead'");
        target.userHead = finder.castView(view, R.id.userHead, "field 'userHead'");
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = finder.castView(view, R.id.userName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
        target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
        // A view of any class other than the starLevelBar field's declared type fails the cast at
        // this line.
        view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
        target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
        view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.lessonComment, "field 'lessonComment'");
        target.lessonComment = finder.castView(view, R.id.lessonComment, "field 'lessonComment'");
        view = finder.findRequiredView(source, R.id.teacherHead, "field 'teacherHead'");
        target.teacherHead = finder.castView(view, R.id.teacherHead, "field 'teacherHead'");
        view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
        target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
        view = finder.findRequiredView(source, R.id.lessonDate, "field 'lessonDate'");
        target.lessonDate = finder.castView(view, R.id.lessonDate, "field 'lessonDate'");
        view = finder.findRequiredView(source, R.id.lessonTeacher, "field 'lessonTeacher'");
        target.lessonTeacher = finder.castView(view, R.id.lessonTeacher, "field 'lessonTeacher'");
        view = finder.findRequiredView(source, R.id.lessonChild, "field 'lessonChild'");
        target.lessonChild = finder.castView(view, R.id.lessonChild, "field 'lessonChild'");
        // This is the last lookup, so modifyContainer is set only when all eleven ids before it
        // were found.
        view = finder.findRequiredView(source, R.id.modifyContainer, "field 'modifyContainer'");
        target.modifyContainer = finder.castView(view, R.id.modifyContainer, "field 'modifyContainer'");
    }

    /**
     * Clears exactly the twelve fields that bind set. A holder used after this sees null in each
     * of them.
     */
    public void unbind(T target) {
        target.userHead = null;
        target.userName = null;
        target.commentDate = null;
        target.starLevelBar = null;
        target.comment = null;
        target.lessonComment = null;
        target.teacherHead = null;
        target.lessonName = null;
        target.lessonDate = null;
        target.lessonTeacher = null;
        target.lessonChild = null;
        target.modifyContainer = null;
    }
}
