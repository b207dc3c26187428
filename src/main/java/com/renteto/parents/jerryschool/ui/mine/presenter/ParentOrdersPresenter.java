/*
 * Loads a parent's children and each child's paged order list for RetractOrdersView, and deletes
 * or cancels single orders. selectStudent, refreshOrders and loadMoreOrders all end in
 * requestOrders. selectedPage, refreshing and loadedCount carry the paging state from a request to
 * its callbacks, and onFinished calls updatePage to move it forward. A refresh asks for page 1
 * and, if rows came back, sets the next page to 2, while a load-more asks for selectedPage and
 * then increments it. ResultEvent messages from the event bus reach the view through
 * showRetractError.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.CancelOrderParams;
import com.renteto.parents.api.params.DeleteOrderParams;
import com.renteto.parents.api.params.ParentOrdersParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.CancelOrderResponse;
import com.renteto.parents.api.response.DeleteOrderResponse;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.event.ResultEvent;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.RetractOrdersView;

import rx.functions.Action1;

public class ParentOrdersPresenter extends UpgradePresenter<RetractOrdersView> {

    /**
     * Rows per page. loadMoreOrders treats a page with fewer rows than this as the last page.
     */
    private final int pageSize = 10;
    private int selectedPage = 1;
    //当前页是否正在刷新
    private boolean refreshing = false;
    /**
     * Row count of the latest page. It is reset to 0 before each request, so a request that fails
     * also reads as no more data.
     */
    private int loadedCount = 0;

    /**
     * -1 stands for no selection yet, so a first call with any other position counts as a change.
     */
    private int selectedPosition = -1;
    private StudentsResponse.Student selectedStudent = null;

    /**
     * 获取学员信息
     */
    public void loadStudents() {
        // The progress dialog, which the callback closes; the screen's showLoading() swaps the
        // list for its loading page.
        getView().showProgress();

        StudentsParams params = new StudentsParams.Builder()
                .parentId(UserSession.getParentId())
                .build();

        // Every failure path, including no data, calls showStudents(null), so the view handles
        // both the list and the absent case through one method.
        addSubscription(ApiClient2.getStudents(params).subscribe(new ErrorCallback<StudentsResponse>() {
            @Override
            public void onSuccess(StudentsResponse response) {
                getView().showStudents(response.result);
            }

            @Override
            public void onResponseError(String error, String errorCode) {
                getView().showStudents(null);
            }

            @Override
            public void onError(String error) {
                getView().showStudents(null);
            }

            @Override
            public void onNoData() {

                getView().showStudents(null);
            }
        }));
    }

    /**
     * 选择一个孩子
     */
    public void selectStudent(int position, StudentsResponse.Student student) {
        // The selection is dirty when the position changes or the student id differs; one null and
        // one non-null student also count as a change, and two nulls do not. For example, position
        // 0 both times but ids 12 and 15 is dirty.
        boolean dirty = false;
        dirty |= position != selectedPosition;

        if (student == null && selectedStudent == null) {

        } else if (student == null && selectedStudent != null) {
            dirty = true;
        } else if (student != null && selectedStudent == null) {
            dirty = true;
        } else if (student != null && selectedStudent != null) {
            dirty |= !student.id.equals(selectedStudent.id);
        }

        if (dirty) {
            getView().showLoading();
            this.selectedPosition = position;
            try {
                // The stored student comes from clone(). If clone throws, selectedStudent keeps
                // its old value even though the position has already been updated.
                selectedStudent = student == null ? null : student.clone();
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshing = true;
            // The position is passed as the status argument, and paging starts again at page 1.
            requestOrders(position, student, 1);
        }
    }

    /**
     * 刷新订单
     */
    public void refreshOrders(int status, StudentsResponse.Student student) {
        refreshing = true;
        requestOrders(status, student, 1);
    }

    /**
     * 加载更多订单
     */
    public void loadMoreOrders(int status, StudentsResponse.Student student) {
        // A last page of 7 rows (fewer than 10) means the list is complete, so no request is made.
        // A full page of 10 rows requests selectedPage.
        if (loadedCount < pageSize) {
            getView().finishLoading();
            getView().showNoMoreData();
        } else requestOrders(status, student, selectedPage);
    }


    private void requestOrders(int status, StudentsResponse.Student student, int page) {
        ParentOrdersParams.Builder builder = new ParentOrdersParams.Builder();
        builder.parentId(UserSession.getParentId())
                .studentId(student == null ? null : student.id)
                .status(status)
                .pageInfo(page, pageSize);

        // Cleared before the call, so onFinished and the next loadMoreOrders see 0 unless
        // onSuccess stores a new count.
        loadedCount = 0;

        addSubscription(ApiClient2.getParentOrders(builder.builderWithDefaultMerchantId()).subscribe(new ErrorCallback<ParentOrdersResponse>() {
            @Override
            public void onSuccess(ParentOrdersResponse response) {

                // A total of 0 shows the empty page. Otherwise the rows are passed on together
                // with the refreshing flag.
                if (response.result.total == 0) {
                    getView().showEmptyPage();
                } else {
                    getView().showParentOrders(response.result.data, refreshing);
                }
                loadedCount = response.result.data.size();
            }

            @Override
            public void onResponseError(String error, String errorCode) {
                super.onResponseError(error, errorCode);
                // Only a refresh switches to the empty page on a server error, so a failed
                // load-more keeps the rows already shown.
                if (refreshing)
                    getView().showEmptyPage();
            }

            @Override
            public void onError(String error) {
                if (refreshing) {
                    getView().showErrorPage();
                }

                getView().showErrorMessage(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Moves paging forward from loadedCount, which is still 0 if onSuccess did not set
                // it.
                updatePage(loadedCount);
            }

            @Override
            public void onNetworkUnavailable() {
                getView().showNetworkUnavailable();
                getView().finishLoading();
            }

            @Override
            public void onTerminated() {
                super.onTerminated();
                getView().finishLoading();
            }
        }));
    }

    /**
     * A refresh returning 10 rows sets the next page to 2, and a load-more of page 2 returning 10
     * rows sets it to 3. A page with 0 rows leaves it unchanged. In every case refreshing is
     * cleared.
     */
    private void updatePage(int p) {
        if (p != 0) {
            if (refreshing) {
                selectedPage = 2;
            } else selectedPage++;
        }
        refreshing = false;
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String orderId) {
        // On success the view shows a toast and is told to reload through showReload. Failures
        // fall to ErrorCallback's own handling.
        getView().showProcessingDialog(R.string.toast_order_deleting);

        DeleteOrderParams params = new DeleteOrderParams.Builder()
                .parentId(UserSession.getParentId())
                .orderId(orderId)
                .build();

        addSubscription(ApiClient2.deleteOrder(params).subscribe(new ErrorCallback<DeleteOrderResponse>() {
            @Override
            public void onSuccess(DeleteOrderResponse response) {
                getView().toastMessage(R.string.toast_order_delete_success);
                getView().showReload();
            }
        }));
    }


    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        // Same flow as deleteOrder, except that success calls hideReload instead of showReload.
        getView().showProcessingDialog(R.string.toast_order_canceling);
        CancelOrderParams params = new CancelOrderParams.Builder()
                .parentId(UserSession.getParentId())
                .orderId(orderId)
                .build();
        addSubscription(ApiClient2.cancelOrder(params).subscribe(new ErrorCallback<CancelOrderResponse>() {
            @Override
            public void onSuccess(CancelOrderResponse response) {
                getView().toastMessage(R.string.toast_order_cancel_success);
                getView().hideReload();
            }
        }));
    }

    /**
     * 清除结果显示
     */
    public void resetView(String message, String code) {
        // Passes null and 0 to showRetractError to clear the result that is shown.
        getView().showRetractError(null, 0);
    }

    @Override
    protected void subscribeEvents() {
        super.subscribeEvents();
        // The event subscription goes through addSubscription like the requests do, so it lasts as
        // long as they do.
        addSubscription(EventBus.toObservable(ResultEvent.class).subscribe(new Action1<ResultEvent>() {
            @Override
            public void call(ResultEvent resultEvent) {
                // Events that arrive while no view is attached, or that carry no message, are
                // dropped, because there is no screen to update or nothing to show.
                if (!isViewAttached() || resultEvent.message == null) return;
                getView().showRetractError(resultEvent.message, resultEvent.code);
            }
        }));
    }
}
