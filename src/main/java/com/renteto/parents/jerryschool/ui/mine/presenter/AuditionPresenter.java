/*
 * Loads a parent's auditions page by page into a ParentAuditionsView and cancels single auditions.
 * refresh and loadMore both go through loadAuditions, whose callback records the returned item
 * count in lastPageCount. onFinish then passes that count to updatePageIndex, which advances
 * pageIndex and clears refreshing, and loadMore reads the count to decide whether another page can
 * exist. A successful cancel is posted as an AuditionEvent, which the subscription from
 * subscribeEvents turns into showAuditionDetail.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.CancelAuditionParams;
import com.renteto.parents.api.params.ParentAuditionsParams;
import com.renteto.parents.api.response.CancelAuditionResponse;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.event.AuditionEvent;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ParentAuditionsView;
import com.renteto.parents.jerryschool.utils.AppConstants;

import rx.functions.Action1;

public class AuditionPresenter extends UpgradePresenter<ParentAuditionsView> {
    /* 每页数量 */
    private final int pageSize = 10;
    /* 当前页码 */
    private int pageIndex = 1;//页码
    private boolean refreshing = false;
    /**
     * Item count of the last completed page; it is reset to 0 when each request starts, so a
     * failed request leaves it 0 and loadMore then reports no more data.
     */
    private int lastPageCount = 0;



    public void refresh(final String orderKey) {
        refreshing = true;
        loadAuditions(orderKey, 1);
    }


    public void loadMore(final String orderKey) {
        // With pageSize 10, a last page of 10 items allows another request, while 7 items, or 0
        // after a failure, ends paging without a request.
        if (lastPageCount < pageSize) {
            view().finishLoading();
            view().showNoMoreData();
        } else {
            // pageIndex already points at the next page: 2 after a refresh that returned items, 3
            // after that page also returned items.
            loadAuditions(orderKey, pageIndex);
        }
    }


    private void loadAuditions(final String orderKey, int pageIndex) {

        lastPageCount = 0;

        final ParentAuditionsParams params = new ParentAuditionsParams.Builder()
                .parentId(UserSession.getParentId())
                .status("1".equals(orderKey) ? AppConstants.defaultSortKeys : null)
                .pageInfo(pageIndex, pageSize)
                .builderWithDefaultMerchantId();

        ErrorCallback<ParentAuditionsResponse> observer = new ErrorCallback<ParentAuditionsResponse>() {
            @Override
            public void onNetworkError() {
                AuditionPresenter.this.view().showNetworkError();
                AuditionPresenter.this.view().finishLoading();
            }

            @Override
            public void onError(String msg) {
                if (refreshing) AuditionPresenter.this.view().showErrorPage();
                AuditionPresenter.this.view().toast(msg);
            }

            @Override
            public void onSuccess(ParentAuditionsResponse response) {
                // A total of "0" shows the empty page instead of the list; the data size is still
                // recorded afterwards.
                if ("0".equals(response.result.total)) AuditionPresenter.this.view().showEmptyPage();
                else AuditionPresenter.this.view().showAuditions(response.result.data, refreshing);
                lastPageCount = response.result.data.size();
            }


            @Override
            public void onResponseError(String errorCode, String errorMsg) {
                super.onResponseError(errorCode, errorMsg);
                if (refreshing) AuditionPresenter.this.view().showEmptyPage();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                AuditionPresenter.this.view().finishLoading();
                updatePageIndex(lastPageCount);
            }

            @Override
            public void onCancel() {
                AuditionPresenter.this.view().finishLoading();
            }
        };

        addSubscription(ApiClient2.getParentAuditions(params).subscribe(observer));
    }


    /**
     * A refresh has just loaded page 1, so the next page is 2; a load-more moves one past the
     * current page. A count of 0 leaves pageIndex unchanged, and refreshing is cleared in every
     * case.
     */
    private void updatePageIndex(int contentCount) {
        /* 未加载出新数据时页码不变 */
        if (contentCount != 0) {
            if (refreshing) /* 首次加载或刷新时 */ pageIndex = 2;
            else /* 加载更多时 */ pageIndex = pageIndex + 1;
        }
        refreshing = false;
    }


    public void cancelAudition(final ParentAuditionsResponse.Result.Audition audition) {
        // A null audition is ignored, with no dialog and no request.
        if (audition != null) {
            view().showLoadingDialog(R.string.toast_canceling);
            addSubscription(ApiClient2.cancelAudition(new CancelAuditionParams.Builder()
                    .parentId(UserSession.getParentId())
                    .auditionId(audition.id)
                    .build())
                    .subscribe(new ErrorCallback<CancelAuditionResponse>() {
                        @Override
                        public void onSuccess(CancelAuditionResponse response) {
                            // Changes the caller's audition object in place before posting it, so
                            // every holder of that instance sees status "4".
                            audition.status = "4";
                            EventBus.post(new AuditionEvent(audition));
                        }
                    }));
        }
    }


    @Override
    protected void subscribeEvents() {
        super.subscribeEvents();
        addSubscription(EventBus.toObservable(AuditionEvent.class).subscribe(new Action1<AuditionEvent>() {
            @Override
            public void call(AuditionEvent auditionEvent) {
                handleAuditionEvent(auditionEvent);
            }

            public void handleAuditionEvent(AuditionEvent auditionEvent) {

                if (!isAttached() || auditionEvent.audition == null) return;

                view().showAuditionDetail(auditionEvent.audition);
            }
        }));
    }


}
