/*
 * Binds one parent's course review into a list row: the reviewer's avatar and name (masked when
 * anonymous), the review date, a star rating, the review text, and the reviewed lesson's photo,
 * name, time, teacher and child. bindData fills every view from the response item.
 * bindWithEditListener runs bindData first and then sets the edit area and the comment view's
 * click from the item's is_edit flag, so callers that allow editing should use it instead of
 * bindData alone.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.base.holder.BaseGoodsViewHolder;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.x.ui.mine.adapter.CommentActionCallbacks;
import com.renteto.parents.x.widget.SmartStarLevelBar;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParentCommentViewHolder extends BaseGoodsViewHolder<ParentCommentsResponse.Result.ParentComment> {

    @Bind(R.id.userHead)
    CircleImageView userHead;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.starLevelBar)
    SmartStarLevelBar starLevelBar;
    @Bind(R.id.comment)
    TextView comment;
    @Bind(R.id.lessonComment)
    TextView lessonComment;
    @Bind(R.id.teacherHead)
    ImageView teacherHead;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.lessonDate)
    TextView lessonDate;
    @Bind(R.id.lessonTeacher)
    TextView lessonTeacher;
    @Bind(R.id.lessonChild)
    TextView lessonChild;
    @Bind(R.id.modifyContainer)
    RelativeLayout modifyContainer;

    public ParentCommentViewHolder(View itemView) {
        super(itemView);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row takes its parent's full width
        // and only the height its content needs.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Fills the @Bind fields from itemView; they stay null until this runs, so it must come
        // before any bindData call.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bindData(ParentCommentsResponse.Result.ParentComment data, int position) {
        // Only the exact string "1" counts as anonymous; any other value, null included, loads the
        // parent's photo.
        if ("1".equals(data.is_anonymous)) {//是否匿名
            userHead.setImageResource(R.mipmap.ic_anonymous_avatar);
            userName.setText("****");
        } else {//用户头像
            // Glide is tied to the application context, and the default avatar shows both while
            // loading and when the load fails; dontAnimate turns off the fade-in transition.
            Glide.with(ParentApplication.getInstance()).load(data.parent_photo).placeholder(R.mipmap.ic_default_user_avatar).error(R.mipmap.ic_default_user_avatar).dontAnimate().into(userHead);
            // The name shown comes from the current session, not from the review item.
            userName.setText(UserSession.getUserName());
        }
        commentDate.setText(data.modified);//评价时间
        starLevelBar.setStarLevel(parseStarLevel(data));//评分等级
        lessonComment.setText(data.curriculum_evaluation);//课程评价
        Glide.with(ParentApplication.getInstance()).load(data.teacher_photo).placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment).dontAnimate().into(teacherHead);//课程老师头像
        lessonName.setText(data.goods_name);// 课程名称
        lessonDate.setText(data.lesson_info);//上课时间时间段
        // Teacher and child names are passed as arguments to format string resources, which supply
        // the surrounding wording.
        lessonTeacher.setText(ParentApplication.getInstance().getString(R.string.text_comment_teacher, data.teacher_name));//老师名
        lessonChild.setText(ParentApplication.getInstance().getString(R.string.text_parent_comment_child, data.student_name));//小孩名
    }

    /**
     * 解析评分等级
     */
    private int parseStarLevel(ParentCommentsResponse.Result.ParentComment data) {
        // mean_score may be fractional ("4.5"), which is rounded; null, empty or unparsable gives 0.
        return Math.round(NumberFormatter.toStarScore(data.mean_score));
    }

    public void bindWithEditListener(final ParentCommentsResponse.Result.ParentComment parentComment, final CommentActionCallbacks.EditClickListener listener, int position) {
        bindData(parentComment, position);
        // Both branches set visibility, enabled and clickable, because a recycled holder may still
        // carry the edit state of the row it showed last.
        if ("1".equals(parentComment.is_edit)) {
            modifyContainer.setVisibility(View.VISIBLE);
            comment.setEnabled(true);
            comment.setClickable(true);
            // The listener captures this row's comment, so a tap edits the item bound here;
            // setting a click listener also makes the view clickable.
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener the tap does nothing, while the edit area still shows.
                    if (listener != null) {
                        listener.onEditClick(parentComment);
                    }
                }
            });
        }else{
            modifyContainer.setVisibility(View.GONE);
            // A disabled view delivers no clicks, so a listener left over from an earlier editable
            // row does not fire here.
            comment.setEnabled(false);
            comment.setClickable(false);
        }
    }

}
