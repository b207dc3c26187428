/*
 * Loads one page of packages for a goods item, given parent, merchant and VIP details. It shows
 * progress, hides it when the request starts, and then shows either the empty state or the package
 * list. Server error messages go to the view.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.GoodsPackagesListParams;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.GoodsPackagesView;

public class CoursePackagesPresenter extends BasePresenter<GoodsPackagesView>{

    public void loadPackages(String id, String merchantId, int pageIndex, int pageSize, String parentId, String isVip) {
        this.getView().showProgress();
        // goodsId takes four identifiers together; pageInfo sets the page number and size.
        this.addSubscription(ParentApi2.queryGoodsPackagesList(new GoodsPackagesListParams.Builder().goodsId(id, merchantId, parentId, isVip).pageInfo(pageIndex, pageSize).build())
                .subscribe(new ErrorHandlingCallback<GoodsPackagesListResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().hideProgress();
                    }

                    @Override
                    public void onSuccess(GoodsPackagesListResponse goodsPackagesListResponse) {
                        // total is parsed with Integer.parseInt, so a non-numeric value throws
                        // NumberFormatException; "0" shows the empty state.
                        if (Integer.parseInt(goodsPackagesListResponse.result.total) == 0) {
                            getView().showEmpty();
                        } else {
                            getView().showPackages(goodsPackagesListResponse);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }

                    @Override
                    public void onErrorMessage(String errorCode, String errorMessage) {
                        getView().hideProgress();
                        getView().showError(errorMessage);
                    }
                }));
    }
}
