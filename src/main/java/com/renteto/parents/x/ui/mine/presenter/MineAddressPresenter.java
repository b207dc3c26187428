/*
 * Shows the merchant's default address on the view and caches it after each successful query; on a
 * failure or an error message the view gets the cached address instead.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.MerchantDefaultInfoParams;
import com.renteto.parents.api.response.MerchantDefaultInfoResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.MessageView;
import com.renteto.parents.jerryschool.utils.CacheUtils;

public class MineAddressPresenter extends BasePresenter<MessageView> {
    public void loadDefaultAddress() {
        addSubscription(ParentApi2.queryMerchantDefaultInfo(new MerchantDefaultInfoParams())
                .subscribe(new ErrorHandlingCallback<MerchantDefaultInfoResponse>() {
                    @Override
                    public void onSuccess(MerchantDefaultInfoResponse merchantDefaultInfoResponse) {
                        getView().showAddress(merchantDefaultInfoResponse.result.addr.address);
                        // Storing it after each success gives later failed queries the newest
                        // address as their fallback.
                        CacheUtils.setRootCampusAddress(merchantDefaultInfoResponse.result.addr.address);
                    }


                    @Override
                    public void onFailure(String msg) {
                        // Both failure paths show the same cached value, whatever was stored last.
                        getView().showAddress(CacheUtils.getRootCampusAddress());
                    }

                    @Override
                    public void onErrorMessage(String errorCode, String errorMsg) {
                        getView().showAddress(CacheUtils.getRootCampusAddress());
                    }

                })
        );
    }


}
