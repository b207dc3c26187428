/*
 * Shows one child record in a list row: avatar, name, relation label, birthday and a default-child
 * marker. The constructor wires the annotated fields through ButterKnife, and bind copies a
 * Student into them each time the row is reused. setChecked lets the owning adapter flip only the
 * checker icon without a full rebind, and the next bind resets it from the data.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationHelper;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildVH extends BaseViewHolder2<StudentsResponse.Student> {
    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.childName)
    TextView childName;
    @Bind(R.id.childRelation)
    TextView childRelation;
    @Bind(R.id.childBirthdayTag)
    TextView childBirthdayTag;
    @Bind(R.id.childBirthday)
    TextView childBirthday;
    @Bind(R.id.defaultChildTag)
    TextView defaultChildTag;
    /**
     * Public, unlike the other fields, so code outside this package can reach the checker view.
     */
    @Bind(R.id.defaultChildTagChecker)
    public ImageView defaultChildTagChecker;

    public ChildVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(StudentsResponse.Student data, int position) {
        // Glide is given the application context, so the request follows the app's lifetime rather
        // than a screen's. The same default-child image serves as placeholder while loading and as
        // error image when loading fails.
        Glide.with(ParentApplication.getContext())
                .load(data.avatar)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_child)
                .error(R.mipmap.ic_default_child)
                .into(childHead);
        childName.setText(data.name);
        // relation and sex are strings that must parse as integers. If either is empty, null or
        // not a number, Integer.valueOf throws NumberFormatException and the label falls back to
        // "其他".
        try {
            childRelation.setText(RelationHelper.getRelationTitle(Integer.valueOf(data.relation), Integer.valueOf(data.sex)));
        }catch (NumberFormatException e){
            childRelation.setText("其他");
        }
        childBirthday.setText(data.birthday);
        // Only the exact string "1" marks the default child. Null, "0" or anything else hides the
        // tag and shows the unselected icon, and the constant-first equals also copes with null.
        if ("1".equals(data.is_default)) {
            defaultChildTag.setVisibility(View.VISIBLE);
            defaultChildTagChecker.setImageResource(R.mipmap.ic_selected);
        } else {
            defaultChildTag.setVisibility(View.GONE);
            defaultChildTagChecker.setImageResource(R.mipmap.ic_unselected);
        }
    }


    /**
     * Changes the icon only and leaves defaultChildTag's visibility as it was; a later bind
     * overrides both from is_default.
     */
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            defaultChildTagChecker.setImageResource(R.mipmap.ic_selected);
        } else {
            defaultChildTagChecker.setImageResource(R.mipmap.ic_unselected);
        }
    }
}
