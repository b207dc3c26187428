/*
 * Callbacks for a goods detail screen that receive the detail result, the comments with a total
 * count, the outcome of adding to the cart, and an error message.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface GoodsDetailView extends BaseView{
    void showGoodsDetail(GoodsDetailResponse.Result result);

    /**
     * totalCount is passed as text, separate from the comment list.
     */
    void showGoodsComments(String totalCount,List<GoodsCommentsResponse.Result.GoodsComment> comments);

    /**
     * Receives the whole response, unlike showGoodsDetail, which gets only its Result part.
     */
    void showAddToCartResult(AddShopCarStateResponse response);

    void showError(String msg);
}
