/*
 * Loads one campus's detail, sending the campus id together with the cached longitude and
 * latitude. It also loads a short first page of that campus's comments. Both results go straight
 * to the view through ErrorCallback subscriptions. The hasLoaded flag stops further detail
 * requests once one has succeeded; comment loading has no such guard.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.CampusDetailParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.CampusDetailView;
import com.renteto.parents.jerryschool.utils.CacheUtils;

public class CampusDetailPresenter extends UpgradePresenter<CampusDetailView> {
    /**
     * Set true only in the detail success callback. A failed request leaves it false, so a later
     * loadCampusDetail call can retry.
     */
    private boolean hasLoaded = false;

    public void loadCampusDetail(String campusId) {
        if (hasLoaded) {
            return;
        }
        hasLoaded = false;
        // The progress indicator is shown only when a request is about to be made, because the
        // early return above skips it.
        getView().showProgress();
        addSubscription(ApiClient2.execute(
                new CampusDetailParams.Builder()
                        .campusId(campusId)
                        .lngLat(CacheUtils.getLocationLng(), CacheUtils.getLocationLat())
                        .build()
        ).subscribe(new ErrorCallback<CampusDetailResponse>() {

            @Override
            public void onSuccess(CampusDetailResponse campusDetailResponse) {
                hasLoaded = true;
                getView().showCampusDetail(campusDetailResponse.result);
            }
        }));
    }

    public void loadComments(String campusId) {
        addSubscription(ApiClient2.execute(
                new GoodsCommentsParams.Builder()
                        .campusId(campusId)
                        .pageInfo(1,2)
                        .build()
        ).subscribe(new ErrorCallback<GoodsCommentsResponse>() {
            @Override
            public void onSuccess(GoodsCommentsResponse response) {
                getView().showComments(response.result.total,response.result.data);
            }
        }));
    }
}
