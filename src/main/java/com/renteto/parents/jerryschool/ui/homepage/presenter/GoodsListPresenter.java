/*
 * Loads a campus's goods ten per page with the cached location, using a pageIndex that only moves
 * forward. refreshGoods and loadNextPage both call loadGoods with the current pageIndex; isRefresh
 * only adds the progress indicator. lastCount is zeroed before each request and set on success, so
 * loadNextPage makes no request after a short page or after a request that did not succeed. While
 * pageIndex is still 1, the callbacks switch the view's loading and empty states.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.GoodsListView;
import com.renteto.parents.jerryschool.utils.CacheUtils;

public class GoodsListPresenter extends UpgradePresenter<GoodsListView> {
    /**
     * Starts at 1 and is never reset here. advancePage increments it after every non-empty
     * response, so a refresh after paging requests the current index rather than page 1.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    private int lastCount = 0;

    public void loadNextPage(String campusId) {
        // The last page was not full: there is nothing more to load
        if (lastCount < pageSize) {
            // No request is made. The view gets showError and showEmpty instead.
            getView().showError();
            getView().showEmpty();
            return;
        }
        loadGoods(campusId, false);
    }

    public void refreshGoods(String campusId) {
        loadGoods(campusId, true);
    }

    public void loadGoods(String campusId, final boolean isRefresh) {
        if (isRefresh) {
            getView().showProgress();
        }
        lastCount = 0;
        addSubscription(ApiClient2.execute(
                new GoodsParams.Builder()
                        .campusId(campusId)
                        .lngLat(CacheUtils.getLocationLng(), CacheUtils.getLocationLat())
                        .pageInfo(pageIndex, pageSize)
                        .buildWithDefaultMerchantId()
        ).subscribe(new ErrorCallback<GoodsResponse>() {

            @Override
            public void onStart() {
                super.onStart();
                getView().showError();
            }

            @Override
            public void onError(String msg) {
                // pageIndex 1 here means no non-empty response has arrived yet, so a failure hides
                // the loading state of the first load.
                if (pageIndex == 1) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(GoodsResponse goodsResponse) {
                lastCount = goodsResponse.result.data.size();
                // An empty first page calls showLoading instead of listing. An empty later page
                // still goes to showGoods with an empty list.
                if (pageIndex == 1 && lastCount == 0) {
                    getView().showLoading();
                } else {
                    getView().showGoods(goodsResponse.result.data);
                }

            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                if (pageIndex == 1) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The stream completing also hides loading while still on the first page.
                if (pageIndex == 1) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onFinish() {
                // For example, 10 items on page 1 make the next request page 2; 0 items keep the
                // index.
                advancePage(lastCount);
            }
        })
        );
    }

    private void advancePage(int responseSize) {
        if (responseSize != 0) {
            pageIndex++;
        }
    }
}
