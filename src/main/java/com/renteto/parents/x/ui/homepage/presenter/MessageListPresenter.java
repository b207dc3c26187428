/*
 * Pages through the signed-in parent's push messages. nextPage and hasMore are the shared state: a
 * successful response sets them, refresh and forceRefresh ask for page 1, and loadMore asks for
 * nextPage only while hasMore holds. Which empty, error or loading call the view gets depends on
 * whether the page asked for was the first.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.view.PushCourseView;

import java.util.List;

/**
 * The parent's push messages, ten a page. The first page replaces the rows shown, later pages are
 * added under them; an empty first page shows the empty page, a failed one the error page.
 */
public class MessageListPresenter extends BasePresenter<PushCourseView> {
    private static final int PAGE_SIZE = 10;
    /**
     * Both change only on a successful response; a failed refresh leaves them as the earlier pages
     * set them.
     */
    private int nextPage = 1;
    private boolean hasMore = true;

    public void refresh() {
        forceRefresh();
    }

    public void forceRefresh() {
        request(1);
    }

    public void loadMore() {
        // With no more pages, the view is told at once and no request is sent.
        if (!hasMore) {
            getView().showLoading();
            getView().showLoadError();
            return;
        }
        request(nextPage);
    }

    private void request(final int page) {
        GetMessageListParams params = new GetMessageListParams.Builder()
                .parentId(UserSession.getParentId())
                .pageInfo(page, PAGE_SIZE)
                .buildWithDefaultMerchantId();
        addSubscription(ApiClient2.post("user/Message/getMessageList", params, GetMessageListResponse.class)
                .subscribe(new ErrorHandlingCallback<GetMessageListResponse>() {
                    @Override
                    public void onSuccess(GetMessageListResponse response) {
                        if (!isViewAttached()) return;
                        List<GetMessageListResponse.Result.PushCourse> messages = response.result == null ? null : response.result.data;
                        // A null or empty list ends paging: on page 1 the loading state is hidden,
                        // and on a later page the view shows the load error.
                        if (messages == null || messages.isEmpty()) {
                            hasMore = false;
                            if (page == 1) {
                                getView().hideLoading();
                            } else {
                                getView().showLoadError();
                            }
                            return;
                        }
                        // A full page means more may follow; e.g. 10 rows of 10 keeps hasMore,
                        // while 7 rows clears it.
                        hasMore = messages.size() >= PAGE_SIZE;
                        nextPage = page + 1;
                        getView().showPushCourses(messages, page == 1);
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        super.onErrorMessage(code, msg);
                        // Failures show the empty page only for page 1; a failed later page gets
                        // only the base callback's handling.
                        if (isViewAttached() && page == 1) getView().showEmpty();
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (isViewAttached() && page == 1) getView().showEmpty();
                    }

                    @Override
                    public void onFinish() {
                        if (isViewAttached()) getView().showLoading();
                    }
                }));
    }
}
