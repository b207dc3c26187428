/*
 * Confirms and pays a course order through a PaymentPresenter, implementing OrderPaymentView for
 * the presenter's callbacks. One start method passes an order id, and the presenter's
 * confirmPayment is then asked for the order. The other passes an AddOrderResponse that is shown
 * at once through showOrderCreated. showOrderCreated fills the order details and starts a
 * countdown to the creation time plus time_length minutes, after which the pay button is disabled.
 * Pay clicks call payOrder; showOrderError stores a trade number that showPayError later uses for
 * checkPayStatus, and a successful status posts events and opens PayOrderSuccessActivity. Leaving
 * by the toolbar or the back key asks for confirmation first.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.event.CountedText;
import com.renteto.parents.jerryschool.event.HostEvent;
import com.renteto.parents.jerryschool.event.ResultEvent;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.timetable.view.OrderPaymentView;
import com.renteto.parents.jerryschool.ui.timetable.payment.PaymentPresenter;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.jerryschool.widget.CountDownTimerView;
import com.renteto.parents.jerryschool.widget.SimpleTipDialog2;
import com.renteto.parents.x.widget.ToolbarWrapper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class PayOrderConfirmActivity extends BaseMvpActivity implements OrderPaymentView{


    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_pay_cost)
    TextView tv_pay_cost;
    @Bind(R.id.ll_course_list)
    LinearLayout ll_course_list;
    @Bind(R.id.countDownTimer)
    CountDownTimerView countDownTimer;
    @Bind(R.id.pay)
    Button pay;
    @Bind(R.id.sv_pay_view)
    ScrollView sv_pay_view;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;

    private String orderId;
    private String userId;
    private boolean isActive;
    private String money;
    private String timeLength;
    /**
     * Chooses the loading path in loadPaymentData; the intent value replaces this default.
     */
    private boolean fromSubOrder=false;
    /**
     * Set from showOrderError's message and passed to checkPayStatus when showPayError receives
     * "9000".
     */
    private String tradeNo;
    private SimpleTipDialog2 cancelDialog;
    private AddOrderResponse addOrderResponse;



    /**
     * Launch with an order id only; fromSubOrder should be false here, because true makes
     * loadPaymentData read the PAYMENT extra instead.
     */
    public static void start(Activity activity, String orderId,boolean fromSubOrder){
        Intent intent = new Intent(activity, PayOrderConfirmActivity.class);
        intent.putExtra("orderID", orderId);
        intent.putExtra("FROM_SUBORDER",fromSubOrder);
        ActivityNavigator.IntentLauncher.launch(activity, intent);
    }
    /**
     * Launch with an already created order; pair it with fromSubOrder true so loadPaymentData
     * reads PAYMENT.
     */
    public static void start(Activity activity, AddOrderResponse payment,boolean fromSubOrder){
        Intent intent = new Intent(activity, PayOrderConfirmActivity.class);
        intent.putExtra("PAYMENT", payment);
        intent.putExtra("FROM_SUBORDER",fromSubOrder);
        ActivityNavigator.IntentLauncher.launch(activity, intent);
    }
    @Override
    protected void initViews() {
       // Loading runs first, so orderId and userId are set before any click reaches the pay
       // subscription.
       loadPaymentData();
        bindListeners();

    }

    public void bindListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
        // The subscription is registered with addSubscription, and clicks are delivered through
        // RxHelper's schedulers before payOrder is called.
        addSubscription(RxView.clicks(pay).compose(RxHelper.<Void>applySchedulers()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks are ignored while either id is empty, for example when the session has no
                // parent id.
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(userId)) {
                    ((PaymentPresenter) presenter).payOrder(orderId, userId);
                }
            }
        }));
    }

    public void loadPaymentData() {
        isActive=true;
        // A missing extra falls back to true, the path that expects a PAYMENT parcel.
        fromSubOrder = getIntent().getBooleanExtra("FROM_SUBORDER", true);
        userId= UserSession.getParentId();
        if(fromSubOrder){
            addOrderResponse = getIntent().getParcelableExtra("PAYMENT");
            // On this path the order id comes from the parcel's result, and the order is shown
            // without asking the presenter.
            orderId=addOrderResponse.result.order_id;
            showOrderCreated(addOrderResponse);
        }
        else{
            orderId = getIntent().getStringExtra("orderID");
            ((PaymentPresenter)presenter).confirmPayment(orderId,userId);
        }

    }

    @Override
    protected int getLayoutId() {return R.layout.activity_pay_confirm;}

    protected PaymentPresenter newPresenter() {
        return new PaymentPresenter();
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    public void showPayError(String status) {
       // "9000" checks the stored trade number, "6001" does nothing, "8000" shows a toast, and any
       // other status is ignored.
       if(TextUtils.equals("9000",status)){
           ((PaymentPresenter) presenter).checkPayStatus(tradeNo);
       }else if(TextUtils.equals("6001",status)){
           // nothing to do for 6001
       }else if(TextUtils.equals("8000",status)){
           showToast("支付异常");
       }
    }

    @Override
    public void showPayStatus(CheckPayStatusResponse response) {
        // Only a true status acts: it posts a CountedText and a ResultEvent, opens the success
        // screen with orderId and money, and finishes; a false status leaves the screen as it is.
        if(response.status){
            EventBus.post(new CountedText("购买课程成功"));
            EventBus.post(new ResultEvent(1,orderId));
            PayOrderSuccessActivity.start(getActivityContext(),orderId,money);
            finish();
        }
    }

    @Override
    public void showPaying() {
       showToast("支付异常");
    }

    @Override
    public void showPayment(OrderPaymentResponse response) {
        if(response.status){
        }
    }

    @Override
    public void showOrderError(String message) {
        tradeNo=message;
    }

    @Override
    public void hidePaying() {
        // Hides the order details before showing the success dialog.
        sv_pay_view.setVisibility(View.GONE);
        showPaySuccessDialog();
    }

    @Override
    public void showOrderCreated(AddOrderResponse payment) {
        // Reached directly from loadPaymentData on the created-order path; it also sets money,
        // which the success screen receives later.
        sv_pay_view.setVisibility(View.VISIBLE);
        AddOrderResponse.ResultBean result = payment.result;
        tv_order_num.setText(result.trade_no);
        this.money = result.money;
        timeLength = result.time_length;
        tv_pay_cost.setText(String.format(getString(R.string.mall_cost),result.money));
        List<String> courseName = result.goods_names;
        TextView textView;
        // Adds one 13dip TextView per goods name, each after the first with a 25-pixel top margin.
        // An empty list adds nothing, and rows are appended to whatever the container already
        // holds.
        for (int i = 0; i < courseName.size(); i++) {
            textView = new TextView(getActivityContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            LinearLayout.LayoutParams textLayout = new
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if(i!=0){
                textLayout.topMargin=25;
            }
            textView.setLayoutParams(textLayout);
            textView.setText(courseName.get(i));
            ll_course_list.addView(textView);
        }
        Date createDate = DateUtils.parseDate(result.created, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(createDate);
        // Deadline = created + time_length minutes, and time_length must parse as an int. The
        // timer runs for the deadline minus the server's system_time in seconds: created 10:00,
        // time_length "30" and system time 10:12 give 18 minutes, or 1,080,000 ms.
        calendar.add(Calendar.MINUTE, Integer.parseInt(timeLength));
        countDownTimer.setCountDownDelegate(new CountDownTimerView.CountDownListener() {
            @Override
            public void onStart() {}

            @Override
            public void onFinish() {
                // isActive is cleared in onDestroy, so a countdown that ends after destruction
                // leaves the button alone.
                if(isActive){
                    ViewUtils.setViewEnabledWithAlpha(pay,false);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onTick(int leftCount) {}
        });
        // system_time is given in seconds
        countDownTimer.start(calendar.getTimeInMillis() - new Date(Long.parseLong(result.system_time)*1000).getTime());

    }


    @Override
    public void showCancelError(String message) {
        showToast(message);
    }

    public Activity getActivityContext() {
        return this;
    }


    public void showCancelDialog(){
        // The dialog is built once, with its message formatted from timeLength at first display;
        // before showOrderCreated runs, timeLength is still null.
        if (cancelDialog==null){
            cancelDialog= new SimpleTipDialog2.Builder()
                    .setContext(getContext())
                    .setMessage(String.format(getString(R.string.time_length), timeLength))
                    .setTitle("您确定要放弃支付吗？")
                    .setCancelText("确定放弃")
                    .setConfirmText("继续支付")
                    .setCancelable(false)
                    .setCallback(new SimpleTipDialog2.TipCallback() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // The "give up" button finishes the activity, while the confirm button
                            // only closes the dialog so the user can keep paying.
                            finish();
                        }

                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }).create();
        }
        cancelDialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key opens the same confirmation as the toolbar's navigation button; every key
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelDialog();
        }
        return false;
    }

    public void showPaySuccessDialog(){
        new SimpleTipDialog2.Builder()
                .setContext(getContext())
                .setMessage("支付成功,请稍候去我的订单查看订单状态")
                .setTitle("提示")
                .setConfirmText("我知道了")
                .setSingleButton(true)
                .setCancelable(false)
                .setCallback(new SimpleTipDialog2.TipCallback() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }

                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        // Posts the HostEvent before finishing; dismissing the dialog by any route
                        // also finishes the activity through onDismiss.
                        EventBus.post(new HostEvent("PayOrderSuccessActivity"));
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                }).create().show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read by the countdown's onFinish to skip the button update once the activity is gone.
        isActive=false;
    }

}
