/*
 * Fills a parent's course-evaluation row. The constructor binds the widgets through ButterKnife,
 * and bindComment copies course, date, child and teacher text from a ParentComment and turns its
 * three scores into a star level.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.adapter.recycler.CommentViewHolder2;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.StarLevelBar;

/**
 * 家长评价的VH
 */

public class ParentCommentViewHolder extends CommentViewHolder2<ParentCommentsResponse.Result.ParentComment> {
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.lessonChildName)
    TextView lessonChildName;
    @Bind(R.id.lessonTeacher)
    TextView lessonTeacher;
    @Bind(R.id.lessonComment)
    TextView lessonComment;
    @Bind(R.id.comment)
    TextView comment;

    public ParentCommentViewHolder(View view) {
        super(view);
        // The widget fields stay null until this runs, so bindComment only works on a constructed
        // holder.
        ButterKnife.bind(this,view);
    }

    public void bindComment(ParentCommentsResponse.Result.ParentComment parentComment, int position) {
        lessonName.setText(parentComment.goods_name);
        commentDate.setText(parentComment.modified);
        lessonChildName.setText(parentComment.student_name);
        lessonTeacher.setText(parentComment.teacher_name);
        lessonComment.setText(parentComment.curriculum_evaluation);
        int startLevel = calculateStarLevel(parentComment);
        starLevelBar.setStarLevel(startLevel);
    }

    /**
     * 计算评价等级
     */
    private int calculateStarLevel(ParentCommentsResponse.Result.ParentComment parentComment) {
        // Averages the three scores and rounds half up. The 1.0 forces floating division, and
        // adding 0.5 before the int cast rounds the result. For example, 5, 4 and 4 give 13/3 ≈
        // 4.33, plus 0.5 is 4.83, which truncates to 4. Scores of 5, 5 and 4 give 4.67 + 0.5 =
        // 5.17, so 5. Without the 1.0, 13/3 would truncate to 4 before rounding.
        return (int) (1.0 * (NumberFormatter.toInt(parentComment.service_attitude_score)
                + NumberFormatter.toInt(parentComment.teaching_environment_score)
                + NumberFormatter.toInt(parentComment.class_effect_score))/3 + 0.5);
    }
}
