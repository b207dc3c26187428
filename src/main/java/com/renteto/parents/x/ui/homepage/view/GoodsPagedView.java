/*
 * Contract for paged goods where each call delivers a list and the page count is sent separately.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

public interface GoodsPagedView extends UpgradeView {
    void showGoods(List<GoodsResponse.Result.Goods> goodsList);

    void showPageCount(int count);
}
