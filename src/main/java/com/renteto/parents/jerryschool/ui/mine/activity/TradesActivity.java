/*
 * Lists the trades loaded from TradeSource and lets the user pick one, which goes to
 * IndustryPresenter.updateIndustry. When the presenter calls showReload, the screen returns result
 * code 22 and closes. Callers open it through start, which uses request code 21, so the caller's
 * result handler can match both numbers.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.Trade;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.TradeAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.IndustryPresenter;
import com.renteto.parents.jerryschool.ui.mine.source.TradeSource;
import com.renteto.parents.jerryschool.ui.mine.view.ReloadableView;

import java.util.List;

public class TradesActivity extends BaseMvpActivity implements ReloadableView {

    @Bind(R.id.tradesList)
    ListView tradesList;
    /**
     * Kept as a field so the click listener maps a list position back to the same list the adapter
     * shows; position 0 is trades.get(0).
     */
    private List<Trade> trades;

    @Override
    protected BasePresenter2 createPresenter() {
        return createPresenter2();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TradesActivity.class);
        activity.startActivityForResult(intent, 21);
    }

    protected IndustryPresenter createPresenter2() {
        return new IndustryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trades;
    }

    @Override
    protected void initViews() {
        trades = TradeSource.loadTrades(getContext());
        tradesList.setAdapter(new TradeAdapter(trades));
        tradesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((IndustryPresenter) presenter).updateIndustry(trades.get(position));
            }
        });
    }

    @Override
    public void showReload() {
        setResult(22);
        finish();
    }
}
