/*
 * Pages through the parent's orders that may be quit, fetching one page per call and handing it to
 * the view either as a fresh list or as rows to append. nextPage carries the paging position
 * between calls and moves only when a page arrives.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.OrderRefundListParams;
import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.OrderRefundListView;

/**
 * The parent's orders that may be quit, 10 a page.
 */
public class OrderRefundListPresenter extends BasePresenter<OrderRefundListView> {
    private final int pageSize = 10;
    private int nextPage = 1;

    public void loadRefunds(final boolean loadMore) {
        // A refresh always asks for page 1; load-more asks for nextPage, so with nextPage 3 the
        // request carries page=3 and pageSize=10.
        final int page = loadMore ? nextPage : 1;
        addSubscription(ParentApi2.queryOrderRefundList(new OrderRefundListParams.Builder()
                .parentId(UserSession.getParentId())
                .page(String.valueOf(page))
                .pageSize(String.valueOf(pageSize))
                .build())
                .subscribe(new ErrorHandlingCallback<OrderRefundListResponse>() {
                    @Override
                    public void onSuccess(OrderRefundListResponse response) {
                        // A null data list counts as zero items.
                        int count = response.result.data == null ? 0 : response.result.data.size();
                        if (page == 1 && count == 0) {
                            getView().showEmptyPage();
                            return;
                        }
                        getView().showRefunds(response.result.data, loadMore);
                        // Advanced only on success, so a failed load-more asks for the same page
                        // again next time.
                        nextPage = page + 1;
                        // A short page ends the list: 4 items on page 3 are appended, nextPage
                        // becomes 4 and no-more is shown.
                        if (count < pageSize) {
                            getView().showNoMore();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Only a first-page failure replaces the screen with the error page; a
                        // failed later page keeps the rows already shown.
                        if (page == 1) {
                            getView().showErrorPage();
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        getView().stopRefreshing();
                    }
                }));
    }
}
