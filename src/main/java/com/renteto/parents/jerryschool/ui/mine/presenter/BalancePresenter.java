/*
 * Asks the server for the logged-in parent's account balance and shows it on the view. The result
 * is not returned from the call. It arrives later as a DetailOutcome event on the Otto bus, and
 * the subscribed handler shows either the balance or the error message.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.event.DetailOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.AmountView;
import com.renteto.parents.jerryschool.UserSession;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;

public class BalancePresenter extends BasePresenter2<AmountView> {

    public void loadBalance() {
        ParentApiRequests.loadBalance(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "ParentAccount"),
                buildBalanceParams());
    }

    /**
     * The request targets the ParentAccount service's getBalance method and uses the session's
     * parent id as its only condition.
     */
    private LinkedHashMap buildBalanceParams() {
        LinkedHashMap<Object, Object> temp = new LinkedHashMap<>();
        temp.put("parent_id", UserSession.getParentId());
        return RequestBuilder.buildParams(ServiceNames.hpsCenter,
                "ParentAccount",
                "getBalance", temp);
    }

    //////////////////////////////////////////  账户信息获取
    @Subscribe
    public void handleLoadBalanceResponseEvent(DetailOutcome event) {
        // No token is compared, so any DetailOutcome that arrives while the view is attached is
        // shown here; events that arrive after detach are dropped.
        if (isViewAttached()) {
            if (event.getStatus() == Usefulness.UseFul) {
                getView().showAmount(event.getDetail().getResult().getBalance());
            } else
                getView().showToastMsg(event.getMessage());
        }
    }
   

}
