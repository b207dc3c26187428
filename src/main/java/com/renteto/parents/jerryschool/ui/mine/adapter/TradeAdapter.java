/*
 * Adapts a list of Trade records for BaseViewHolderAdapter by naming widget_trade as the row
 * layout and giving each created row a new TradeViewHolder, and it leaves the rest of the work to
 * the base class.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import cn.aft.template.adapter.BaseViewHolder;
import cn.aft.template.adapter.BaseViewHolderAdapter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.Trade;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.TradeViewHolder;

import java.util.List;

public class TradeAdapter extends BaseViewHolderAdapter<Trade> {

    public TradeAdapter(List<Trade> datas) {
        super(datas);
    }

    @Override protected int getItemLayoutId() {
        return R.layout.widget_trade;
    }

    @Override protected BaseViewHolder<Trade> createViewHolder(int position) {
        return new TradeViewHolder();
    }
}
