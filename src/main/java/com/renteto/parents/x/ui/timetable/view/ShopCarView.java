/*
 * Callbacks for a shop car screen covering its list, the outcome of an edit, an empty state, ids
 * selected under a key, and verification for one goods id.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface ShopCarView extends BaseView{
    /**
     * Receives the list of result beans directly rather than the whole response.
     */
    void showShopCarList(List<ShopCarDetailResponse.ResultBean> data);

    void showEditResult(EditShopCarStateResponse response);

    void showEmpty();

    void showSelectionResult(String key,List<String> selectionIds);

    /**
     * goodsId tells the view which goods the verification response belongs to.
     */
    void showVerificationResult(String goodsId,OrderVerificationResponse response);
}
