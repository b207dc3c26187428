/*
 * Lists balance records by giving BaseViewHolderAdapter the records, the widget_balance_record
 * layout and a BalanceRecordViewHolder for each row; inflating and binding are left to that base
 * class.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import cn.aft.template.adapter.BaseViewHolder;
import cn.aft.template.adapter.BaseViewHolderAdapter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.BalanceRecordViewHolder;

import java.util.List;

public class BalanceRecordAdapter extends BaseViewHolderAdapter<BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord>  {

    public BalanceRecordAdapter(List<BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord> balanceRecords) {
        super(balanceRecords);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.widget_balance_record;
    }

    @Override
    protected BaseViewHolder<BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord> createViewHolder(int itemViewType) {
        // itemViewType is ignored, so every row gets the same holder type.
        return new BalanceRecordViewHolder();
    }
}
