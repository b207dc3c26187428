/*
 * A view contract that delivers one order's detail data to show.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface OtoOrderDetailsView extends BaseView{
    void showOrderDetail(OtoOrderDetailsResponse.ResultBean data);
}
