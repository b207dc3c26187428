/*
 * Shows the paid amount after an order succeeds and lets the user jump to the order list. start
 * packs the order id and amount into the Intent. initData reads the amount back into payCoins and
 * posts a HostEvent naming this page on the EventBus. The detail button opens MyOrdersActivity and
 * closes this screen. The presenter is a TimetablePresenter made through newPresenter, which
 * subclasses can override.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.event.HostEvent;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.jerryschool.ui.timetable.view.PaymentEmptyView;
import com.renteto.parents.jerryschool.ui.timetable.payment.TimetablePresenter;

public class PayOrderSuccessActivity extends BaseMvpActivity implements PaymentEmptyView{
    @Bind(R.id.payCoins)
    TextView payCoins;
    @Bind(R.id.browserOrderDetail)
    Button browserOrderDetail;

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * The extras are keyed "orderID" and "realAmount", and initData reads the same keys, so both
     * sides must change together. The amount is shown exactly as the caller passed it, with no
     * formatting.
     */
    public static void start(Activity activity, String orderId,String realAmount) {
        Intent intent = new Intent(activity,PayOrderSuccessActivity.class);
        intent.putExtra("orderID",orderId);
        intent.putExtra("realAmount",realAmount);
        ActivityNavigator.IntentLauncher.start(activity,intent);
    }
    @Override
    protected void initData() {
        String orderID = getIntent().getStringExtra("orderID");
        String realAmount = getIntent().getStringExtra("realAmount");
        // A missing extra gives null, which TextView shows as empty text.
        payCoins.setText(realAmount);
        EventBus.post(new HostEvent("PayOrderSuccessActivity"));
    }


    @OnClick(R.id.browserOrderDetail)
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.browserOrderDetail:
                // Opens the order list with both int arguments set to 0. It then finishes, so
                // pressing back from the list does not return to this success page.
                MyOrdersActivity.start(getActivityContext(),0,0);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_order_success;
    }


    //子类复写实例化自己的specificPresenter
    protected TimetablePresenter newPresenter() {
        return new TimetablePresenter();
    }
    @Override
    public String getPageName() {
        return "PayOrderSuccessActivity";
    }
}
