/*
 * Backs the goods order form: it loads the parent's children, loads the priced order lines for the
 * chosen child, and submits the order. Each request shows the view's loading or progress state
 * first and clears it in every overridden outcome. The goods list and submit requests each keep a
 * per-request flag. Once onResult has handed an error response with a result to the view, that
 * flag makes onErrorMessage skip its usual reaction.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.GoodsOrderListParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.SubOrderView;

import java.util.List;

/**
 * The order form: the parent's children, the goods the order would hold (with the prices for the
 * chosen child), and placing the order.
 */
public class SubOrderPresenter extends BasePresenter<SubOrderView> {

    public void loadStudents() {
        getView().showLoading();
        // The parent id comes from UserSession here, while loadGoodsOrders and submitOrder take it
        // from the caller.
        addSubscription(ApiClient2.queryStudents(new StudentsParams.Builder()
                .parentId(com.renteto.parents.jerryschool.UserSession.getParentId()).build())
                .subscribe(new ErrorHandlingCallback<StudentsResponse>() {
                    @Override
                    public void onSuccess(StudentsResponse response) {
                        getView().hideLoading();
                        getView().onChildrenLoaded(response.result);
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        // Each failure path swaps the form for the empty page instead of using the
                        // base handling.
                        getView().hideLoading();
                        getView().showEmptyPage();
                    }

                    @Override
                    public void onNetworkError(String msg) {
                        getView().hideLoading();
                        getView().showEmptyPage();
                    }

                    @Override
                    public void onException() {
                        getView().hideLoading();
                        getView().showEmptyPage();
                    }
                }));
    }

    /**
     * ids are cart line ids (order from the cart) or goods ids (order of one course).
     */
    public void loadGoodsOrders(List<String> ids, String parentId, String childId) {
        getView().showLoading();
        // The ids go into shopping_cart_ids whichever kind they are, and childId is sent as
        // studentId.
        addSubscription(ApiClient2.getGoodsOrderList(new GoodsOrderListParams.Builder()
                .shopping_cart_ids(ids).parentId(parentId).studentId(childId).build())
                .subscribe(new ErrorHandlingCallback<SubOrderListResponse>() {
                    // Set once onResult has passed an error response to the view; each call builds
                    // a new callback, so it starts false.
                    private boolean shown;

                    @Override
                    public void onSuccess(SubOrderListResponse response) {
                        getView().hideLoading();
                        getView().onSubOrderListLoaded(response);
                    }

                    @Override
                    public void onResult(String code, SubOrderListResponse response) {
                        getView().hideLoading();
                        // Both the response and its result must be present for the view to get the
                        // error response; otherwise onErrorMessage shows the empty page.
                        if (response != null && response.result != null) {
                            shown = true;
                            getView().onSubOrderListError(code, response);
                        }
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().hideLoading();
                        if (!shown) {
                            // Skipped when the view already received the error response, so that
                            // view is not replaced by the empty page.
                            getView().showEmptyPage();
                        }
                    }
                }));
    }

    /**
     * flag "1" places a new order; "2" places it although an unpaid order for the same goods
     * exists.
     */
    public void submitOrder(String userId, String childId, String childName, String actualPrice,
                            List<String> goodsIds, String subOrderType, String flag) {
        getView().showProgress();
        // goodsIds travel in shopping_cart_ids, and subOrderType and flag are sent as given.
        addSubscription(ApiClient2.request(new AddOrderParams.Builder()
                .parentId(userId)
                .studentId(childId)
                .studentName(childName)
                .realAmount(actualPrice)
                .shopping_cart_ids(goodsIds)
                .type(subOrderType)
                .orderSubmitType(flag)
                .build())
                .subscribe(new ErrorHandlingCallback<AddOrderResponse>() {
                    private boolean shown;

                    @Override
                    public void onSuccess(AddOrderResponse response) {
                        getView().hideProgress();
                        getView().onAddOrderSuccess(response);
                    }

                    @Override
                    public void onResult(String code, AddOrderResponse response) {
                        getView().hideProgress();
                        // Same rule as the goods list: only a response with a result goes to
                        // onAddOrderError, and only then is the flag set.
                        if (response != null && response.result != null) {
                            shown = true;
                            getView().onAddOrderError(code, response);
                        }
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().hideProgress();
                        if (!shown) {
                            // The base error message appears only if onResult did not already
                            // report this failure.
                            super.onErrorMessage(code, msg);
                        }
                    }
                }));
    }
}
