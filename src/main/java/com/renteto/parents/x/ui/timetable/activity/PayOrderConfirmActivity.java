/*
 * Shows an unpaid order and lets the user pick Alipay, WeChat Pay or a zero-amount payment, then
 * sends the payment through PaymentPresenter and reacts to the OrderPaymentView callbacks. Order
 * data either arrives as a parcelled AddOrderResponse in the launch intent or is requested by id
 * through confirmPayment. The parcelled path calls showAddOrderResult directly, and that method
 * fills the views, picks the default method and starts a countdown to the payment deadline. The
 * pay button acts on the payMethod field, which the row clicks and the select methods update.
 * Leaving goes through a confirmation dialog, and a timeout dialog closes the page when the
 * countdown ends.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.x.api.payment.handler.PaymentHandler;
import com.renteto.parents.jerryschool.event.ResultEvent;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.timetable.presenter.PaymentPresenter;
import com.renteto.parents.x.ui.timetable.view.OrderPaymentView;
import com.renteto.parents.jerryschool.widget.CountDownTimerView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.TipDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 支付订单确认页面
 */

public class PayOrderConfirmActivity extends BaseMvpStatusActivity implements OrderPaymentView {
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;

    @Bind(R.id.zeroPay)
    RelativeLayout zeroPay;
    @Bind(R.id.zeroChecker)
    CheckBox zeroChecker;
    @Bind(R.id.aLiPayChecker)
    CheckBox aLiPayChecker;
    @Bind(R.id.weChatChecker)
    CheckBox weChatChecker;

    @Bind(R.id.aliPay)
    RelativeLayout aliPay;
    @Bind(R.id.weChatPay)
    RelativeLayout weChatPay;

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

    private boolean fromSubOrder = false;//是否从提交订单跳转过来的
    private String orderId;
    private String userId;
    private String timeLength;
    private AddOrderResponse addOrderResponse;
    private String money;
    /**
     * Payment id handed in through showError and later passed to checkPayStatus by
     * showPaymentStatus and hideLoading; it stays null until showError runs.
     */
    private String payId;
    private TipDialog abandonDialog;
    private String orderType;

    /**
     * Set true when intent data is read and false in onDestroy; the countdown's onFinish checks it
     * so no timeout dialog is built for a destroyed page.
     */
    private boolean isActive;


    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * 支付方式
     */
    public enum PayMethod {
        WeChatPay("4"),
        AliPay("2"),
        ZeroPay("3"),
        ;

        private String code;

        PayMethod(String code) {
            this.code = code;
        }
    }

    /**
     * Current selection read by the pay button handler; starts as AliPay and is overwritten by
     * onClickView, selectZeroPay and selectAliPay.
     */
    PayMethod payMethod = PayMethod.AliPay;

    /**
     * readIntentData reads orderID and requests the order only when FROM_SUBORDER is false; with
     * true it expects a PAYMENT extra, which this launcher does not put.
     */
    public static void startWithOrderId(Activity activity, String orderId, boolean fromSubOrder, String orderType) {
        Intent intent = new Intent(activity, PayOrderConfirmActivity.class);
        intent.putExtra("orderID", orderId);
        intent.putExtra("ORDERTYPE", orderType);
        intent.putExtra("FROM_SUBORDER", fromSubOrder);
        ActivityNavigator.ActivityLauncher.launch(activity, intent);
    }

    /**
     * readIntentData reads the PAYMENT extra only when FROM_SUBORDER is true; otherwise it looks
     * up orderID, which this launcher does not put.
     */
    public static void startWithPayment(Activity activity, AddOrderResponse payment, boolean fromSubOrder, String orderType) {
        Intent intent = new Intent(activity, PayOrderConfirmActivity.class);
        intent.putExtra("PAYMENT", payment);
        intent.putExtra("ORDERTYPE", orderType);
        intent.putExtra("FROM_SUBORDER", fromSubOrder);
        ActivityNavigator.ActivityLauncher.launch(activity, intent);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("确认支付");
    }

    @Override
    protected void initData() {
        // Reads fromSubOrder as set by readIntentData; only the by-id path needs the presenter to
        // load the order, because the parcelled path already has its data.
        if (!fromSubOrder) {
            ((PaymentPresenter) presenter).confirmPayment(orderId, userId, orderType);
        }
    }

    @Override
    protected void onViewReady() {
        readIntentData();
        setupListeners();
    }

    public void setupListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAbandonDialog();
            }
        });

        // Pay button clicks pass through RxHelper.throttle before dispatch, and the subscription
        // is registered through addSubscription.
        addSubscription(RxView.clicks(pay)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        switch (payMethod) {
                            case AliPay:
                                // Each branch needs both orderId and userId; if either is null or
                                // empty the tap does nothing and shows no message.
                                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(userId)) {
                                    ((PaymentPresenter) presenter).payOrder(AppConstants.typeOne, orderId, userId);
                                }
                                break;
                            case WeChatPay:
                                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(userId)) {
                                    // WeChat is used only when its client is installed and
                                    // supports the API; otherwise a toast asks the user to install
                                    // it and no request is sent.
                                    if (isWeChatInstalled()) {
                                        ((PaymentPresenter) presenter).payOrder(AppConstants.typeTwo, orderId, userId);
                                    } else {
                                        showToast("请您先安装微信5.0以上客户端");
                                    }
                                }
                                break;
                            case ZeroPay:
                                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(userId)) {
                                    ((PaymentPresenter) presenter).payZeroOrder(orderId, userId);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    private boolean isWeChatInstalled() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        wxApi.registerApp(AppConfig.getWxAppId());
        // Both checks must pass; an installed client whose API is not supported counts as not
        // installed.
        if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
            return true;
        } else {
            return false;
        }
    }

    public void readIntentData() {
        isActive = true;
        orderType=getIntent().getStringExtra("ORDERTYPE");
        // A missing FROM_SUBORDER extra defaults to true, so a launch without it takes the
        // parcelled path and reads PAYMENT.
        fromSubOrder = getIntent().getBooleanExtra("FROM_SUBORDER", true);
        userId = UserSession.getUserId();
        if (fromSubOrder) {
            addOrderResponse = getIntent().getParcelableExtra("PAYMENT");
            // orderId comes from the parcelled response here, so addOrderResponse and its result
            // must be non-null or this line throws.
            orderId = addOrderResponse.result.order_id;
            showAddOrderResult(addOrderResponse);
        } else {
            orderId = getIntent().getStringExtra("orderID");
            ((PaymentPresenter) presenter).confirmPayment(orderId, userId, orderType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_confirm;
    }

    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    public void showPaymentStatus(String resultStatus, String resultInfo) {
        // Only status "9000" leads to a status check with the stored payId; "6001" and "8000" show
        // toasts, and any other status is ignored.
        if (TextUtils.equals(resultStatus, "9000")) {
            ((PaymentPresenter) presenter).checkPayStatus(payId, resultStatus, resultInfo);
        } else if (TextUtils.equals(resultStatus, "6001")) {
            showToast("支付取消");
        } else if (TextUtils.equals(resultStatus, "8000")) {
            showToast("支付异常");
        }
    }

    @Override
    public void setPaymentEnabled(boolean available) {
        // The ResultEvent is posted before navigation in both cases. The page then finishes, so
        // going back from the result page does not return here. A true value selects TYPE_SUCCESS
        // and false selects TYPE_IN_HAND.
        EventBus.post(new ResultEvent(1,orderId));
        if (available) {
            PayOrderSuccessActivity.start(getActivity(), orderId, money, PayOrderSuccessActivity.TYPE_SUCCESS);
        } else {
            PayOrderSuccessActivity.start(getActivity(), orderId, money, PayOrderSuccessActivity.TYPE_IN_HAND);
        }
        finish();
    }

    @Override
    public void showLoading() {
        // This callback shows the payment-error toast and changes no loading state.
        showToast("支付异常");
    }

    @Override
    public void showPaymentData(OrderPaymentResponse.ResultBean.DataBean data) {
        new PaymentHandler(getHostActivity()).pay(data);
    }


    @Override
    public void showError(String payId) {
        this.payId = payId;
    }

    /**
     * Asks the presenter to check payment status with the stored payId and empty status and info
     * strings.
     */
    @Override
    public void hideLoading() {
        ((PaymentPresenter) presenter).checkPayStatus(payId, "", "");
    }

    @Override
    public void showEmpty() {
        statusLayoutManager.showEmpty();
    }

    @Override
    public void showAddOrderResult(AddOrderResponse result) {
        statusLayoutManager.showContent();
        sv_pay_view.setVisibility(View.VISIBLE);
        AddOrderResponse.ResultBean resultBean = result.result;
        tv_order_num.setText(resultBean.trade_no);

        money = resultBean.money;
        // When parseMoney yields exactly 0, ZeroPay is selected and its row shown. Any other
        // amount defaults to AliPay and hides the zero-payment row.
        if (0f == NumberFormatter.parseMoney(money)) {//如果是0元支付，则默认而是0元支付
            selectZeroPay();
        } else {
            selectAliPay();
            zeroPay.setVisibility(View.GONE);
        }
        // WeChat row visibility follows this order's merchant_pay_type.wechat_pay flag, separate
        // from the chosen default.
        ViewUtils.setVisible(weChatPay, result.result.merchant_pay_type.wechat_pay);


        timeLength = resultBean.time_length;
        // Dropping the old dialog lets the next back press build a fresh one whose message uses
        // the timeLength just read.
        if (abandonDialog != null) {
            abandonDialog.dismiss();
            abandonDialog = null;
        }
        tv_pay_cost.setText(String.format(getString(R.string.mall_cost), money));

        List<String> courseNames = resultBean.goods_names;
        // Cleared first so a repeated result replaces the course list instead of appending to it;
        // each name gets its own 13dip TextView.
        ll_course_list.removeAllViews();
        for (int i = 0; i < courseNames.size(); i++) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every row after the first gets a 25 pixel top margin, since LayoutParams margins are
            // raw pixels, giving gaps only between rows.
            if (i != 0) {
                lp.topMargin = 25;
            }
            textView.setLayoutParams(lp);
            textView.setText(courseNames.get(i));
            ll_course_list.addView(textView);
        }

        /**
         * 倒计时
         */
        Date startDate = DateUtils.parse(resultBean.created, DateUtils.DateFormatPattern.yyyy_MM_dd__HH___mm___ss);
        Calendar cld = Calendar.getInstance();
        cld.setTime(startDate);
        // The deadline is creation time plus time_length minutes, so created 10:00:00 with
        // time_length "30" gives 10:30:00. parseInt throws on a non-numeric value.
        cld.add(Calendar.MINUTE, Integer.parseInt(timeLength));
        countDownTimer.setCountDownDelegate(new CountDownTimerView.CountDownListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // The countdown may end after the page is gone, so the pay button is disabled and
                // the dialog shown only while isActive holds.
                if (isActive) {
                    ViewUtils.setEnabledWithAlpha(pay, false);
                    showTimeoutDialog();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onTick(int i) {
            }
        });
        // Remaining time is the deadline minus the server's system_time, which is in seconds and
        // scaled by 1000, so the device clock plays no part. With system_time at 10:05:00 and the
        // deadline above, 1,500,000 ms (25 minutes) remain.
        countDownTimer.start(cld.getTimeInMillis() - new Date(Long.parseLong(resultBean.system_time) * 1000L).getTime());
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    public Activity getActivity() {
        return this;
    }

    public void showAbandonDialog() {
        // Built once per loaded order and reused, so its message keeps the timeLength known when it was built.
        if (abandonDialog == null) {
            abandonDialog = new TipDialog.Builder()
                    .setContext(getHostActivity())
                    .setMessage(String.format(getString(R.string.time_length), timeLength))
                    .setTitle("您确定要放弃支付吗？")
                    .setLeftButtonText("确定放弃")
                    .setRightButtonText("继续支付")
                    .setCanceledOnTouchOutside(false)
                    .setListener(new TipDialog.DialogActionListener() {
                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            // Confirming abandonment only finishes this page; no request is sent
                            // from here.
                            finish();
                        }

                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .build();
        }
        abandonDialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key opens the abandon dialog; false is returned for every key, back included.
        if (KeyEvent.KEYCODE_BACK == keyCode) showAbandonDialog();
        return false;
    }

    //订单支付超时的提示弹框
    public void showTimeoutDialog() {
        // Single-button notice that an outside touch cannot dismiss; both the button and any other
        // dismissal finish the page.
        new TipDialog.Builder()
                .setContext(getHostActivity())
                .setMessage("支付超时，请重新下单")
                .setTitle("提示")
                .setRightButtonText("确定")
                .setSingleButton(true)
                .setCanceledOnTouchOutside(false)
                .setListener(new TipDialog.DialogActionListener() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .build().show();
    }

    @OnClick({R.id.aliPay, R.id.weChatPay})
    public void onClickView(View view) {
        // Rows are told apart by view id. Checking one box clears the other, so only one of the
        // two appears selected, while the zero-payment checkbox is left as is.
        switch (view.getId()) {
            case R.id.aliPay:
                payMethod = PayMethod.AliPay;
                aLiPayChecker.setChecked(true);
                weChatChecker.setChecked(false);
                break;
            case R.id.weChatPay:
                payMethod = PayMethod.WeChatPay;
                weChatChecker.setChecked(true);
                aLiPayChecker.setChecked(false);
                break;
            default:
                break;
        }
    }

    public void selectZeroPay() {
        payMethod = PayMethod.ZeroPay;
        zeroPay.setVisibility(View.VISIBLE);
        // Both paid rows are made unclickable so taps cannot move the selection off ZeroPay;
        // selectAliPay restores their clickability.
        aliPay.setClickable(false);
        weChatPay.setClickable(false);
        zeroChecker.setChecked(true);

        aLiPayChecker.setChecked(false);
        weChatChecker.setChecked(false);
    }

    public void selectAliPay() {
        payMethod = PayMethod.AliPay;
        zeroPay.setVisibility(View.GONE);
        aliPay.setClickable(true);
        weChatPay.setClickable(true);
        aLiPayChecker.setChecked(true);

        zeroChecker.setChecked(false);
        weChatChecker.setChecked(false);
    }


    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so a countdown finish arriving afterwards does nothing,
        // and the abandon dialog is dismissed so it does not outlive the page's window.
        isActive = false;
        if (abandonDialog != null) {
            abandonDialog.dismiss();
        }
        super.onDestroy();
    }
}
