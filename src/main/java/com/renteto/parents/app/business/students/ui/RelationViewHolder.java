/*
 * Row holder for the relation list that shows a relation's name and mirrors one checked state on
 * both a CheckedTextView and a CheckBox.
 */
package com.renteto.parents.app.business.students.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationItem;

public class RelationViewHolder extends BaseViewHolder<RelationItem> {
    /**
     * Instance initializers run after super(itemView), so findView can already search the item
     * view here.
     */
    CheckedTextView nameView = (CheckedTextView) findView(R.id.relationName);
    CheckBox checkBox = (CheckBox) findView(R.id.relationChecker);

    public RelationViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Sets only the text; the checked state is applied separately through setChecked.
     */
    public void bind(RelationItem bean, int position) {
        nameView.setText(bean.getName());
    }


    public void setChecked(boolean checked){
        nameView.setChecked(checked);
        checkBox.setChecked(checked);
    }
}
