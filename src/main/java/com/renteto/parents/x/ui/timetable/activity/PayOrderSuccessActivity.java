/*
 * Shows the outcome page after a payment, choosing by the type passed to start. The success layout
 * shows the formatted paid amount, and the in-progress layout shows a status icon and hint.
 * initData reads the three extras that start puts and announces the page through a HostEvent. The
 * order-detail link opens the orders list and closes this page.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.event.HostEvent;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.jerryschool.ui.timetable.payment.TimetablePresenter;
import com.renteto.parents.x.ui.timetable.view.EmptyActionView;

public class PayOrderSuccessActivity extends BaseMvpActivity implements EmptyActionView {
    @Bind(R.id.browserOrderDetail)
    TextView browserOrderDetail;
    @Bind(R.id.ivOrderStatus)
    ImageView ivOrderStatus;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvInHand)
    TextView tvInHand;
    @Bind(R.id.payCoins)
    TextView payCoins;

    /**
     * Mode keys passed as the activityType extra; initData compares against TYPE_SUCCESS only.
     */
    public static String TYPE_SUCCESS="PAYSUCCESS";
    public static String TYPE_IN_HAND="PAYINHAND";

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    public static void start(Activity host,String id,String money,String type) {
        Intent intent = new Intent(host, PayOrderSuccessActivity.class);
        intent.putExtra("orderID", id);
        intent.putExtra("realAmount", money);
        intent.putExtra("activityType",type);
        ActivityNavigator.ActivityLauncher.launch(host, intent);
    }

    @Override
    protected void initData() {
        String orderID = getIntent().getStringExtra("orderID");
        String realAmount = getIntent().getStringExtra("realAmount");
        String type=getIntent().getStringExtra("activityType");

        // Posted each time initData runs, before the layout is chosen, with the same page name
        // that getPageName returns.
        EventBus.post(new HostEvent("PayOrderSuccessActivity"));
        // Any value other than TYPE_SUCCESS, including a missing extra, shows the in-progress icon
        // and hint instead.
        if(TYPE_SUCCESS.equals(type)){
            tvStatus.setText("课程购买成功!");
            payCoins.setVisibility(View.VISIBLE);
            // The amount string is formatted by NumberFormatter with the two-decimal setting
            // before display.
            payCoins.setText("实付金额 "+ NumberFormatter.format(realAmount, NumberFormatter.BitType.BIT_2));
        }else {
            tvStatus.setText("订单处理中!");
            ivOrderStatus.setImageResource(R.mipmap.ic_pay_inhand);
            tvInHand.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.browserOrderDetail)
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.browserOrderDetail:
                // Opens the orders list with both arguments 0 and finishes, so going back from
                // there skips this result page.
                MyOrdersActivity.start(getHostActivity(), 0,0);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_order_success;
    }

    @Override
    public String getPageName() {
        return "PayOrderSuccessActivity";
    }

    protected TimetablePresenter createPresenter() {
        return new TimetablePresenter();
    }
}
