/*
 * Loads a goods grid in pages of ten, filtered by teacher category ids and the cached longitude
 * and latitude, and reports the total goods count. refresh and loadMore share requestGoods, which
 * always asks for the current pageIndex. onDone advances pageIndex after each non-empty page.
 * loadMore requests only if the previous page was full and shows "no more" otherwise. On the first
 * page an error replaces the content with an error screen; on later pages it does not.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.GoodsGridView;
import com.renteto.parents.jerryschool.utils.CacheUtils;

public class GoodsListPresenter2 extends UpgradePresenter<GoodsGridView> {

    /**
     * Page sent with every request from both refresh and loadMore; neither method resets it.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    private int loadedCount = 0;

    public void loadMore(String teacherCategoryIds, String schoolCampusGoodsClass) {
        // If the last page returned 6 items (fewer than 10), "no more" is shown. A count of 0
        // before any load also stops here.
        if (loadedCount < pageSize) {
            getView().hideLoading();
            getView().showNoMore();
        } else {
            requestGoods(teacherCategoryIds, schoolCampusGoodsClass, false);
        }
    }

    /**
     * Requests whatever pageIndex currently holds; only the loading indicator in requestGoods
     * distinguishes it from loadMore.
     */
    public void refresh(String teacherCategoryIds, String schoolCampusGoodsClass) {
        requestGoods(teacherCategoryIds, schoolCampusGoodsClass, true);
    }

    private void requestGoods(String teacherCategoryIds, String schoolCampusGoodsClass, boolean refreshing) {
        if (refreshing) {
            getView().showLoading();
        }

        // Coordinates are read from CacheUtils each time a request is built, so they follow the
        // latest cached location.
        GoodsParams params = new GoodsParams.Builder()
                .teacherId(teacherCategoryIds)
                .lngLat(CacheUtils.getLongitude(), CacheUtils.getLatitude())
                .pageInfo(pageIndex, pageSize)
                .buildWithDefaultMerchantId();

        // Reset so that a failure or cancellation leaves 0 and pageIndex stays where it is.
        loadedCount = 0;
        addSubscription(ApiClient2.loadGoods(params)
                .subscribe(new ErrorCallback<GoodsResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        // pageIndex is read when the callback runs. Because it is advanced only in
                        // onDone, it still holds the requested page here.
                        if (pageIndex == 1) {
                            getView().showError();
                        }
                    }

                    @Override
                    public void onSuccess(GoodsResponse response) {
                        loadedCount = response.result.data.size();
                        // The empty state is only for an empty first page; an empty later page is
                        // still passed to showGoods.
                        if (pageIndex == 1 && loadedCount == 0) {
                            getView().showEmpty();
                        } else {
                            getView().showGoods(response.result.data);
                        }
                        //回调商品数量
                        getView().showGoodsCount(response.result.total);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        if (pageIndex == 1) {
                            getView().showError();
                        }
                    }

                    // A cancelled first-page request also shows the error screen.
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        if (pageIndex == 1) {
                            getView().showError();
                        }
                    }

                    @Override
                    public void onDone() {
                        // Advances pageIndex only when this response carried items: 10 items on
                        // page 1 moves it to 2.
                        updatePageIndex(loadedCount);
                    }
                }));
    }

    private void updatePageIndex(int loadedCount) {
        if (loadedCount != 0) {
            pageIndex++;
        }
    }
}
