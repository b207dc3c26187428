/*
 * Fills a teacher's evaluation row for a child's course. The constructor stretches the row and
 * binds its widgets. bindComment copies course, date, child, teacher and evaluation text from a
 * TeacherComment and maps its class_performance code to one of three fixed phrases.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.common.adapter.recycler.CommentViewHolder2;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.jerryschool.R;

public class TeacherCommentViewHolder extends CommentViewHolder2<TeacherCommentsResponse.Result.TeacherComment> {
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.lessonBehaviour)
    TextView lessonBehaviour;
    @Bind(R.id.lessonChildName)
    TextView lessonChildName;
    @Bind(R.id.lessonTeacher)
    TextView lessonTeacher;
    @Bind(R.id.lessonComment)
    TextView lessonComment;
    @Bind(R.id.comment)
    TextView comment;

    public TeacherCommentViewHolder(View view) {
        super(view);
        // Inflated without a parent, so the row is given the list's full width.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Until this runs every widget field is null, so bindComment may only be called on a
        // constructed holder.
        ButterKnife.bind(this,view);
    }

    public void bindComment(TeacherCommentsResponse.Result.TeacherComment teacherComment, int position) {
        lessonName.setText(teacherComment.goods_name);
        // This row shows the created time, while the parent-comment row shows modified.
        commentDate.setText(teacherComment.created);
        lessonChildName.setText(teacherComment.student_name);
        lessonTeacher.setText(teacherComment.teacher_name);
        lessonComment.setText(teacherComment.class_evaluation);
        // class_performance codes 1 to 3 run from best to worst. Any other value clears the text,
        // so a recycled lessonBehaviour does not keep what it showed before.
        switch (NumberFormatter.toInt(teacherComment.class_performance)){
            case 1:
                lessonBehaviour.setText("表现极好");
                break;
            case 2:
                lessonBehaviour.setText("表现一般");
                break;
            case 3:
                lessonBehaviour.setText("表现极差");
                break;
            default:
                lessonBehaviour.setText("");
                break;
        }
    }
}
