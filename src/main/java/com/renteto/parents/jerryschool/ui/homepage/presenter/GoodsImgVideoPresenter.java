/*
 * Loads a campus's images and videos in pages of fifteen and hands them to a media view. refresh
 * shows loading, sets the refreshing flag and requests page 1. loadMore requests pageIndex only if
 * the previous response was a full page. The refreshing flag is passed to showMedia and picks
 * which error state is shown; updatePageIndex clears it, and onDone calls that method after each
 * request.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GoodsImgVideoParams;
import com.renteto.parents.api.response.GoodsImgVideoResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.CampusMediaView;

public class GoodsImgVideoPresenter extends UpgradePresenter<CampusMediaView> {

    private int pageIndex = 1;
    private final int pageSize = 15;
    /**
     * True from refresh until that request's onDone; loadMore never sets it.
     */
    private boolean refreshing = false;
    private int loadedCount = 0;

    public void refresh(String campusId) {
        getView().showLoading();
        refreshing = true;
        requestPage(campusId, 1);
    }

    public void loadMore(String campusId) {
        // With fewer than 15 items last time, or no successful load yet, no further page is
        // requested.
        if (loadedCount < pageSize) {
            getView().showMediaLoading();
            getView().showMediaError();
        } else {
            requestPage(campusId, pageIndex);
        }
    }

    private void requestPage(String campusId, final int page) {
        GoodsImgVideoParams.Builder builder = new GoodsImgVideoParams.Builder();
        builder.campusId(campusId).pageInfo(page, pageSize);

        // Zeroed so a failed request counts as an empty page and leaves pageIndex unchanged.
        loadedCount = 0;
        addSubscription(ApiClient2.loadGoodsImgVideo(builder.build())
                .subscribe(new ErrorCallback<GoodsImgVideoResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().showMediaLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (refreshing) {
                            getView().showMediaEmpty();
                        }
                        getView().showErrorMessage(msg);
                    }


                    @Override
                    public void onSuccess(GoodsImgVideoResponse response) {
                        // total is numeric here; a zero total hides the media loading state
                        // instead of passing a list to showMedia.
                        if (response.result.total == 0) {
                            getView().hideMediaLoading();
                        } else {
                            getView().showMedia(response.result.data, refreshing);
                        }
                        loadedCount = response.result.data.size();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        if (refreshing) {
                            getView().hideMediaLoading();
                        }
                    }

                    @Override
                    public void onDone() {
                        super.onDone();
                        updatePageIndex(loadedCount);
                    }
                }));
    }

    /**
     * After a non-empty refresh the next page is set to 2, whatever paging happened before;
     * otherwise a non-empty page adds one. Example: refresh loads 15, so pageIndex becomes 2;
     * loadMore loads 15, so it becomes 3; a load of 0 leaves it unchanged.
     */
    private void updatePageIndex(int loadedCount) {
        if (loadedCount != 0) {
            if (refreshing) {
                pageIndex = 2;
            } else {
                pageIndex++;
            }
        }
        refreshing = false;
    }

}
