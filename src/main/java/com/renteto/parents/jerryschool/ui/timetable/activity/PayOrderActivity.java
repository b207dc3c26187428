/*
 * Shows one unpaid order with a countdown and lets the user pay it by Alipay, WeChat Pay or
 * account balance, through a PayPresenter built from the "payOrderExtras" intent extra.
 * createPresenterInstance must run before onViewCreated, because it is where payOrderExtras is
 * read. When the extras carry an order id, the presenter is asked to load the order. Otherwise the
 * extras' own Order is shown after a balance load. Both paths fill orderId, payAmount and
 * payAmountText and end in showOrder, which starts a timer toward a 45-minute limit. The pay
 * button dispatches on the payType last reported by PayPanel, and the remaining overrides answer
 * the presenter's ProgressView queries and updates.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.result.OrdersResult;
import com.renteto.parents.jerryschool.api.result.RecordListResult;
import com.renteto.parents.jerryschool.event.OrderSlot;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.ModifyPayPasswordVerifyActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.TopUpActivity;
import com.renteto.parents.jerryschool.ui.timetable.PayOrderExtras;
import com.renteto.parents.jerryschool.ui.timetable.view.ProgressView;
import com.renteto.parents.jerryschool.ui.timetable.payment.PayPresenter;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.EventBus;
import com.renteto.parents.jerryschool.utils.Sha1Util;
import com.renteto.parents.jerryschool.utils.weixinpay.Md5Util;
import com.renteto.parents.jerryschool.widget.CountDownTimerView;
import com.renteto.parents.x.widget.NumberPanel;
import com.renteto.parents.jerryschool.widget.PasswordBoxPopupWindow;
import com.renteto.parents.jerryschool.widget.PayPanel;

import java.util.Calendar;
import java.util.Date;

public class PayOrderActivity extends BaseActivity implements ProgressView {
    @Bind(R.id.countDownTimer)
    CountDownTimerView countDownTimer;
    @Bind(R.id.orderNumber)
    TextView          orderNumber;
    @Bind(R.id.lessonName)
    TextView          lessonName;
    @Bind(R.id.payCoins)
    TextView          payCoins;
    @Bind(R.id.payPanel)
    PayPanel          payPanel;
    @Bind(R.id.pay)
    Button            pay;


    private String                orderId;
    /**
     * True from onStop until the next onResume; isChecked reports it.
     */
    private boolean               isPaused    = false;
    /**
     * Parsed from the same string kept in payAmountText; Double.valueOf throws
     * NumberFormatException on a non-numeric string.
     */
    private double                payAmount;
    private String payAmountText="";
    private PasswordBoxPopupWindow passwordPopup;
    private PayOrderExtras        payOrderExtras;
    /**
     * Stays AliPay until PayPanel reports another choice.
     */
    private PayPanel.PayType      payType     = PayPanel.PayType.AliPay;


    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }


    @Override
    public Object getValue() {
        return this.toString();
    }

    protected PayPresenter createPresenter() {
        // Stores the extras as a side effect; onViewCreated, refreshOrder and several getters
        // dereference payOrderExtras, so the extra must be present.
        payOrderExtras = getIntent().getParcelableExtra("payOrderExtras");
        return new PayPresenter(payOrderExtras);
    }


    @Override
    protected int getLayoutId() {return R.layout.activity_pay_order;}

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        setupPayPanel();
        // With an order id the presenter fetches the order; otherwise the order already inside the
        // extras is displayed without a fetch.
        if (payOrderExtras.hasOrderId()) {
            ((PayPresenter) _presenter).loadOrder(payOrderExtras.getOrderId(), payOrderExtras.getUserId());
        }
        else {
            ((PayPresenter) _presenter).loadBalance();
            loadOrderFromIntent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public boolean isChecked() {
        return isPaused;
    }

    @Override
    public void showItem(RecordListResult.RecordPage.RecordEntry item) {
        // The subtitle becomes the order id and the remark the amount, kept both as a number and
        // as text. Title, remark, url and time go to showOrder, whose third argument is parsed as
        // the creation date.
        orderId = item.getSubtitle();
        payAmount = Double.valueOf(item.getRemark());
        payAmountText=item.getRemark();
        showOrder(item.getTitle(), item.getRemark() + "", item.getUrl(), item.getTime());
    }

    private void loadOrderFromIntent() {
        OrdersResult.Orders.Order order = payOrderExtras.getOrder();
        // Same mapping for the extras' Order: price becomes orderId, createTime the amount, and
        // phone the date string that showOrder parses. The current time is the reference point.
        orderId = order.getPrice();
        payAmount = Double.valueOf(order.getCreateTime());
        payAmountText=order.getCreateTime();
        showOrder(order.getRemark(), order.getCreateTime(), order.getPhone(), System.currentTimeMillis());
    }


    /**
     * The lessonName parameter is not displayed: the label comes from payOrderExtras, and the
     * parameter is parsed as the creation date in DateUtils' yyyy_MM_dd__HH___mm___ss format.
     */
    private void showOrder(String orderNumber, String payCoins, String lessonName, long createAt) {
        this.orderNumber.setText(orderNumber);
        this.lessonName.setText(payOrderExtras.getLessonName());
        this.payCoins.setText("￥" + payCoins);
        Date createDate = DateUtils.parseDate(lessonName, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);
        // the order may stay unpaid for 45 minutes after it was created
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(createDate);
        calendar.add(Calendar.MINUTE, 45);
        // Finishing and cancelling the countdown both lead to refreshOrder.
        countDownTimer.setCountDownDelegate(new CountDownTimerView.CountDownListener() {
            @Override
            public void onStart() {}

            @Override
            public void onFinish() {
                refreshOrder();
            }

            @Override
            public void onCancel() {refreshOrder();}

            @Override
            public void onTick(int leftCount) {}
        });
        // Remaining time is the deadline minus createAt. For example, created at 10:00 with
        // createAt at 10:05 gives 45 − 5 = 40 minutes, or 2,400,000 ms.
        countDownTimer.start(calendar.getTimeInMillis() - new Date(createAt).getTime());
    }

    /**
     * With an order id the presenter is notified through onRequestFailed; otherwise an OrderSlot
     * for the extras' order is posted on the EventBus with 0 and true.
     */
    private void refreshOrder() {
        if (payOrderExtras.hasOrderId()) {
            ((PayPresenter) _presenter).onRequestFailed(payOrderExtras.getOrderId());
        }
        else {
            EventBus.getInstance().post(new OrderSlot(payOrderExtras.getOrder(), 0, true));
        }
    }


    private void setupPayPanel() {
        payPanel.setPayChangeDelegate(new PayPanel.PayChangeDelegate() {
            @Override
            public void onPayTypeChanged(PayPanel.PayType payType) {
                // Only the stored value matters to onClick; the switch cases add no behaviour.
                PayOrderActivity.this.payType = payType;
                switch (payType) {
                    case AliPay:
                        break;
                    case Balance:
                        break;
                    case WeChatPay:
                        break;
                }
            }


            @Override
            public void onTopUp() {
                LauncherManager.getLauncher().launch(getActivity(), TopUpActivity.class);
            }
        });
    }

    @OnClick(R.id.pay)
    public void onClick(View view) {
        switch (payType) {
            case Balance:
                payWithBalance();
                break;
            case WeChatPay:
            case AliPay:
                // The amount is truncated to whole cents, so 0.005 gives 0 and only the toast
                // appears, while 12.5 gives 1250 and starts the third-party payment with the
                // amount as a float.
                if((int)(payAmount*100)==0){
                    showToastMsg("只能用余额支付");
                }else{
                    ((PayPresenter) _presenter).startPay((float) payAmount, orderId, payType);
                }

                break;
            default:
                break;
        }
    }

    private void payWithBalance() {
        // Balance payment needs a pay password; without one the user is sent to
        // ModifyPayPasswordVerifyActivity instead of being asked for it.
        if (UserSession.hasPayPassword()) showPasswordPopup(rootView);
        else {
            LauncherManager.getLauncher().launch(this.getActivity(), ModifyPayPasswordVerifyActivity.class);
        }
    }

    private void showPasswordPopup(View parent) {
        // The popup is built once and reused; its listener reads orderId and payAmount when the
        // input arrives, so later changes to them are used.
        if (passwordPopup == null) {
            passwordPopup = new PasswordBoxPopupWindow(this.getActivity(), new PasswordBoxPopupWindow.OnForgetPasswordListener() {
                @Override
                public void onForgetPassword() {
                    LauncherManager.getLauncher().launch(PayOrderActivity.this.getActivity(), ModifyPayPasswordVerifyActivity.class);
                }
            }, new NumberPanel.NumberInputListener() {
                @Override
                public void onNumberInput(String number) {
                    // The popup closes before the request, and only encodePassword's hash of the
                    // typed digits is passed to payByBalance.
                    passwordPopup.dismiss();
                    ((PayPresenter) _presenter).payByBalance(orderId, payAmount, encodePassword(number));
                }
            });
        }
        passwordPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private String encodePassword(String number) {
        // Three rounds: SHA-1 of the input, then MD5 of that in UTF-8, then MD5 again; changing
        // this chain changes the value sent.
        return Md5Util.md5(Md5Util.md5(Sha1Util.sha1(number), "utf-8"), "utf-8");
    }


    @Override
    public boolean isSelected() {
        // Reports whether the extras carry an order id.
        return payOrderExtras.hasOrderId();
    }

    @Override
    public void clearSelection() {
        // Stops the pay button from taking further clicks.
        pay.setClickable(false);
    }

    @Override
    public void showProgress(float balance, boolean at45mins) {
        payPanel.showProgress(balance, at45mins);
    }

    @Override
    public String getText() {
        return payOrderExtras.getLessonName();
    }

    @Override
    public void refresh() {
        // Stops the countdown and replaces its text with a notice that the order was cancelled
        // after 45 unpaid minutes.
        countDownTimer.stop();
        countDownTimer.setText("超过45分钟未支付,订单已取消");
    }

    @Override
    public double getPrice() {
        return payAmount;
    }

    @Override
    public String getName() {
        // Returns the amount as the original text rather than the parsed double.
        return payAmountText;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPaused = true;
    }
}
