/*
 * Loads one page of course packages for a goods item through ApiClient2 and passes either the
 * whole response or the error text to the GoodsPackagesView, with a progress indicator shown
 * around the request.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GoodsPackagesListParams;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.GoodsPackagesView;

public class GoodsPackagesPresenter extends UpgradePresenter<GoodsPackagesView> {

    /**
     * 课程套餐列表
     *
     * @param parentId
     * @param pageNo
     */
    public void loadPackages(String goodsId, String parentId, int pageNo, int pageSize,String categoryID,String sortBy) {
        getView().showProgress();
        addSubscription(ApiClient2.getGoodsPackagesList(new GoodsPackagesListParams.Builder()
                .goodsId(goodsId,parentId,categoryID,sortBy)
                .pageInfo(pageNo, pageSize).build())
                .subscribe(new ErrorCallback<GoodsPackagesListResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissProgress();
                    }

                    @Override
                    public void onSuccess(GoodsPackagesListResponse response) {
                        getView().showPackages(response);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }

                    @Override
                    public void onResponseError(String errorCode, String errorMessage) {
                        // Errors go to the screen's own showPackagesError rather than a shared
                        // showError. Progress is also cleared here in case onFinish does not
                        // follow.
                        getView().dismissProgress();
                        getView().showPackagesError(errorMessage);
                    }
                }));
    }


}
