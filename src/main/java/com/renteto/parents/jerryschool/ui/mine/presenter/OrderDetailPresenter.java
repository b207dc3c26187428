/*
 * Looks up one of the parent's orders and opens its detail screen. loadOrder stores the wanted id
 * and posts a request for the first ten orders of type 0. The reply arrives as an Otto
 * OrdersOutcome event, findOrder picks the match out of the returned list, and openOrderDetail
 * either launches OrderDetailActivity with it and finishes the current activity, or shows a toast.
 * orderId and order carry state from the request to the event handler, so orderId must be set
 * before the reply comes in.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import cn.aft.tools.LauncherManager;
import cn.aft.tools.Predictor;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.result.OrdersResult;
import com.renteto.parents.jerryschool.event.OrdersOutcome;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.activity.OrderDetailActivity;
import com.renteto.parents.jerryschool.ui.mine.view.MineEmptyView;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;
import java.util.List;

public class OrderDetailPresenter extends BasePresenter2<MineEmptyView> {

    public void loadOrder(String orderNumber) {
        this.orderId = orderNumber;
        requestOrders();
    }

    private void requestOrders() {
        LinkedHashMap<String, Object> conditions = new LinkedHashMap<>();
        conditions.put("parent_id", UserSession.getParentId());
        conditions.put("type", 0);
        LinkedHashMap<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("page_size", 10);
        // Only the first page of ten is fetched, so an order that is not on it is never found and
        // ends in the toast.
        pageInfo.put("curr_page", 1);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page_infos", pageInfo);
        params.put("conditions", conditions);
        ParentApiRequests.loadParentOrder(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "ParentOrder"),
                RequestBuilder.buildParams(ServiceNames.hpsCenter, "ParentOrder", "getParentOrder", params),
                0);
    }

    @Subscribe
    public void handleOrdersLoadedResponseEvent(OrdersOutcome event) {
        // A reply that arrives after the view has detached is dropped, because every later step
        // calls into the view.
        if (!isViewAttached())
            return;

        switch (event.getUsefulness()) {
            case UseFul:
                order = findOrder(event.getResult().getOrders().getOrderList());
                openOrderDetail();
                break;
            default:
                getView().showToastMsg("无法查看订单详情,请稍后再试");
                break;
        }

    }

    String orderId;
    OrdersResult.Orders.Order order;

    /**
     * Returns the first order whose getPrice() equals orderId. It returns null at once when
     * Predictor.isEmpty reports the list empty, and also when nothing matches; null leads
     * openOrderDetail to the toast.
     */
    private OrdersResult.Orders.Order findOrder(List<OrdersResult.Orders.Order> orders) {
        if (Predictor.isEmpty(orders))
            return null;

        for (OrdersResult.Orders.Order order : orders) {
            if (order.getPrice().equals(orderId)) {
                return order;
            }
        }

        return null;
    }

    private void openOrderDetail() {
        if (order != null) {
            // The matched order goes to the new activity under the "order" key, and the current
            // activity is then finished.
            LauncherManager.getLauncher().launch(getView().visitActivity(),
                    OrderDetailActivity.class,
                    "order", order);
            getView().visitActivity().finish();

        } else {
            getView().showToastMsg("无法查看订单详情,请稍后再试");
        }
    }
}
