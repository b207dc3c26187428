/*
 * Lets a presenter push data to a goods screen in separate calls, each carrying one part; loading
 * has a show call but no matching hide call.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Goods detail view: price systems, their sub-options, the resulting price and duration, and the
 * submit result.
 */
public interface OtoGoodsView extends BaseView{
    void showGoodsDetail(OtoGoodsDetailsResponse.Result result);

    void showSubmitResult(OtoSubmitResponse.ResultBean result);

    void showPriceSystemSubs(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> subList);

    /**
     * Price and duration arrive as ready-made strings, so any formatting must happen before this
     * call.
     */
    void showPriceInfo(String price, String duration);

    void showPriceSystems(List<OtoGoodsDetailsResponse.Result.PriceSystem> systems);

    void showMessage(String msg, String suggestion);

    void showError(String msg);

    void showLoading();
}
