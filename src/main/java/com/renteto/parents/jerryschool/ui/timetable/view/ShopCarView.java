/*
 * Callbacks beyond CommentSuccessView for a cart screen: the edit-state response, sub-order lists
 * either overall or for a given campus id, the cart item beans, and an empty-cart state.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface ShopCarView extends CommentSuccessView {
    void showEditState(EditShopCarStateResponse editShopCarStateResponse);

    void showSubOrders(SubOrderListResponse subOrderListResponse);

    void showSubOrdersFor(String campusId, SubOrderListResponse subOrderListResponse);

    void showCartItems(List<ShopCarDetailResponse.ResultBean> itemBeanList);

    void showEmptyCart();
}
