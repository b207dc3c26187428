/*
 * View contract for a goods list without paging, with separate callbacks for showing and hiding
 * loading and for the empty and error states.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface GoodsListView extends CommentSuccessView {
    void showGoods(List<GoodsResponse.Result.Goods> goods);
    void showLoading();
    void hideLoading();
    void showEmpty();
    void showError();
}
