/*
 * View contract that receives the goods detail result of a comment goods detail response, with
 * paired calls to show and hide a reload state.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface CommentGoodsDetailView extends CommentSuccessView {
    void showGoodsDetail(CommentGoodsDetailResponse.Result goodsDetail);

    void showReload();

    void hideReload();
}
