/*
 * Drives the order confirmation screen: it loads the parent's default student, previews the
 * sub-orders for the chosen shopping-cart entries and creates the order. Each call sends its
 * params through ApiClient2 as an Rx subscription kept with addSubscription. Each request is
 * answered by an ErrorCallback whose onStart, onResult, onSuccess, onFailure and onError hooks
 * pass results to the view. A HostEvent on the shared bus whose host equals the view's presenter
 * token closes the activity. Every request method needs an attached view, since each starts with
 * getView().
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.GoodsOrderListParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.event.HostEvent;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.OrderSubmitView;

import java.util.List;

import rx.functions.Action1;

public class ConfirmOrderPresenter extends UpgradePresenter<OrderSubmitView> {

    @Override protected void subscribeEvents() {
        super.subscribeEvents();
        addSubscription(EventBus.observe(HostEvent.class).subscribe(new Action1<HostEvent>() {
            @Override
            public void call(HostEvent hostEvent) {
                handleHostEvent(hostEvent);
            }

            public void handleHostEvent(HostEvent hostEvent) {
                // The attach check comes first because the bus event can arrive while no view is
                // attached, and getView() is needed for the token.
                if (isViewAttached()) {
                    // Only events tagged with this view's token finish the activity, so HostEvents
                    // for other screens are ignored.
                    if (hostEvent.host.equals(getView().getPresenterToken())) {
                        getView().getActivity().finish();
                    }
                }
            }
        }));
    }

    public void loadStudents() {
        getView().showLoading();
        // defaultOnly narrows the query to the parent's default student, and the result list is
        // passed straight to showStudents.
        StudentsParams params = new StudentsParams.Builder().parentId(UserSession.getParentId()).defaultOnly().build();
        addSubscription(ApiClient2.request(params).subscribe(new ErrorCallback<StudentsResponse>() {

            @Override public void onStart() {
                super.onStart();
                getView().hideLoading();
            }


            @Override public void onSuccess(StudentsResponse result) {
                getView().showStudents(result.result);
            }

            // A server-side failure leaves the screen in its empty state; a transport error below
            // also hides the loading indicator first.
            @Override public void onFailure(String errorCode, String msg) {
                super.onFailure(errorCode, msg);
                getView().showEmpty();
            }

            @Override public void onError(String detailMsg) {
                super.onError(detailMsg);
                getView().hideLoading();
                getView().showEmpty();
            }
        }));
    }

    public void loadSubOrders(List<String> shoppingCartIds, String parentId, String studentId) {
        getView().showLoading();
        // The cart ids, parent and student together pick the entries the server groups into
        // sub-orders.
        GoodsOrderListParams params = new GoodsOrderListParams.Builder().shopping_cart_ids(shoppingCartIds).parentId(parentId).studentId(studentId).build();
        addSubscription(ApiClient2.request(params).subscribe(new ErrorCallback<SubOrderListResponse>() {

            @Override public void onError(String detailMsg) {
                super.onError(detailMsg);
                getView().showEmpty();
            }

            @Override public void onStart() {
                super.onStart();
                getView().hideLoading();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
            }

            // The view receives the error code with the response through showSubOrdersFor, and the
            // bare response through showSubOrders in onSuccess.
            @Override public void onResult(String errorCode, SubOrderListResponse result) {
                super.onResult(errorCode, result);
                getView().showSubOrdersFor(errorCode, result);
            }

            @Override public void onSuccess(SubOrderListResponse result) {
                getView().showSubOrders(result);
            }
        }));
    }

    public void createOrder(String parentId, String studentId, String studentName, String realAmount, List<String> ids, String type) {
        getView().showLoading();
        // The amount goes out as the caller's string, unchanged, together with the type and the
        // cart ids.
        AddOrderParams params = new AddOrderParams.Builder().parentId(parentId).studentId(studentId).studentName(studentName).type(type).realAmount(realAmount).shopping_cart_ids(ids).build();
        addSubscription(ApiClient2.request(params).subscribe(new ErrorCallback<AddOrderResponse>() {


            // On a transport error the loading indicator is hidden but no empty state is shown, so
            // the screen keeps its current content.
            @Override public void onError(String detailMsg) {
                super.onError(detailMsg);
                getView().hideLoading();
            }

            @Override public void onStart() {
                super.onStart();
                getView().hideLoading();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
            }

            // The view learns the outcome of order creation through showAddOrderFor and
            // showAddOrder, and of a transport error through the base error handling.
            @Override public void onResult(String errorCode, AddOrderResponse result) {
                super.onResult(errorCode, result);
                getView().showAddOrderFor(errorCode, result);
            }

            @Override public void onSuccess(AddOrderResponse result) {
                getView().showAddOrder(result);
            }
        }));
    }
}
