/*
 * Shows the confirmation after an order is placed. The lesson name and paid amount come from the
 * launching Intent's extras. Tapping the order-detail view asks the OrderDetailPresenter to load
 * the order whose id is in the "orderId" extra. The right title action closes the screen.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.OrderDetailPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.MineEmptyView;

public class CommitOrderSuccessActivity extends BaseActivity implements MineEmptyView {
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.payCoins)
    TextView payCoins;
    private String payCoinsText;
    private String lessonTitle;

    @Override
    protected BasePresenter createPresenterInstance() {
        return newPresenter();
    }

    protected OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_order_success;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        payCoinsText = getIntent().getStringExtra("payCoins");
        lessonTitle = getIntent().getStringExtra("lessonName");
        lessonName.setText(lessonTitle);
        // The amount arrives as a ready-made string, and only the unit is appended here.
        payCoins.setText(payCoinsText + "元");
    }

    @Override
    public void onRightTextClick(View v) {
        // Runs the base handling first, then closes the screen.
        super.onRightTextClick(v);
        finish();
    }

    @OnClick(R.id.browserOrderDetail)
    public void onClick() {
        ((OrderDetailPresenter) _presenter).loadOrder(getIntent().getStringExtra("orderId"));
    }
}
