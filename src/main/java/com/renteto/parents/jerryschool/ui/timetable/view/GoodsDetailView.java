/*
 * Callbacks for a goods detail screen beyond CommentSuccessView: the detail result, an error
 * message, the comment list together with its goods id, and the response of an add-to-cart
 * request.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface GoodsDetailView extends CommentSuccessView {

    void showGoodsDetail(GoodsDetailResponse.Result result);

    void showError(String message);

    void showGoodsComments(String goodsId, List<GoodsCommentsResponse.Result.GoodsComment> commentList);

    void showAddCartState(AddShopCarStateResponse addShopCarStateResponse);
}
