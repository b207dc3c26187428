/*
 * Fills one teacher-comment card. Two Glide loads place the teacher and child photos, each with
 * its own default image for loading and failure. The other views take text fields of the comment
 * directly. The numeric score drives both a points label, scaled by 20, and the RatingView.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.common.base.holder.BaseGoodsViewHolder;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ratingview.RatingView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherCommentViewHolder extends BaseGoodsViewHolder<TeacherCommentsResponse.Result.TeacherComment> {


    @Bind(R.id.teacherHead)
    CircleImageView teacherHead;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.ratingView)
    RatingView ratingView;
    @Bind(R.id.lessonComment)
    TextView lessonComment;
    @Bind(R.id.highPoint)
    TextView highPoint;
    @Bind(R.id.needsImprovement)
    TextView needsImprovement;
    @Bind(R.id.childHead)
    ImageView childHead;
    @Bind(R.id.lessonChild)
    TextView lessonChild;

    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.commentStatus)
    TextView commentStatus;

    public TeacherCommentViewHolder(View view) {
        super(view);
        // Replaces whatever layout params the inflated item view had with LinearLayout params. The
        // card then spans the parent's width and sizes its height to its content. This happens
        // before ButterKnife binds the child views.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Fills every @Bind field from the item view. It throws if any bound id is missing or has
        // a different view type.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(TeacherCommentsResponse.Result.TeacherComment teacherComment, int position) {
        //加载老师信息
        Glide.with(ParentApplication.getInstance())
                .load(teacherComment.teacher_photo)
                .placeholder(R.mipmap.ic_default_teacher_comment)
                .error( R.mipmap.ic_default_teacher_comment)
                .dontAnimate()
                .into(teacherHead);
        teacherName.setText(teacherComment.teacher_name);
        commentDate.setText(teacherComment.modified);
        lessonComment.setText(teacherComment.class_evaluation);
        // The label shows score multiplied by 20 followed by a unit suffix. For example, a score
        // of 4 gives 80, and Float.toString prints it as "80.0", since it always includes a
        // decimal part.
        score.setText(Float.toString(teacherComment.score * 20) + "分");
        // The RatingView gets the raw score, while the label above shows the same value scaled by
        // 20.
        ratingView.setRating(teacherComment.score);
        highPoint.setText(teacherComment.comment_advantage);
        needsImprovement.setText(teacherComment.comment_shortcoming);
        //加载孩子信息
        Glide.with(ParentApplication.getInstance())
                .load(teacherComment.student_phonto)
                .placeholder(R.mipmap.ic_default_child_comment)
                .error( R.mipmap.ic_default_child_comment)
                .dontAnimate()
                .into(childHead);
        // The child label is built by concatenation, so a null student_name shows as "null" after
        // the prefix.
        lessonChild.setText("孩子：" + teacherComment.student_name);
        lessonName.setText(teacherComment.goods_name);

        // The status text comes straight from score_title and is not derived from score here.
        commentStatus.setText(teacherComment.score_title);

    }

}
