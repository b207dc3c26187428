/*
 * Callbacks for an order details screen: turn loading on and off, draw the order details response,
 * or show an error state.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface OrderDetailsView extends BaseView{
    void showLoading();

    void hideLoading();

    void showOrderDetails(MyOrderDetailsResponse response);

    void showError();
}
