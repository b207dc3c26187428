/*
 * Fills one row of a goods-comment list from a GoodsComment: avatar, phone in the name slot, date,
 * goods name, score and text. The constructor binds the annotated fields through ButterKnife once.
 * bindComment can then run again on the same holder each time the row is recycled.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.StarLevelBar;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * des:机构评论ViewHolder
 */
public class CommentViewHolder extends BaseViewHolder2<GoodsCommentsResponse.Result.GoodsComment> {
    @Bind(R.id.reviewerHead)
    CircleImageView reviewerHead;
    @Bind(R.id.reviewerName)
    TextView reviewerName;
    @Bind(R.id.reviewDate)
    TextView reviewDate;
    @Bind(R.id.firstDivider)
    View firstDivider;
    @Bind(R.id.commentChecker)
    CheckBox commentChecker;
    @Bind(R.id.normalDivider)
    View normalDivider;
    @Bind(R.id.commentTargetName)
    TextView commentTargetName;
    @Bind(R.id.starLevel)
    StarLevelBar starLevel;
    @Bind(R.id.commentContent)
    TextView commentContent;

    public CommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * position is the row's index in the list and only affects the divider and the checkbox state.
     */
    public void bindComment(final GoodsCommentsResponse.Result.GoodsComment comment, int position) {
        // The avatar loads without Glide's animation and falls back to the default child image
        // when loading fails.
        Glide.with(ParentApplication.getContext())
                .load(comment.avatar)
                .dontAnimate()
                .error(R.mipmap.ic_default_child)
                .into(reviewerHead);
        reviewerName.setText(comment.phone);
        // Keeps only the text before the first space, such as the date half of a "date time"
        // value. A value without a space is shown whole, and a null one as empty.
        reviewDate.setText(comment.modified != null ? comment.modified.split(" ")[0] : "");

        // The top divider is hidden on the first row only.
        if (position == 0) {
            firstDivider.setVisibility(View.GONE);
        } else {
            firstDivider.setVisibility(View.VISIBLE);
        }
        // Even positions (0, 2, 4) are checked and odd ones unchecked, so the state alternates by
        // row.
        commentChecker.setChecked(position % 2 == 0);
        commentTargetName.setText(comment.goods_name);
        starLevel.setScore(NumberFormatter.getScore(comment.comment_score));
        commentContent.setText(comment.curriculum_evaluation);
    }
}
