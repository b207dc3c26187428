package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface OtoOrderDetailsView extends BaseView{
    /**
     * A load failure and the order details arrive through separate callbacks.
     */
    void onLoadFailed();

    void showOrderDetails(OtoOrderDetailsResponse.ResultBean data);
}
