/*
 * Shows a trade's id in a row. attachView binds tradeName from the row view, so it must run before
 * bindData, which casts the item and hands it to bindTrade.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.Trade;

public class TradeViewHolder implements BaseViewHolder {
    @Bind(R.id.tradeName)
    TextView tradeName;

    @Override
    public void bindData(Object data, int position) {
        // data must be a Trade, or this cast throws ClassCastException.
        bindTrade((Trade) data, position);
    }

    @Override
    public void attachView(View view) {
        ButterKnife.bind(this, view);
    }

    public void bindTrade(Trade trade, int position) {
        tradeName.setText(trade.getTradeId());
    }
}
