/*
 * Loads the parent's cart, removes lines from it and verifies a chosen set of lines. Each of the
 * three requests shows the loading state first and hides it in every handler it overrides.
 * loadShopCart gives the view null for an empty or missing result, and the empty page for any
 * failure. editShopCart passes the whole response to the view. verifyOrder, on success, hands back
 * the same user id and cart ids it was given, so the view can open the order form with them. When
 * the server refuses with a result, that result is shown in place of the plain message.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.EditShopCarParams;
import com.renteto.parents.api.params.GoodsOrderListParams;
import com.renteto.parents.api.params.ShopCarDetailParams;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.ShopCarView;

import java.util.List;

/**
 * The cart: loads the parent's cart lines grouped by campus, removes lines, and checks that the
 * chosen lines can make one order before the order form opens.
 */
public class ShopCartPresenter extends BasePresenter<ShopCarView> {

    public void loadShopCart(String userId, String lat, String lng) {
        getView().showLoading();
        addSubscription(ApiClient2.getShopCarDetail(new ShopCarDetailParams.Builder()
                .parent_id(userId).lat(lat).lng(lng).build())
                .subscribe(new ErrorHandlingCallback<ShopCarDetailResponse>() {
                    @Override
                    public void onSuccess(ShopCarDetailResponse response) {
                        getView().hideLoading();
                        // An empty list and a null result both reach the view as null, so the view
                        // has only one empty-cart case.
                        getView().showShopCarList(response.result == null || response.result.isEmpty() ? null : response.result);
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().hideLoading();
                        // The error, network and exception handlers all end on the same empty
                        // page.
                        getView().showEmpty();
                    }

                    @Override
                    public void onNetworkError(String msg) {
                        getView().hideLoading();
                        getView().showEmpty();
                    }

                    @Override
                    public void onException() {
                        getView().hideLoading();
                        getView().showEmpty();
                    }
                }));
    }

    /**
     * Removes the given cart lines.
     */
    public void editShopCart(List<String> shopCarIds) {
        getView().showLoading();
        addSubscription(ApiClient2.editShopCarState(new EditShopCarParams.Builder()
                .shopping_cart_id(shopCarIds).build())
                .subscribe(new ErrorHandlingCallback<EditShopCarStateResponse>() {
                    @Override
                    public void onSuccess(EditShopCarStateResponse response) {
                        getView().hideLoading();
                        getView().showEditResult(response);
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().hideLoading();
                        // Once loading is hidden, the parent class handles the message as usual.
                        super.onErrorMessage(code, msg);
                    }
                }));
    }

    /**
     * A verified choice goes on to the order form; a refused one shows why.
     */
    public void verifyOrder(final String userId, final List<String> shopCarIds) {
        getView().showLoading();
        addSubscription(ApiClient2.verifyOrder(new GoodsOrderListParams.Builder()
                .shopping_cart_ids(shopCarIds).parentId(userId).build())
                .subscribe(new ErrorHandlingCallback<OrderVerificationResponse>() {
                    @Override
                    public void onSuccess(OrderVerificationResponse response) {
                        getView().hideLoading();
                        // Passes back the method's own arguments, not anything from the response;
                        // they are final so the callback can use them.
                        getView().showSelectionResult(userId, shopCarIds);
                    }

                    // Belongs to this one callback, so each verifyOrder starts false; it stops
                    // onErrorMessage from showing a second message only when onResult has already
                    // shown a result for the same request.
                    private boolean shown;

                    @Override
                    public void onResult(String code, OrderVerificationResponse response) {
                        getView().hideLoading();
                        // A response without a result leaves shown false, so the plain error
                        // message still appears.
                        if (response != null && response.result != null) {
                            shown = true;
                            getView().showVerificationResult(code, response);
                        }
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().hideLoading();
                        if (!shown) {
                            // The parent's message handling runs only when no verification result
                            // was shown.
                            super.onErrorMessage(code, msg);
                        }
                    }
                }));
    }
}
