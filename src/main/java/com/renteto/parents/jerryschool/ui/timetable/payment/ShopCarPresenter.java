/*
 * Loads and edits the shopping cart through ApiClient2. Each method shows the loading indicator,
 * builds a params object, subscribes an ErrorCallback and registers that subscription with
 * addSubscription. The callback overrides turn each result into ShopCarView calls: cart items or
 * an empty cart, the edit state, or sub-order lists. Loading is hidden in onFinished and in some
 * of the error paths.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.EditShopCarParams;
import com.renteto.parents.api.params.GoodsOrderListParams;
import com.renteto.parents.api.params.ShopCarDetailParams;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.ShopCarView;

import java.util.List;

public class ShopCarPresenter extends UpgradePresenter<ShopCarView> {

    //加载购物车详情
    public void loadCartDetail(String parentId, String lat, String lng) {
        // Both error routes, onFailure and onResponseError, end in showEmptyCart, so a failed load
        // looks the same to the user as an empty cart.
        getMvpView().showLoading();
        addSubscription(ApiClient2.getShopCarDetail(new ShopCarDetailParams.Builder().parent_id(parentId).lat(lat).lng(lng).build())
                .subscribe(new ErrorCallback<ShopCarDetailResponse>(){

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        super.onFailure(errorCode);
                        getMvpView().showEmptyCart();
                    }

                    @Override
                    public void onSuccess(ShopCarDetailResponse response) {
                        getMvpView().showCartItems(response.result);
                    }

                    @Override
                    public void onResponseError(String notice, String code) {
                        getMvpView().hideLoading();
                        getMvpView().showEmptyCart();
                    }
                }));
    }

    //编辑购物车状态
    public void editShopCart(List<String> shopCarIds){
        // Sends all cart ids in one request; on success the whole response goes to showEditState,
        // while an error only stops the loading indicator.
        getMvpView().showLoading();
        addSubscription(ApiClient2.editShopCarState(new EditShopCarParams.Builder().shopping_cart_id(shopCarIds).build())
                .subscribe(new ErrorCallback<EditShopCarStateResponse>(){

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        super.onFailure(errorCode);

                    }

                    @Override
                    public void onSuccess(EditShopCarStateResponse response) {
                        getMvpView().showEditState(response);
                    }

                    @Override
                    public void onResponseError(String notice, String code) {
                        getMvpView().hideLoading();
                    }

                }));
    }

    public void loadSubOrders(List<String> shoppingCartIds,String parentId){
        // Sub-orders arrive either untagged through onSuccess or through onTaggedSuccess, which
        // passes its tag along with the response to showSubOrdersFor. A response error does
        // nothing here, so loading is hidden only through onFinished.
        getMvpView().showLoading();
        addSubscription(ApiClient2.getGoodsOrderList(new GoodsOrderListParams.Builder().shopping_cart_ids(shoppingCartIds).parentId(parentId).build())
        .subscribe(new ErrorCallback<SubOrderListResponse>(){

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onFailure(String errorCode) {
                super.onFailure(errorCode);

            }

            @Override
            public void onSuccess(SubOrderListResponse response) {
                getMvpView().showSubOrders(response);
            }

            @Override
            public void onTaggedSuccess(String tag, SubOrderListResponse response) {
                getMvpView().showSubOrdersFor(tag,response);
            }

            @Override
            public void onResponseError(String notice, String code) {
            }

        }));
    }
}
