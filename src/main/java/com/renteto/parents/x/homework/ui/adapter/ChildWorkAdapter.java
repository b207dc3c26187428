/*
 * Binds homework entries into RecyclerView rows using one of two layouts, chosen by the work type
 * passed to the constructor. onCreateItemViewHolder and onBindItem test the same fixed workType,
 * so the holder created always matches the cast made when binding. The plain layout shows avatar,
 * lesson, child name and a date line whose label depends on the type. The commented layout adds a
 * grading date, a score, a rating and the comment text.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;
import com.renteto.parents.x.widget.ratingview.RatingView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildWorkAdapter extends BaseAdapter2<ChildWorkResponse.ResultBean.HomeWork> {
    /**
     * Fixed at construction and compared as a string. "1", "2" and "4" take the plain layout,
     * while null, "3" or any other value takes the commented layout.
     */
    private String workType;
    private Context context;

    public ChildWorkAdapter(Context context, String workType) {
        super();
        this.workType = workType;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        ItemHolder viewHolder;
        // Work types 1, 2 and 4 show the plain work item; any other type shows the commented item
        if ("1".equals(workType) || "2".equals(workType) || "4".equals(workType)) {
            View childWorkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_child_work_item, parent, false);
            viewHolder = new ChildWorkViewHolder(childWorkView);
            return viewHolder;

        } else {
            View childWorkCommentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_child_commentwork_item, parent, false);
            viewHolder = new ChildWorkCommentViewHolder(childWorkCommentView);
            return viewHolder;
        }
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, ChildWorkResponse.ResultBean.HomeWork itemEntity) {
        // Must repeat the test in onCreateItemViewHolder exactly, because a mismatch would cast a
        // holder to the wrong class and throw ClassCastException.
        if ("1".equals(workType) || "2".equals(workType) || "4".equals(workType)) {
            ChildWorkViewHolder childWorkViewHolder = (ChildWorkViewHolder) holder;
            Glide.with(ParentApplication.getInstance())
                    .load(itemEntity.student_avatar).error(R.mipmap.ic_default_child)
                    .placeholder(R.mipmap.ic_default_child)
                    .into(childWorkViewHolder.childPhoto);

            childWorkViewHolder.workLesson.setText(itemEntity.lesson);
            // Labels are prefixed to the field values by string concatenation, so a null field
            // shows as the text null.
            childWorkViewHolder.childName.setText("上课孩子：" + itemEntity.student_name);
            // Only the date label differs between the three plain types: a start-to-end label with
            // a line break for 1, a submission label for 2 and a deadline label for 4. period
            // supplies the value in every case.
            if ("1".equals(workType)) {
                childWorkViewHolder.workdate.setText("起止时间：\n" + itemEntity.period);
            } else if ("2".equals(workType)) {
                childWorkViewHolder.workdate.setText("提交时间：" + itemEntity.period);
            } else if ("4".equals(workType)) {
                childWorkViewHolder.workdate.setText("截止时间：" + itemEntity.period);
            }

        } else {
            ChildWorkCommentViewHolder childWorkCommentViewHolder = (ChildWorkCommentViewHolder) holder;
            Glide.with(ParentApplication.getInstance())
                    .load(itemEntity.student_avatar).error(R.mipmap.ic_default_child)
                    .placeholder(R.mipmap.ic_default_child)
                    .into(childWorkCommentViewHolder.childPhoto);
            childWorkCommentViewHolder.workLesson.setText(itemEntity.lesson);
            childWorkCommentViewHolder.childName.setText("上课孩子：" + itemEntity.student_name);
            childWorkCommentViewHolder.commentDate.setText("批改时间：" + itemEntity.period);
            // The text shows the score times 20 while the rating view gets the raw value. If
            // toFloat returns 4.0 for "4", the text reads 80.0分 because float concatenation keeps
            // the decimal, and the rating is set to 4.0.
            childWorkCommentViewHolder.score.setText((NumberFormatter.toFloat(itemEntity.score)) * 20 + "分");
            childWorkCommentViewHolder.ratingView.setRating(NumberFormatter.toFloat(itemEntity.score));
            childWorkCommentViewHolder.commentText.setText("评语：" + itemEntity.comment);
        }
    }


    /**
     * Holder for the plain layout. ButterKnife fills its four fields from the row view in the
     * constructor.
     */
    class ChildWorkViewHolder extends ItemHolder {
        @Bind(R.id.childPhoto)
        CircleImageView childPhoto;
        @Bind(R.id.workLesson)
        TextView workLesson;
        @Bind(R.id.childName)
        TextView childName;
        @Bind(R.id.workdate)
        TextView workdate;

        public ChildWorkViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }

    /**
     * Holder for the commented layout. The inflated layout must contain all seven ids, or binding
     * throws when the holder is created.
     */
    class ChildWorkCommentViewHolder extends ItemHolder {
        @Bind(R.id.childPhoto)
        CircleImageView childPhoto;
        @Bind(R.id.workLesson)
        TextView workLesson;
        @Bind(R.id.childName)
        TextView childName;
        @Bind(R.id.commentDate)
        TextView commentDate;
        @Bind(R.id.score)
        TextView score;
        @Bind(R.id.ratingView)
        RatingView ratingView;
        @Bind(R.id.commentText)
        TextView commentText;

        public ChildWorkCommentViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }
}
