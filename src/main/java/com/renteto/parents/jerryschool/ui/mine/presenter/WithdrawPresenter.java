/*
 * Loads the parent's account balance and submits withdrawal applications, both as hpsCenter
 * requests whose replies arrive as bus events. loadBalance calls ParentAccount/getBalance, and the
 * DetailOutcome handler shows the balance or the server message. applyWithdraw shows a progress
 * dialog and sends WithdrawApply/addWithdrawApply; the SummaryOutcome handler closes the dialog
 * and either opens the result screen or shows the message.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ApiConfig;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.event.DetailOutcome;
import com.renteto.parents.jerryschool.event.SummaryOutcome;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.activity.WithDrawApplyResultActivity;
import com.renteto.parents.jerryschool.ui.mine.view.BalanceView;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;

import static com.renteto.parents.jerryschool.api.ServiceCenter.hpsCenter;
import static com.renteto.parents.jerryschool.api.UrlBuilder.buildUrl;
import static com.renteto.parents.jerryschool.event.Usefulness.UseFul;

public class WithdrawPresenter extends BasePresenter2<BalanceView> {
    private float balance;

    public void loadBalance() {
        ParentApiRequests.loadBalance(buildUrl(hpsCenter, "ParentAccount"), buildBalanceParams());
    }

    private LinkedHashMap buildBalanceParams() {
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        // parent_id is the only condition; RequestBuilder wraps it with the service, class and
        // method names.
        params.put("parent_id", UserSession.getParentId());
        return RequestBuilder.buildParams(hpsCenter, "ParentAccount", "getBalance", params);
    }

    @Subscribe
    public void handleLoadBalanceResponseEvent(DetailOutcome detailOutcome) {
        if (isViewAttached()){
            if (detailOutcome.getUsefulness() == UseFul) {
                // Kept in the balance field as well as passed to showBalance.
                balance = detailOutcome.getDetail().getAccount().getBalance();
                getView().showBalance(balance);
            } else {
                getView().showToastMsg(detailOutcome.getMessage());
            }
        }
    }


    public void applyWithdraw(String withdrawPwd, String bankCardNumber, String bankName, String cardholderName, float amount) {
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        params.put("bank_card_number", bankCardNumber);
        params.put("cardholder_name", cardholderName);
        // money is sent as the float amount unchanged, and the keys go out in the order they are
        // put, since LinkedHashMap keeps insertion order.
        params.put("money", amount);
        params.put("parent_id", UserSession.getParentId());
        params.put("platform_id", ApiConfig.packageKey);
        // type is fixed at 1, and platform_id comes from ApiConfig.packageKey for every
        // application.
        params.put("type", 1);
        params.put("withdraw_pwd", withdrawPwd);
        // The progress dialog is shown before the request is sent; the reply closes it.
        getView().showProgressingDialog("提现中...");
        ParentApiRequests.addWithdrawApply(buildUrl(hpsCenter, "WithdrawApply")
                , RequestBuilder.buildParams(hpsCenter, "WithdrawApply", "addWithdrawApply", params));
    }

    @Subscribe
    public void handleWithDrawAppliedResponseEvent(SummaryOutcome outcome) {
        if (isViewAttached()){
            // The dialog is closed on both outcomes while attached; a reply that arrives after
            // detaching leaves it as is.
            getView().dismissProgressDialog();
            if (outcome.getUsefulness() == UseFul) {
                // Passes the record's createDate as the "createDate" extra, then finishes this
                // activity.
                LauncherManager.getLauncher()
                        .launch(getView().visitActivity(), WithDrawApplyResultActivity.class
                                , "createDate", outcome.getSummary().getRecord().getCreateDate());
                getView().visitActivity().finish();
            } else {
                getView().showToastMsg(outcome.getMessage());
            }
        }
    }
}
