/*
 * Pages through the current parent's auditions for ParentAuditionsView and cancels single
 * auditions. refresh asks for page 1, and loadMore asks for pageIndex only when the previous
 * response held a full page of 10. Each request resets lastPageCount, onSuccess records the page
 * size, and onFinally passes it to updatePageIndex, which advances the page and clears refreshing.
 * A successful cancel marks the audition and posts an AuditionEvent, which the subscription from
 * onViewAttached turns into updateAudition on the view.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.CancelAuditionParams;
import com.renteto.parents.api.params.ParentAuditionsParams;
import com.renteto.parents.api.response.CancelAuditionResponse;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.jerryschool.event.AuditionEvent;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.ParentAuditionsView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AuditionPresenter extends BasePresenter<ParentAuditionsView> {
    /**
     * Static, so it is shared by every instance and can be changed from outside; it is sent as the
     * status filter only when the caller passes course status "1".
     */
    public static List<String> statusFilters = new ArrayList<>();

    static {
        // Each add inserts at index 0, so "5" lands in front of "1" and the list ends as ["5",
        // "1"].
        statusFilters.add(0, "1");
        statusFilters.add(0, "5");
    }

    /**
     * Next page for loadMore: 1 at first, 2 after a non-empty refresh, then one higher after each
     * non-empty load-more.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * Set by refresh and cleared in updatePageIndex; while set, failures also show the load-error
     * page and showAuditions receives true.
     */
    private boolean refreshing = false;
    /**
     * Reset to 0 before each request, so after a request with no successful page the next loadMore
     * reports no more data.
     */
    private int lastPageCount = 0;


    public void refresh(String courseStatus) {
        refreshing = true;
        requestAuditions(courseStatus, 1);
    }

    public void loadMore(String courseStatus) {
        // Example: a last page of 7 items makes no request and shows no more data; a page of 10
        // requests pageIndex.
        if (lastPageCount < 10) {
            getView().hideRefreshing();
            getView().showNoMoreData();
        } else {
            requestAuditions(courseStatus, pageIndex);
        }

    }

    private void requestAuditions(String courseStatus, int pageNo) {
        lastPageCount = 0;
        // Any course status other than "1", including null, sends no status filter.
        addSubscription(ParentApi2.queryParentAuditions(
                new ParentAuditionsParams.Builder()
                        .parentId(UserSession.getParentId())
                        .status("1".equals(courseStatus)?statusFilters:null)
                        .pageInfo(pageNo, pageSize)
                        .builderWithDefaultMerchantId())
                .subscribe(new ErrorHandlingCallback<ParentAuditionsResponse>() {
                    @Override
                    public void onStart() {
                        // Both indicators are hidden when the request starts, not when it ends.
                        getView().hideLoading();
                        getView().hideRefreshing();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (refreshing) {
                            getView().showLoadError();
                        }
                        getView().showError(msg);

                    }

                    @Override
                    public void onSuccess(ParentAuditionsResponse auditionsResponse) {
                        // total is compared as the string "0"; even for an empty result, the data
                        // size still becomes lastPageCount.
                        if ("0".equals(auditionsResponse.result.total)) {
                            getView().showEmpty();
                        } else {
                            getView().showAuditions(auditionsResponse.result.data, refreshing);
                        }
                        lastPageCount = auditionsResponse.result.data.size();
                    }

                    @Override
                    public void onErrorMessage(String errorCode, String errorMsg) {
                        super.onErrorMessage(errorCode, errorMsg);
                        if (refreshing) {
                            getView().showLoadError();
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Uses the size that onSuccess stored, which is still 0 if onSuccess did
                        // not run.
                        updatePageIndex(lastPageCount);
                    }

                    @Override
                    public void onLogout() {
                        getView().hideRefreshing();
                    }
                }));
    }

    /**
     * Example: a refresh returning 10 items sets pageIndex to 2, a load-more returning 10 then
     * makes it 3, and an empty response leaves it unchanged; refreshing is cleared in every case.
     */
    private void updatePageIndex(int responseSize) {
        if (responseSize != 0) {
            if (refreshing) {
                pageIndex = 2;
            } else {
                pageIndex++;
            }
        }
        refreshing = false;
    }





    /**
     * A null audition is ignored; on success the passed object itself gets status "4" before the
     * event is posted, so subscribers receive the changed instance.
     */
    public void cancelAudition(final ParentAuditionsResponse.Result.Audition audition){
        if(audition!=null){
            getView().showToast(R.string.toast_canceling);
            addSubscription(ParentApi2.cancelAudition(new CancelAuditionParams.Builder().parentId(UserSession.getParentId()).auditionId(audition.id).build())
                    .subscribe(new ErrorHandlingCallback<CancelAuditionResponse>() {
                        @Override
                        public void onSuccess(CancelAuditionResponse cancelAuditionResponse) {
                            audition.status = "4";
                            EventBus.post(new AuditionEvent(audition));
                        }
                    })
            );
        }
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Posted events, from cancelAudition or elsewhere, reach the view only while it is
        // attached and only when they carry an audition.
        addSubscription(EventBus.toObservable(AuditionEvent.class).subscribe(new Action1<AuditionEvent>() {
            @Override
            public void call(AuditionEvent event) {
                if(isViewAttached()){
                    if(event.audition!=null){
                        getView().updateAudition(event.audition);
                    }
                }
            }
        }));
    }
}
