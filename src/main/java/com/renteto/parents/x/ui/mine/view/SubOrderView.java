package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface SubOrderView extends BaseView {
    /**
     * Having no students is a separate state from receiving a student list.
     */
    void showNoStudents();

    void showStudents(List<StudentsResponse.Student> students);

    void showSubOrders(SubOrderListResponse subOrder);

    /**
     * Two order-added callbacks; this one also carries a mobile number string.
     */
    void onOrderAddedForMobile(String mobileNumber, AddOrderResponse addOrderData);

    /**
     * Like showSubOrders, but with an empty-tips string for the view to show.
     */
    void showSubOrdersWithTips(String emptyTips, SubOrderListResponse subOrder);

    void onOrderAdded(AddOrderResponse addOrderData);
}
