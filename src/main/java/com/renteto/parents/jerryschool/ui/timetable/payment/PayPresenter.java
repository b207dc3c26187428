/*
 * Drives the course-payment screen as request/response pairs over an Otto event bus: each method
 * fires an API request or posts a request event, and a @Subscribe handler receives the matching
 * outcome type and updates the ProgressView. Balance payment runs from payByBalance to
 * HeaderOutcome. startPay leads through ResetOutcome to either the Alipay chain (CourseOutcome,
 * PayHelper, ConfigHolder) or the WeChat chain (RecordOutcome, WxPayHelper, EventHolder,
 * TimedOutcome). startPay must come first, since later handlers read the payType, payAmount,
 * outTradeNo and serialNumber fields that it and its helpers set. Every successful path reaches
 * onPaySuccess.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import android.os.Bundle;

import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.params.request.ClientBody;
import com.renteto.parents.jerryschool.api.params.request.LocationRequest;
import com.renteto.parents.jerryschool.api.result.RecordListResult;
import com.renteto.parents.jerryschool.api.result.RecordResult;
import com.renteto.parents.jerryschool.event.ConfigHolder;
import com.renteto.parents.jerryschool.event.CountedText;
import com.renteto.parents.jerryschool.event.CourseOutcome;
import com.renteto.parents.jerryschool.event.DetailOutcome;
import com.renteto.parents.jerryschool.event.EventHolder;
import com.renteto.parents.jerryschool.event.HeaderOutcome;
import com.renteto.parents.jerryschool.event.OrderRef;
import com.renteto.parents.jerryschool.event.PendingOrderOutcome;
import com.renteto.parents.jerryschool.event.RecordOutcome;
import com.renteto.parents.jerryschool.event.ReferenceOutcome;
import com.renteto.parents.jerryschool.event.ResetOutcome;
import com.renteto.parents.jerryschool.event.TimedOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.source.AlipayOrderInfo;
import com.renteto.parents.jerryschool.ui.timetable.PayOrderExtras;
import com.renteto.parents.jerryschool.ui.timetable.activity.CommitOrderSuccessActivity;
import com.renteto.parents.jerryschool.ui.timetable.view.ProgressView;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.EventBus;
import com.renteto.parents.jerryschool.utils.alipay.PayHelper;
import com.renteto.parents.jerryschool.utils.alipay.PayResult;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;
import com.renteto.parents.jerryschool.utils.weixinpay.WxPayHelper;
import com.renteto.parents.jerryschool.widget.PayPanel;
import com.squareup.otto.Subscribe;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class PayPresenter extends BasePresenter2<ProgressView> {

    /**
     * Set only by payByBalance and later put into the success-page bundle; the Alipay and WeChat
     * paths pass whatever value it already holds, null if it was never set.
     */
    String orderId;
    /**
     * The amount given to startPay; only the WeChat order uses it, converted to cents, while the
     * Alipay string and the pay-order request use the view's price.
     */
    float payAmount;
    /**
     * Chosen in startPay and read by dispatchPay, which has a branch only for AliPay and
     * WeChatPay.
     */
    PayPanel.PayType payType;
    /**
     * Generated on each startPay call and reused by the WeChat order and the later WeChat order
     * query, so a second startPay before that query runs replaces it.
     */
    String outTradeNo;
    /**
     * Holds the full Alipay order string built by requestAliPay, not just the trade number;
     * logSignedOrder appends the signature to it.
     */
    String serialNumber;

    /**
     * May be null; onPaySuccess then skips the order-status update, and sendPurchaseMessage
     * throws, which onPaySuccess catches.
     */
    PayOrderExtras extras;

    public PayPresenter(PayOrderExtras extras) {
        super();
        this.extras = extras;
    }

    /**
     * The reply comes back as a ReferenceOutcome handled by handleOrderLoadedResponseEvent;
     * couponId goes into the conditions as given.
     */
    public void loadOrder(String orderId, String couponId) {
        LinkedHashMap<String, String> conditions = new LinkedHashMap<>();
        conditions.put("id", orderId);
        conditions.put("coupon_id", couponId);
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        params.put("conditions", conditions);
        ParentApiRequests.loadOrder(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "Order"), RequestBuilder.buildParams(ServiceNames.hpsCenter, "Order", "getOrder", params));
    }

    /**
     * The answer arrives as a DetailOutcome; this also runs automatically after each successful
     * order load.
     */
    public void loadBalance() {
        ParentApiRequests.loadBalance(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "ParentAccount"), buildBalanceParams());
    }

    private LinkedHashMap buildBalanceParams() {
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        params.put("parent_id", UserSession.getParentId());
        return RequestBuilder.buildParams(ServiceNames.hpsCenter, "ParentAccount", "getBalance", params);
    }

    /**
     * Compares balance and price in whole cents after rounding, so float noise cannot flip the
     * result: a balance of 12.50 and a price of 12.499 both round to 1250, which counts as enough.
     * A failed response leaves the view untouched.
     */
    @Subscribe
    public void handleLoadBalanceResponseEvent(DetailOutcome response) {
        // Outcomes can arrive after the view has detached; every handler returns early in that
        // case instead of touching a missing view.
        if (!isViewAttached()) {
            return;
        }
        if (response.getUsefulness() == Usefulness.UseFul) {
            float amount = response.getDetail().getData().getBalance();
            boolean enough = Math.round(amount * 100.0) >= Math.round(getView().getPrice() * 100.0);
            getView().showProgress(amount, enough);
        }
    }

    /**
     * A successful load fetches the balance next. An empty result (total 0) or a failed load
     * clears the selection; otherwise only the first list item is shown.
     */
    @Subscribe
    public void handleOrderLoadedResponseEvent(ReferenceOutcome response) {
        if (!isViewAttached()) {
            return;
        }
        if (response.getUsefulness() == Usefulness.UseFul) {
            loadBalance();
            if (response.getReference().getData().getTotal() == 0) {
                getView().clearSelection();
            } else {
                getView().showItem((RecordListResult.Data.Item) response.getReference().getData().getList().get(0));
            }
        } else {
            getView().clearSelection();
        }
    }


    /**
     * Not a bus subscriber: it is called directly and resets the selection and refreshes the view,
     * whatever the message says.
     */
    public void onRequestFailed(String message) {
        if (!isViewAttached()) {
            return;
        }
        getView().clearSelection();
        getView().refresh();
    }

    /**
     * Clears the selection and refreshes no matter what the view's isSelected() returns or what
     * the outcome holds.
     */
    @Subscribe
    public void handleOrderCanceledResponseEvent(PendingOrderOutcome response) {
        if (!isViewAttached()) {
            return;
        }
        if (getView().isSelected()) {
        }
        getView().clearSelection();
        getView().refresh();
        System.out.println("重置订单状态");
    }

    // 余额支付订单
    public void payByBalance(String orderId, double amount, String payPwd) {
        // Keeps orderId for the success page, shows the progress dialog and sends payPwd as the
        // encrypt_pay_password field; the HeaderOutcome handler dismisses the dialog.
        this.orderId = orderId;
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        params.put("parent_id", UserSession.getParentId());
        params.put("order_id", orderId);
        params.put("encrypt_pay_password", payPwd);
        getView().showProgressingDialog(R.string.pay_doing);
        ParentApiRequests.payBalanceOrder(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "ParentAccount"), RequestBuilder.buildParams(ServiceNames.hpsCenter, "ParentAccount", "balancePayOrder", params), orderId);
    }

    /**
     * On failure, the server's message is shown as a toast and the user stays on the payment
     * screen.
     */
    @Subscribe
    public void handleBalancePaidResponseEvent(HeaderOutcome response) {
        if (!isViewAttached()) {
            return;
        }
        getView().dismissProgressDialog();
        if (response.getUsefulness() == Usefulness.UseFul) {
            onPaySuccess();
        } else {
            getView().showToastMsg(response.getMessage());
        }
    }

    // 开始支付
    public void startPay(float amount, String pcdId, PayPanel.PayType payType) {
        // payType and amount are stored before anything is sent, because dispatchPay reads them
        // only once the bus reply comes back.
        this.payType = payType;
        this.payAmount = amount;
        // The trade number is a yyyyMMddHHmmss timestamp, then a random number (nextInt(9000)
        // gives 0 to 8999; adding 1000 makes it 1000 to 9999, so always four digits), then a dash
        // and a fixed suffix.
        outTradeNo = DateUtils.format2(new Date(), DateUtils.DateFormatType.yyyyMMddHHmmss) + (new Random().nextInt(9000) + 1000) + "-" + "19bbe9d1";
        getView().showProgressingDialog(R.string.pay_doing);
        String goodId = "d63517a0d9c811e4a4cb4437e69bb5b6";
        // The order request uses the view's price and the pay type's code, not the amount
        // argument; its reply comes back as a ResetOutcome.
        submitPayOrder(goodId, outTradeNo, pcdId, getView().getPrice(), payType.getCode());
    }

    private void submitPayOrder(String goodId, String outTradeNo, String pcdId, double money, String coinType) {
        // Posting a LocationRequest hands the request to whichever bus subscriber handles that
        // type, instead of calling the API here.
        EventBus.getInstance().post(new LocationRequest(goodId, UserSession.getParentId(), pcdId, outTradeNo, money, coinType));
    }

    /**
     * A successful pay-order creation branches to the chosen channel; a failure closes the dialog
     * with the generic failure toast. Handlers in this chain return early while the view reports
     * isChecked().
     */
    @Subscribe
    public void handleRechargeAddedResponseEvent(ResetOutcome response) {
        if (!isViewAttached() || getView().isChecked()) {
            return;
        }
        if (response.getUsefulness() == Usefulness.UseFul) {
            dispatchPay();
        } else {
            getView().dismissProgressDialog();
            getView().showToastMsg(R.string.pay_fail);
        }
    }

    private void dispatchPay() {
        // A pay type other than AliPay or WeChatPay matches no case, so nothing is requested and
        // the progress dialog stays open.
        switch (payType) {
            case AliPay:
                requestAliPay(outTradeNo);
                break;
            case WeChatPay:
                addWeChatOrder(payAmount, outTradeNo);
                break;
        }
    }


    /**
     * Sends the amount in cents: 19.9f times 100.0 is about 1989.9999, which Math.round turns into
     * 1990. The reply is a RecordOutcome tagged with the view's value.
     */
    private void addWeChatOrder(float money, String tradeNo) {
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        LinkedHashMap<String, Object> conditions = new LinkedHashMap<>();
        conditions.put("serial_number", tradeNo);
        conditions.put("money", (int) Math.round(money * 100.0));
        conditions.put("type", 1);
        conditions.put("user_ip", "127.0.0.1");
        params.put("conditions", conditions);
        ParentApiRequests.addWeiXinOrder(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "AlipayParameter"),
                RequestBuilder.buildParams(ServiceNames.hpsCenter, "AlipayParameter", "addWeiXinOrder", params), getView().getValue());
    }

    private void requestAliPay(String serialNumber) {
        // The parameter shadows the field, so the field is written through this; the request then
        // sends the built order string, not the raw trade number. The signature comes back as a
        // CourseOutcome.
        this.serialNumber = AlipayOrderInfo.buildPayInfoWithExtra(serialNumber, getView().getPrice(), new Object());
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        LinkedHashMap<String, Object> conditions = new LinkedHashMap<>();
        conditions.put("serial_number", this.serialNumber);
        params.put("conditions", conditions);
        ParentApiRequests.loadAliParameter(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "AlipayParameter"),
                RequestBuilder.buildParams(ServiceNames.hpsCenter, "AlipayParameter", "getAliParameter", params), getView().getValue());
    }


    /**
     * On success the server's signature is attached and Alipay is launched; the progress dialog
     * stays up until the Alipay result arrives.
     */
    @Subscribe
    public void handlePayOrderCreatedResponseEvent(CourseOutcome outcome) {
        if (!isViewAttached() || getView().isChecked()) {
            return;
        }
        if (outcome.getUsefulness() == Usefulness.UseFul) {
            logSignedOrder(outcome.getCourse().getData().getSign());
        } else {
            getView().dismissProgressDialog();
            getView().showToastMsg(R.string.pay_fail);
        }
    }

    /**
     * On success the dialog is dismissed inside launchWeChatPay before the WeChat app takes over;
     * a failure shows the top-up failure text rather than the payment one.
     */
    @Subscribe
    public void handleWeChatPayOrderCreatedResponseEvent(RecordOutcome outcome) {
        if (!isViewAttached() || getView().isChecked()) {
            return;
        }
        if (outcome.getUsefulness() == Usefulness.UseFul) {
            launchWeChatPay(outcome.getRecord().getPayInfo());
        } else {
            getView().dismissProgressDialog();
            getView().showToastMsg(R.string.topUp_fail);
        }
    }

    private void launchWeChatPay(RecordResult.PayInfo payInfo) {
        getView().dismissProgressDialog();
        WxPayHelper wxPayHelper = new WxPayHelper(getView().visitActivity());
        wxPayHelper.sendPayRequest(payInfo);
    }

    /**
     * The signed string is the order string, then &sign="signature"&sign_type="RSA". PayHelper
     * runs the Alipay call, and its result map is posted again as a ConfigHolder, so the outcome
     * reaches handleAliPayResponseEvent through the bus.
     */
    private void logSignedOrder(String value) {
        String signedOrder = this.serialNumber + "&sign=" + "\"" + value + "\"&" + getSignType();
        PayHelper.pay(getView().visitActivity(), signedOrder).subscribe(new ObjectObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> result) {
                EventBus.getInstance().post(new ConfigHolder(new PayResult(result)));
            }
        });
    }

    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Status 9000 leads to success, 6001 to the cancel toast, 8000 to no message, and any other
     * code to the failure toast; the dialog closes in every case. Unlike the other payment
     * handlers, this one does not consult isChecked().
     */
    @Subscribe
    public void handleAliPayResponseEvent(ConfigHolder response) {
        if (!isViewAttached()) {
            return;
        }
        getView().dismissProgressDialog();
        if (response.getPayResult().getResultStatus().equals("9000")) {
            onPaySuccess();
        } else {
            if (!response.getPayResult().getResultStatus().equals("8000")) {
                if ("6001".equals(response.getPayResult().getResultStatus())) {
                    getView().showToastMsg(R.string.pay_cancel);
                } else {
                    getView().showToastMsg(R.string.pay_fail);
                }
            }
        }
    }

    /**
     * Event code 0 reopens the progress dialog, 1 closes it, and 2 carries the WeChat response,
     * whose errCode decides the outcome; other codes are ignored.
     */
    @Subscribe
    public void handleWeChatPayResponseEvent(EventHolder event) {
        if (!isViewAttached() || getView().isChecked()) {
            return;
        }
        switch (event.getCode()) {
            case 0:
                getView().showProgressingDialog(R.string.pay_doing);
                break;
            case 1:
                getView().dismissProgressDialog();
                break;
            case 2:
                // errCode 0 does not finish the payment yet: the server is queried with
                // outTradeNo, and success comes from the TimedOutcome reply. -2 shows the cancel
                // toast; -1, -4 and -5 show the failure toast; any other value leaves the dialog
                // as it is.
                switch (event.getEvent().errCode) {
                    case -5:
                    case -4:
                    case -1:
                        getView().dismissProgressDialog();
                        getView().showToastMsg(R.string.pay_fail);
                        break;
                    case -2:
                        getView().dismissProgressDialog();
                        getView().showToastMsg(R.string.pay_cancel);
                        break;
                    case 0:
                        queryWeChatOrder();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the WeChat order by the outTradeNo set in startPay, so that field must still hold
     * the current payment's number.
     */
    private void queryWeChatOrder() {
        LinkedHashMap<String, String> conditions = new LinkedHashMap<>();
        conditions.put("out_trade_no", outTradeNo);
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        params.put("conditions", conditions);
        ParentApiRequests.loadWeiXinOrder(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "AlipayParameter"), RequestBuilder.buildParams(ServiceNames.hpsCenter, "AlipayParameter", "getWeiXinOrder", params), getRequestTag());
    }


    /**
     * Completes the WeChat path; when the check fails, a load-failure toast is shown and the
     * progress dialog is left as it is.
     */
    @Subscribe
    public void handlePaidStatusCheckedEvent(TimedOutcome response) {
        if (!isViewAttached()) {
            return;
        }
        if (getView().isChecked()) {
            return;
        }
        if (response.getUsefulness() == Usefulness.UseFul) {
            onPaySuccess();
        } else {
            getView().showToastMsg("加载失败");
        }
    }

    /**
     * Shared end of all three payment paths. The purchase message is sent inside a catch-all, so
     * an exception there, such as one from a null extras, cannot stop the success flow.
     */
    private void onPaySuccess() {
        try {
            sendPurchaseMessage(); // 发送购买消息
        } catch (Exception ignore) {
        }
        // Posted on the common bus class, which is separate from the EventBus singleton used
        // elsewhere in this presenter.
        com.renteto.parents.common.bus.EventBus.post(new CountedText(2, "购买课程成功"));
        // Only an order that is not yet paid gets pay status 1 and is broadcast as an OrderRef.
        if (extras != null && !extras.isPaid()) {
            extras.getOrder().setPayStatus(1);
            EventBus.getInstance().post(new OrderRef(extras.getOrder()));
        }
        openSuccessPage();
    }

    //发送购买消息
    private void sendPurchaseMessage() {
        // Builds the confirmation text from the order's school, course, start time and address,
        // and posts it as a ClientBody tagged with this presenter's request tag, with the parent
        // id as its name.
        ClientBody clientBody = new ClientBody(getRequestTag());
        clientBody.name = UserSession.createSettings().getParentId();
        StringBuilder type = new StringBuilder();
        type.append("【示例学堂】亲爱的家长,您已成功购买“")
                .append(extras.getOrder().getSchoolName())
                .append("”的“")
                .append(extras.getOrder().getCourseName())
                .append("“课程,请您于")
                .append(extras.getOrder().getStartTime())
                .append("准时到")
                .append(extras.getOrder().getAddress())
                .append("上课")
                .append("(凭此条短信换取听课证，请妥善保存)。祝您的孩子学习愉快！");
        clientBody.type = type.toString();
        EventBus.getInstance().post(clientBody);
    }


    /**
     * The success page receives the view's name and text plus orderId; finishing the current
     * activity afterwards removes the payment screen from the back stack.
     */
    private void openSuccessPage() {
        Bundle payResult = new Bundle();
        payResult.putString("payCoins", getView().getName());
        payResult.putString("lessonName", getView().getText());
        payResult.putString("orderId", orderId);
        LauncherManager.getLauncher().launch(getView().visitActivity(), CommitOrderSuccessActivity.class, payResult);
        getView().visitActivity().finish();
    }
}
