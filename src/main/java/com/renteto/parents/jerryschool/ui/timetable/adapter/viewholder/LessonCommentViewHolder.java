/*
 * Shows one lesson comment in a list row through the BaseViewHolder contract. attachView binds the
 * row's views with ButterKnife, and bindData then fills them from a LessonComment. The order
 * matters: until attachView runs every field is null, and bindData would fail.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.ApiConfig;
import com.renteto.parents.jerryschool.api.result.LessonCommentsResult;
import com.renteto.parents.jerryschool.utils.ImageDisplayOptions;
import com.renteto.parents.jerryschool.utils.ImageDisplayerHolder;
import com.renteto.parents.jerryschool.utils.StringValidator;
import com.renteto.parents.x.widget.StarLevelBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * des:课程评论ViewHolder
 */
public class LessonCommentViewHolder implements BaseViewHolder {
    @Bind(R.id.reviewerHead)
    CircleImageView reviewerHead;
    @Bind(R.id.reviewerName)
    TextView reviewerName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.commentContent)
    TextView commentContent;

    @Override
    public void bindData(Object data, int position) {
        // The generic Object must be a LessonComment; any other type throws ClassCastException
        // here.
        LessonCommentsResult.LessonComments.LessonComment comment = (LessonCommentsResult.LessonComments.LessonComment) data;
        bindLessonComment(comment, position);
    }

    @Override
    public void attachView(View convertView) {
        ButterKnife.bind(this, convertView);
    }

    public void bindLessonComment(LessonCommentsResult.LessonComments.LessonComment comment, int position) {
        // The avatar value is appended to ApiConfig.fileUrl to form the address that is loaded.
        ImageDisplayerHolder.getDisplayer().display(ApiConfig.fileUrl + comment.getAvatar(), reviewerHead, ImageDisplayOptions.getParentOptions());
        // A flag of 1 shows the anonymous label. Any other value shows the phone passed through
        // StringValidator.maskString with 4 and 8.
        if (comment.getIsAnonymous() == 1) {//匿名评论
            reviewerName.setText("匿名");
        } else {
            reviewerName.setText(StringValidator.maskString(comment.getPhone(), 4, 8));
        }
        commentContent.setText(comment.getServiceEvaluation());
        // The score is rounded half up to a whole star count; e.g. 3.5 gives 4 and 3.4 gives 3.
        starLevelBar.setStarLevel((int) Math.round(comment.getCourseScore()));
        commentDate.setText(comment.getCreated());
    }
}
