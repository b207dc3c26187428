/*
 * Holds the four TextViews of a withdrawal-record row, which attachView fills by handing the row
 * view to ButterKnife.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.jerryschool.R;

public class WithDrawRecordViewHolder implements BaseViewHolder<Object> {
    @Bind(R.id.withDrawName)
    TextView withDrawName;
    @Bind(R.id.balanceAmounts)
    TextView balanceAmounts;
    @Bind(R.id.withDrawDate)
    TextView withDrawDate;
    @Bind(R.id.withDrawAmounts)
    TextView withDrawAmounts;

    @Override
    public void attachView(View view) {
        // The fields stay null until this call binds them to views in the given row.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(Object data, int position) {

    }
}
