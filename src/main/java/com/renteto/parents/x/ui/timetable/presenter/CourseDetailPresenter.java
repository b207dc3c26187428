/*
 * Runs three separate requests for a course detail screen: the goods detail, a preview of the
 * first two comments, and adding the goods to the cart. The detail and cart calls show progress
 * first and hide it when the request starts. Their server errors go to the view's showError.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AddShopCarParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.GoodsDetailView;

public class CourseDetailPresenter extends BasePresenter<GoodsDetailView> {
    public void loadGoodsDetail(String goodsId, String parentId) {
        getView().showProgress();
        GoodsDetailParams params = new GoodsDetailParams.Builder()
                .goodsId(goodsId)
                .parentId(parentId)
                .build();
        this.addSubscription(ParentApi2.queryGoodsDetail(params).subscribe(new ErrorHandlingCallback<GoodsDetailResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress shown above is hidden as soon as the request starts, not when the
                // result arrives.
                getView().hideProgress();
            }

            @Override
            public void onSuccess(GoodsDetailResponse goodsDetailResponse) {
                getView().showGoodsDetail(goodsDetailResponse.result);
            }

            // Overrides without calling super, so only the view handles the error message.
            @Override
            public void onErrorMessage(String code, String message) {
                getView().hideProgress();
                getView().showError(message);
            }
        }));
    }

    public void loadComments(String goodsId) {
        // Page 1 with size 2 fetches a two-comment preview; the total is passed along with it so
        // the view can show the full count.
        this.addSubscription(ParentApi2.queryGoodsComments(new GoodsCommentsParams.Builder().goodsId(goodsId).pageInfo(1, 2).build()).subscribe(new ErrorHandlingCallback<GoodsCommentsResponse>() {
            @Override
            public void onSuccess(GoodsCommentsResponse goodsCommentsResponse) {
                getView().showGoodsComments(goodsCommentsResponse.result.total, goodsCommentsResponse.result.data);
            }
        }));
    }

    public void addToCart(String parentId, String goodsId, String amount) {
        getView().showProgress();
        // The amount is passed as a string to the builder's number.
        addSubscription(ParentApi2.addShopCar(new AddShopCarParams.Builder().number(amount).parentId(parentId).goodsID(goodsId).build()).subscribe(new ErrorHandlingCallback<AddShopCarStateResponse>() {
            @Override
            public void onSuccess(AddShopCarStateResponse addShopCarStateResponse) {
                getView().showAddToCartResult(addShopCarStateResponse);
            }

            @Override
            public void onStart() {
                getView().hideProgress();
            }

            @Override
            public void onErrorMessage(String code, String message) {
                getView().hideProgress();
                getView().showError(message);
            }
        }));
    }
}
