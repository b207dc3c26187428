/*
 * Runs a balance top-up through WeChat Pay or Alipay as a chain of requests and bus events.
 * startRecharge stores the amount and pay type, builds a serial number and posts a
 * LocationRequest. A usable ResetOutcome then makes dispatchPayment send either the WeChat order
 * request or the Alipay parameter request. WeChat replies arrive as RecordOutcome, then
 * EventHolder, then TimedOutcome after an order-status query, and Alipay replies as CourseOutcome,
 * then ConfigHolder, each in its own @Subscribe handler. Those handlers read payType, amount,
 * serialNumber and aliPayOrder, so startRecharge must run before any of them.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.params.request.LocationRequest;
import com.renteto.parents.jerryschool.api.result.RecordResult;
import com.renteto.parents.jerryschool.event.ConfigHolder;
import com.renteto.parents.jerryschool.event.CourseOutcome;
import com.renteto.parents.jerryschool.event.EventHolder;
import com.renteto.parents.jerryschool.event.RecordOutcome;
import com.renteto.parents.jerryschool.event.ResetOutcome;
import com.renteto.parents.jerryschool.event.TimedOutcome;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.source.AlipayOrderInfo;
import com.renteto.parents.jerryschool.ui.mine.view.PresenterHolderView;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.EventBus;
import com.renteto.parents.jerryschool.utils.NetworkUtils;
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

import static com.renteto.parents.jerryschool.api.ServiceCenter.hpsCenter;
import static com.renteto.parents.jerryschool.api.UrlBuilder.buildUrl;
import static com.renteto.parents.jerryschool.event.Usefulness.UseFul;

public class RechargePresenter extends BasePresenter2<PresenterHolderView> {
    PayPanel.PayType payType;//充值方式【微信/支付宝】
    /**
     * Amount as entered; WeChat multiplies it by 100 to get fen, while Alipay receives it
     * unchanged through buildPayInfo.
     */
    float amount;
    /**
     * Unsigned Alipay order string from requestAliPayParameter; payWithAliPay appends the sign to
     * it, so it must be set before a CourseOutcome arrives.
     */
    String aliPayOrder;
    String serialNumber;//充值流水号

    public void startRecharge(float amount, PayPanel.PayType payType) {
        this.payType = payType;
        this.amount = amount;
        //流水号生成规则：时间 + 四位随机数 + "-" + app机构id
        String applicationId = "YOUR_APPLICATION_ID";
        String checkAppId = "YOUR_CHECK_APP_ID";
        // nextInt(9000)+1000 lies in 1000..9999, so the random part is always four digits: a
        // 14-digit timestamp, then for example 4827, then "-" and checkAppId.
        serialNumber = DateUtils.format(new Date(), DateUtils.Pattern.yyyyMMddHHmmss)
                + (new Random().nextInt(9000) + 1000) + "-" + checkAppId;
        // The dialog stays up across the chain; the failure handlers and the payment steps dismiss
        // it.
        getView().showProgressingDialog(R.string.topUp_doing);
        // No trade name is sent; payType.getValue() supplies the payment type string.
        sendRechargeRequest(applicationId, serialNumber, null, amount, payType.getValue());
    }

    private void sendRechargeRequest(String applicationId, String serialNumber, String tradesName,
                                     float amount, String paymentType) {
        LocationRequest locationRequest
                = new LocationRequest(applicationId, UserSession.getParentId(), tradesName, serialNumber, amount, paymentType);
        EventBus.getInstance().post(locationRequest);
    }

    @Subscribe
    public void handleRechargeAddedResponseEvent(ResetOutcome resetOutcome) {
        if (isViewAttached()) {
            // Only a usable reply continues to payment, which reuses the serial number already
            // built.
            if (resetOutcome.getUsefulness() == UseFul) dispatchPayment();
            else {
                getView().dismissProgressDialog();
                getView().showToastMsg(R.string.topUp_fail);
            }
        }
    }

    private void dispatchPayment() {
        // Relies on payType from startRecharge; a switch on a null enum throws
        // NullPointerException, and a type other than the two cases does nothing.
        switch (payType) {
            case WeChatPay:
                requestWeChatPayOrder(amount, serialNumber);
                break;
            case AliPay:
                requestAliPayParameter(amount, serialNumber);
                break;
        }
    }

    /**
     * WeChat amounts go in whole fen. The amount is rounded to the nearest fen, so 12.5 becomes 1250. The
     * body sent is {"conditions": {serial_number, money, user_ip}}.
     */
    private void requestWeChatPayOrder(float amount, String serialNumber) {
        //totalFee -> 微信支付按分计
        int totalFee = Math.round(100 * amount);
        String ip = "127.0.0.1";
        LinkedHashMap<Object, Object> params = RequestBuilder.buildParams(hpsCenter, "AlipayParameter"
                , "addWeiXinOrder"
                , buildWeChatPayOption(buildWeChatPayParams(serialNumber, totalFee, ip)));
        // The presenter token is passed with the request, though
        // handleWeChatPayOrderCreatedResponseEvent itself checks only attachment and usefulness.
        ParentApiRequests.addWeiXinOrder(buildUrl(hpsCenter, "AlipayParameter"), params
                , getView().getPresenterToken());
    }

    private LinkedHashMap<Object, Object> buildWeChatPayParams(String serialNumber, int totalFee, String ip) {
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        params.put("serial_number", serialNumber);
        params.put("money", totalFee);
        params.put("user_ip", ip);
        return params;
    }

    private LinkedHashMap<Object, Object> buildWeChatPayOption(LinkedHashMap<Object, Object> conditions) {
        LinkedHashMap<Object, Object> option = new LinkedHashMap<>();
        option.put("conditions", conditions);
        return option;
    }

    private void requestAliPayParameter(float amount, String serialNumber) {
        // Kept in aliPayOrder because the signed order string later handed to Alipay is built from
        // it.
        aliPayOrder = AlipayOrderInfo.buildPayInfo(serialNumber, amount);
        LinkedHashMap<Object, Object> params = RequestBuilder.buildParams(hpsCenter, "AlipayParameter"
                , "getAliParameter", buildAliPayOption(buildAliPayParams(aliPayOrder)));
        ParentApiRequests.loadAliParameter(buildUrl(hpsCenter, "AlipayParameter"), params
                , getView().getPresenterToken());
    }

    /**
     * The value stored under serial_number is whatever the caller passes; requestAliPayParameter
     * passes the whole order string from buildPayInfo.
     */
    private LinkedHashMap<Object, Object> buildAliPayParams(String serialNumber) {
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        params.put("serial_number", serialNumber);
        return params;
    }

    private LinkedHashMap<Object, Object> buildAliPayOption(LinkedHashMap<Object, Object> conditions) {
        LinkedHashMap<Object, Object> option = new LinkedHashMap<>();
        option.put("conditions", conditions);
        return option;
    }

    /**
     * 【微信】预付单创建成功后调起微信支付
     */
    @Subscribe
    public void handleWeChatPayOrderCreatedResponseEvent(RecordOutcome response) {
        if (isViewAttached()) {
            // A failed order request closes the dialog and toasts failure; success hands the order
            // data to WxPayHelper.
            if (response.getUsefulness() == UseFul) payWithWeChatResult(response.getRecord().getData());
            else {
                getView().dismissProgressDialog();
                getView().showToastMsg(R.string.topUp_fail);
            }
        }
    }

    /**
     * 预付单创建成功后调起微信支付
     */
    @Subscribe
    public void handlePayOrderCreatedResponseEvent(CourseOutcome response) {
        if (isViewAttached()) {
            // Handles the Alipay parameter reply: the returned sign is appended to the stored
            // order before paying.
            if (response.getUsefulness() == UseFul) payWithAliPay(response.getCourse().getData().getSign());
            else {
                getView().dismissProgressDialog();
                getView().showToastMsg(R.string.topUp_fail);
            }
        }
    }

    /**
     * 获取微信预订单成功，调起微信支付
     */
    private void payWithWeChatResult(RecordResult.Data data) {
        // The dialog is closed before the WeChat request is sent; handleWeChatPayResponseEvent
        // reopens it on code 0.
        getView().dismissProgressDialog();
        new WxPayHelper(getView().visitActivity()).sendPayRequest(data);
    }

    private void payWithAliPay(String sign) {
        // For order "a=1" and sign "xyz" this yields a=1&sign="xyz"&sign_type="RSA".
        final String signedOrder = aliPayOrder + "&sign=\"" + sign + "\"&" + getSignType();
        PayHelper.pay(getView().visitActivity(), signedOrder).subscribe(new ObjectObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> result) {
                // The result is reposted as a ConfigHolder instead of handled here, so
                // handleAliPayResponseEvent does the view work behind its attachment check.
                EventBus.getInstance().post(new ConfigHolder(new PayResult(result)));
            }
        });
    }

    private void printAliSignedOrder(String sign) {
        final String signedOrder = aliPayOrder + "&sign=\"" + sign + "\"&" + getSignType();
        System.out.println(signedOrder);
    }

    /**
     * 签名方式参数 sign_type="RSA"
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * 接收支付宝支付结果
     */
    @Subscribe
    public void handleAliPayResponseEvent(ConfigHolder aliPayResponse) {
        if (isViewAttached()) {
            //处理界面，去除加载框，toast提示支付结果
            getView().dismissProgressDialog();
            // "9000" toasts success and closes the screen, "8000" only closes the dialog, and
            // "6001" toasts cancel; any other code checks connectivity to choose between a
            // disconnect message and a general failure.
            if (aliPayResponse.getConfig().getResultCode().equals("9000")) {
                getView().showToastMsg(R.string.topUp_success);
                getView().visitActivity().finish();
            } else if (!aliPayResponse.getConfig().getResultCode().equals("8000")) {
                if ("6001".equals(aliPayResponse.getConfig().getResultCode()))
                    getView().showToastMsg(R.string.pay_cancel);
                else {
                    if (!NetworkUtils.isNetworkAvailable(getView().visitActivity()))
                        getView().showToastMsg("网络连接已断开");
                    else
                        getView().showToastMsg(R.string.pay_fail);
                }
            }
        }
    }

    @Subscribe
    public void handleWeChatPayResponseEvent(EventHolder holder) {
        if (isViewAttached()) {
            // Code 0 reopens the progress dialog, code 1 only closes it, and code 2 closes it and
            // acts on the WeChat errCode; other codes do nothing.
            switch (holder.getCode()) {
                case 0:
                    getView().showProgressingDialog(R.string.topUp_doing);
                    break;
                case 2:
                    getView().dismissProgressDialog();
                    switch (holder.getEvent().errCode) {
                        // errCode 0 is not taken as success: the order is first queried by serial
                        // number. errCodes not listed here show nothing.
                        case 0:
                            //发起请求确定充值情况
                            requestWeChatOrderStatus();
                            break;
                        case -1:
                        case -4:
                        case -5:
                            getView().dismissProgressDialog();
                            getView().showToastMsg(R.string.topUp_fail);
                            break;
                        case -2://用户点击返回
                            getView().dismissProgressDialog();
                            getView().showToastMsg(R.string.topUp_cancel);
                            break;
                    }
                    break;
                case 1:
                    getView().dismissProgressDialog();
                    break;
            }
        }
    }

    /**
     * 查询微信订单，确定充值结果
     */
    private void requestWeChatOrderStatus() {
        LinkedHashMap option = new LinkedHashMap<>();
        // Uses the serialNumber sent with the order, so a new startRecharge before this reply
        // would make the query use the newer serial number.
        option.put("out_trade_no", serialNumber);
        LinkedHashMap<Object, Object> conditions = new LinkedHashMap<>();
        conditions.put("conditions", option);
        LinkedHashMap<Object, Object> params = RequestBuilder.buildParams(hpsCenter, "AlipayParameter"
                , "getWeiXinOrder", conditions);
        // Tagged with getRequestTag rather than the presenter token used by the order requests.
        ParentApiRequests.loadWeiXinOrder(buildUrl(hpsCenter, "AlipayParameter"), params, getRequestTag());
    }

    @Subscribe
    public void handlePaidStatusCheckedEvent(TimedOutcome outcome) {
        if (isViewAttached()) {
            // A failed check still toasts that the top-up finished and to look later, and it
            // leaves the screen open.
            if (outcome.getUsefulness() == UseFul) {
                getView().showToastMsg(R.string.topUp_success);
                getView().visitActivity().finish();
            }else getView().showToastMsg("充值完成,请稍后查看充值");
        }
    }


}
