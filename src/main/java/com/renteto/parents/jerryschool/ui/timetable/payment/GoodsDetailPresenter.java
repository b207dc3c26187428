/*
 * Drives a goods detail screen. Each public method builds its parameters with a params builder,
 * sends one request through ApiClient2, and routes the ErrorCallback result to the
 * GoodsDetailView. Each request is registered with addSubscription from UpgradePresenter, and
 * nothing guards against overlap, so detail, comment and cart calls can be in flight together and
 * each reports to the view on its own. No state is kept between calls, and the view is fetched
 * with getView() inside every callback.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.AddShopCarParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.GoodsDetailView;

public class GoodsDetailPresenter extends UpgradePresenter<GoodsDetailView> {

    /**
     * 商品详情接口
     */
    public void loadGoodsDetail(String goodsId, String parentId) {
        // Progress is shown before the request and cleared in onFinish or onResponseError.
        // loadGoodsComments shows no progress, so loading comments never blocks the screen.
        getView().showProgress();
        addSubscription(ApiClient2.getGoodsDetail(new GoodsDetailParams.Builder()
                .goodsId(goodsId)
                .parentId(parentId)
                .build())
                .subscribe(new ErrorCallback<GoodsDetailResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissProgress();
                    }

                    @Override
                    public void onSuccess(GoodsDetailResponse response) {
                        // Only the result payload is handed to the view, not the whole response.
                        getView().showGoodsDetail(response.result);
                    }


                    @Override
                    public void onResponseError(String code, String msg) {
                        // Progress is dismissed here as well as in onFinish, so a server error
                        // clears the indicator whether or not onFinish also runs. Only msg is
                        // shown; code is ignored.
                        getView().dismissProgress();
                        getView().showError(msg);
                    }
                }));
    }

    /**
     * 商品评论接口
     */
    public void loadGoodsComments(String goodsId) {
        addSubscription(ApiClient2.getGoodsComments(new GoodsCommentsParams.Builder()
                .goodsId(goodsId)
                .pageInfo(1, 2)
                .build())
                .subscribe(new ErrorCallback<GoodsCommentsResponse>() {
                    @Override
                    public void onSuccess(GoodsCommentsResponse response) {
                        getView().showGoodsComments(response.result.total, response.result.data);
                    }
                }));
    }


    /**
     * 添加购物车
     *
     * @param parentId
     * @param goodsId
     * @param number
     */
    public void addToCart(String parentId,String goodsId, String number) {
        getView().showProgress();
        // The quantity is passed through as a String without checks, and the whole
        // AddShopCarStateResponse goes to showAddCartState so the view reads the outcome itself.
        addSubscription(ApiClient2.addShopCar(new AddShopCarParams.Builder()
                .number(number)
                .parentId(parentId)
                .goodsID(goodsId)
                .build())
                .subscribe(new ErrorCallback<AddShopCarStateResponse>() {
                    @Override
                    public void onSuccess(AddShopCarStateResponse response) {
                        getView().showAddCartState(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().dismissProgress();
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        getView().dismissProgress();
                        getView().showError(msg);
                    }
                }));
    }
}
