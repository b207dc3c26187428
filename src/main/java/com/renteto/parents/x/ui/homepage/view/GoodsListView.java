/*
 * Contract for a goods list screen: the presenter either delivers goods or switches it to loading,
 * empty or error states.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface GoodsListView extends BaseView {
    void showGoods(List<GoodsResponse.Result.Goods> goods);

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showLoadError();
}
