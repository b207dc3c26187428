/*
 * Holds the views of one balance detail row for a cn.aft template adapter. attachView binds the
 * four text views once for each row view, and bindData then writes them for each position.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.jerryschool.R;

import java.util.Random;

public class BalanceDetailViewHolder implements BaseViewHolder<Object> {

    @Bind(R.id.detailName)     TextView detailName;
    @Bind(R.id.balanceAmount)  TextView balanceAmount;
    @Bind(R.id.payAmount)      TextView payAmount;
    @Bind(R.id.produceDate)    TextView produceDate;

    /**
     * Must run before bindData, because the fields stay null until ButterKnife assigns them from
     * itemView.
     */
    @Override public void attachView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override public void bindData(Object data, int position) {

        Random random=new Random();
        int i= random.nextInt(4) + 1;
        switch (i){
            case 1:
                detailName.setText("充值");
                break;
            case 2:
                detailName.setText("支付");
                break;
            case 3:
                detailName.setText("退款");
                break;
            case 4:
                detailName.setText("提现");
                break;
        }
        // The amount and date views are blanked on every bind, so a reused row shows none of its
        // earlier values.
        balanceAmount.setText("");
        payAmount.setText("");
        produceDate.setText("");
    }
}
