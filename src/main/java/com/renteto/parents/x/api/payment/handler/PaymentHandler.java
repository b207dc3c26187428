/*
 * pay picks a service by data.pay_type. A value equal to AppConstants.typeTwo takes the WeChat
 * path; any other, null included, sends order_info to Alipay. The Alipay path subscribes to
 * PayHelper.pay and passes results back only to an activity that is an OrderPaymentView and not
 * finishing. The WeChat path copies the prepay fields into a PayReq and sends it, and this class
 * handles no reply for it.
 */
package com.renteto.parents.x.api.payment.handler;

import android.app.Activity;

import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.jerryschool.utils.alipay.PayHelper;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.x.ui.timetable.view.OrderPaymentView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import rx.functions.Action1;

/**
 * Starts the pay service that the payment data names: Alipay's PayTask, whose result goes back to
 * the paying screen (an OrderPaymentView), or a WeChat pay request.
 */
public class PaymentHandler {
    private final Activity activity;

    public PaymentHandler(Activity activity) {
        this.activity = activity;
    }

    public void pay(OrderPaymentResponse.ResultBean.DataBean data) {
        // A null payment data starts no payment and tells no one.
        if (data == null) {
            return;
        }
        if (AppConstants.typeTwo.equals(data.pay_type)) {
            payWithWeChat(data);
        } else {
            payWithAliPay(data.order_info);
        }
    }

    private void payWithAliPay(String orderInfo) {
        PayHelper.pay(activity, orderInfo).subscribe(new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> result) {
                // The check keeps a result away from a screen that is closing or cannot show it;
                // resultStatus and result are read from the map PayHelper emits.
                if (activity instanceof OrderPaymentView && !activity.isFinishing()) {
                    ((OrderPaymentView) activity).showPaymentStatus(result.get("resultStatus"), result.get("result"));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An error reaches the view as showLoading under the same check; the throwable
                // itself is not used.
                if (activity instanceof OrderPaymentView && !activity.isFinishing()) {
                    ((OrderPaymentView) activity).showLoading();
                }
            }
        });
    }

    private void payWithWeChat(OrderPaymentResponse.ResultBean.DataBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        // The app id registered comes from AppConfig, while the request's appId comes from the
        // server's payment data.
        api.registerApp(AppConfig.getWxAppId());
        PayReq request = new PayReq();
        request.appId = data.appid;
        request.partnerId = data.partnerid;
        request.prepayId = data.prepayid;
        request.nonceStr = data.noncestr;
        request.timeStamp = data.timestamp;
        request.packageValue = data.package_value;
        request.sign = data.sign;
        // sendReq only hands the request to WeChat; nothing here waits for the outcome.
        api.sendReq(request);
    }
}
