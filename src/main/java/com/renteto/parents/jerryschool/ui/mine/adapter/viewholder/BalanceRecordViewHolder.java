/*
 * Shows one balance record per row: attachView binds the views, and bindData casts the item to
 * BalanceRecord and fills the date, the balance, a type label and the amount. Types 1 and 3 get a
 * '+' prefix and an enabled amount view, while types 2 and 4 show the amount as given with the
 * view disabled.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;

public class BalanceRecordViewHolder implements BaseViewHolder {

    @Bind(R.id.balanceName)            TextView balanceName;
    @Bind(R.id.balanceAmounts)          TextView balanceAmounts;
    @Bind(R.id.date)                  TextView date;
    @Bind(R.id.produceAmounts)           TextView produceAmounts;

    @Override
    public void bindData(Object data, int position) {
        // The adapter's list must hold BalanceRecord items, or this cast throws
        // ClassCastException.
        bindRecord((BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord) data, position);
    }

    @Override
    public void attachView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public void bindRecord(BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord record, int position){
        date.setText(record.getDate());
        balanceAmounts.setText("金额: " + record.getBalance());
        // Every bind starts with the amount view disabled, and only cases 1 and 3 enable it; for
        // example, a type 1 amount of 50 shows as +50. Any other type leaves the label and the
        // amount text as they were.
        produceAmounts.setEnabled(false);
        switch (record.getType()) {
            case 1:
                balanceName.setText("充值");
                produceAmounts.setEnabled(true);
                produceAmounts.setText("+" + record.getAmount());
                break;
            case 2:
                balanceName.setText("支付");
                produceAmounts.setText(record.getAmount());
                break;
            case 3:
                balanceName.setText("退款");
                produceAmounts.setEnabled(true);
                produceAmounts.setText("+" + record.getAmount());
                break;
            case 4:
                balanceName.setText("提现");
                produceAmounts.setText(record.getAmount());
                break;
        }
    }
}
