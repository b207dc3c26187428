/*
 * Fills one goods comment row: the avatar loaded with Glide, the phone number as the reviewer
 * name, the date part of the modified timestamp, the goods name, a star score and the comment
 * text. The row position decides whether the top divider shows and whether the checkbox is ticked.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.StarLevelBar;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentViewHolder extends BaseViewHolder<GoodsCommentsResponse.Result.GoodsComment>{

    @Bind(R.id.reviewerHead)
    CircleImageView reviewerHead;
    @Bind(R.id.reviewerName)
    TextView reviewerName;
    @Bind(R.id.commentChecker)
    CheckBox commentChecker;
    @Bind(R.id.reviewDate)
    TextView reviewDate;
    @Bind(R.id.commentTargetName)
    TextView commentTargetName;
    @Bind(R.id.starLevel)
    StarLevelBar starLevel;
    @Bind(R.id.commentContent)
    TextView commentContent;
    @Bind(R.id.firstDivider)
    View firstDivider;
    @Bind(R.id.normalDivider)
    View normalDivider;

    public CommentViewHolder(View itemView) {
        super(itemView);
        // ButterKnife fills the @Bind fields from itemView, so this must run before bind uses
        // them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final GoodsCommentsResponse.Result.GoodsComment data, int position) {
        // The application instance is used as the Glide context; the default child image shows if
        // loading fails.
        Glide.with(ParentApplication.getInstance())
                .load(data.avatar)
                .dontAnimate()
                .error(R.mipmap.ic_default_child)
                .into(reviewerHead);
        reviewerName.setText(data.phone);
        // Keeps only the text before the first space, so "a b" shows "a"; a null timestamp shows
        // an empty date.
        reviewDate.setText(data.modified!=null? data.modified.split(" ")[0]:"");
        // Only the first row hides its top divider.
        if(position==0) {
            firstDivider.setVisibility(View.GONE);
        } else {
            firstDivider.setVisibility(View.VISIBLE);
        }
        // Even positions (0, 2, 4, ...) are checked and odd ones are not.
        commentChecker.setChecked(position%2==0);
        commentTargetName.setText(data.goods_name);
        // The raw comment score goes through NumberFormatter.toStarScore before the star bar shows
        // it.
        starLevel.setScore(NumberFormatter.toStarScore(data.comment_score));
        commentContent.setText(data.curriculum_evaluation);
    }
}
