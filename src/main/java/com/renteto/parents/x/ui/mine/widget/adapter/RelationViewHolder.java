/*
 * Declares the bound views of one relation row, a checked text label and a check box. The
 * constructor passes null to the base class.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.Bind;

import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.R;

public class RelationViewHolder extends BaseViewHolder<Object> {
    @Bind(R.id.relationName)
    CheckedTextView relationName;
    @Bind(R.id.relationChecker)
    CheckBox relationChecker;

    protected RelationViewHolder() {
        super(null);
    }

}
