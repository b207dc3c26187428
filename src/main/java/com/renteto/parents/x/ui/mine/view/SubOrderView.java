/*
 * Callbacks for a sub-order screen: the children, the sub-order list or its error, an empty page,
 * and success or error after an order is added.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface SubOrderView extends BaseView {
    void onChildrenLoaded(List<StudentsResponse.Student> students);

    void showEmptyPage();

    void onSubOrderListLoaded(SubOrderListResponse response);

    /**
     * Error callbacks carry the server's code together with the full response.
     */
    void onSubOrderListError(String code, SubOrderListResponse response);

    void onAddOrderSuccess(AddOrderResponse response);

    void onAddOrderError(String code, AddOrderResponse response);
}
