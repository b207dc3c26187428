/*
 * Holds one relation row, whose views ButterKnife fills in attachView before any bindData call.
 * bindRelation sets only the label. The checked state comes separately from the adapter through
 * setChecked, which keeps the label and the checkbox in step.
 */
package com.renteto.parents.jerryschool.ui.mine.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.jerryschool.R;

public class RelationViewHolder implements BaseViewHolder {

    @Bind(R.id.relationName)
    CheckedTextView relationName;
    @Bind(R.id.relationChecker)
    CheckBox relationChecker;

    @Override
    public void bindData(Object data, int position) {
        bindRelation((RelationItem) data, position);
    }

    @Override
    public void attachView(View view) {
        ButterKnife.bind(this, view);
    }

    public void bindRelation(RelationItem relation, int position) {
        relationName.setText(relation.getName());
    }

    public void setChecked(boolean checked) {
        relationName.setChecked(checked);
        relationChecker.setChecked(checked);
    }
}
