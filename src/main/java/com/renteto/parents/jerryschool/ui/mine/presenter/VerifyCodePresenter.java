/*
 * Checks an SMS verification code before the payment password is changed. requestVerifyCode
 * validates the phone and asks SmsConsume getVerifyCode to send a code. The ReviewOutcome handler
 * stores the code value returned in that response. checkVerifyCode compares the user's input with
 * the stored value on the device and, if they match, opens ModifyPayPasswordSetActivity and closes
 * this screen. A code request therefore has to succeed before checkVerifyCode can pass.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import cn.aft.tools.LauncherManager;
import cn.aft.tools.Predictor;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.result.SingleValueResult;
import com.renteto.parents.jerryschool.event.EmptyOutcome;
import com.renteto.parents.jerryschool.event.ReviewOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.activity.ModifyPayPasswordSetActivity;
import com.renteto.parents.jerryschool.ui.mine.view.MineRefreshView;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;

/**
 * 功能：验证码校验
 */
public class VerifyCodePresenter extends BasePresenter2<MineRefreshView> {
    /**
     * Stays null until a code request succeeds, and each later success overwrites it.
     * checkVerifyCode refuses to continue while it is null.
     */
    private SingleValueResult.Value verifyCode;


    public void requestVerifyCode(String phone) {
        //检查是否输入手机号码
        if (Predictor.isEmpty(phone)) {
            getView().showToastMsg(R.string.emptyMobilePhone);
            return;
        }
        //检查输入手机号码是否正确
        if (Predictor.isNotMobilePhoneNumber(phone) && !phone.equals(UserSession.createSettings().getParentId())) {
            getView().showToastMsg(R.string.errorMobilePhone);
            return;
        }
        ParentApiRequests.loadVerifyCode(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "SmsConsume"),
                buildVerifyCodeParams(phone));
    }

    /**
     * Wraps the phone as the only condition in the standard SmsConsume request body.
     */
    private LinkedHashMap buildVerifyCodeParams(String phone) {
        LinkedHashMap<Object, Object> conditions = new LinkedHashMap<>();
        conditions.put("phone", phone);

        return RequestBuilder.buildParams(ServiceNames.hpsCenter, "SmsConsume", "getVerifyCode", conditions);
    }

    @Subscribe
    public void handleVerifyCodeResponseEvent(ReviewOutcome event) {
        if (isViewAttached()) {
            if (event.getStatus() == Usefulness.UseFul) {
                // The returned value is kept for checkVerifyCode to compare against.
                verifyCode = event.getReview().getData();
                getView().hideRefresh();
                getView().showToastMsg(R.string.verifyCodeSent);
            } else {
                // A failed request keeps any code stored from an earlier success.
                getView().showToastMsg(event.getMessage());
            }
        }
    }

    public void checkVerifyCode(String phone, String code) {
        //检查是否输入手机号码
        if (Predictor.isEmpty(phone)) {
            getView().showToastMsg(R.string.emptyMobilePhone);
            return;
        }
        //检查输入手机号码是否正确
        if (Predictor.isNotMobilePhoneNumber(phone) && !phone.equals(UserSession.createSettings().getParentId())) {
            getView().showToastMsg(R.string.errorMobilePhone);
            return;
        }
        //检查是否已获取过验证码
        if (Predictor.isNull(verifyCode)) {
            getView().showToastMsg(R.string.unGetVerifyCode);
            return;
        }
        //检查是否输入验证码
        if (Predictor.isEmpty(code)) {
            getView().showToastMsg(R.string.emptyVerifyCode);
            return;
        }

        // The check is exact string equality, so "0123" and "123" do not match.
        if (!verifyCode.getValue().equals(code)) {
            getView().showToastMsg(R.string.errorVerifyCode);
            return;
        }
        // The next screen opens and this one finishes, so going back skips the code check.
        LauncherManager.getLauncher().launch(getView().visitActivity(), ModifyPayPasswordSetActivity.class);
        getView().visitActivity().finish();
    }

    @Subscribe
    public void handleLoginResponseEvent(EmptyOutcome event) {
        if (isViewAttached()) {
            getView().dismissProgressDialog();
            if (event.getStatus() == Usefulness.UseFul) {
                getView().visitActivity().finish();
            } else {
                getView().showToastMsg(event.getMessage());
            }
        }
    }
}
