/*
 * Fills one goods comment row: Glide loads the reviewer avatar, and the reviewer's phone field,
 * comment text, parsed star score and modified date go into the views that ButterKnife bound in
 * the constructor; bind forwards to bindItem.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.StarLevelBar;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsCommentVH extends BaseViewHolder<GoodsCommentsResponse.Result.GoodsComment> {

    @Bind(R.id.reviewerHead)
    CircleImageView reviewerHead;
    @Bind(R.id.reviewerName)
    TextView reviewerName;
    @Bind(R.id.commentContent)
    TextView commentContent;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.commentDate)
    TextView commentDate;

    public GoodsCommentVH(View itemView) {
        super(itemView);
        // Binding here fills the widget fields that bindItem writes to.
        ButterKnife.bind(this,itemView);
    }

    public void bind(GoodsCommentsResponse.Result.GoodsComment comment, int position) {
        bindItem(comment, position);
    }

    public void bindItem(GoodsCommentsResponse.Result.GoodsComment comment,int position){
        // The same default parent image is used as placeholder and error image, so a row shows it
        // while loading and when the avatar URL fails.
        Glide.with(ParentApplication.getContext())
                .load(comment.avatar)
                .error(R.mipmap.ic_default_parent)
                .placeholder(R.mipmap.ic_default_parent)
                .dontAnimate()
                .into(reviewerHead);

        // The name view shows the comment's phone field.
        reviewerName.setText(comment.phone);
        commentContent.setText(comment.curriculum_evaluation);
        // A score that is not numeric falls back to zero stars, so the row still binds.
        try{
            starLevelBar.setScore(Double.valueOf(comment.comment_score));
        }catch (NumberFormatException e){
            starLevelBar.setStarLevel(0);
        }
        // The modified field is shown as it comes, with no date formatting.
        commentDate.setText(comment.modified);
    }
}
