/*
 * Contract for an Oto goods list: goods arrive with a hasMore flag, and a separate callback ends
 * the refresh indicator.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

public interface OtoGoodsListView extends UpgradeView {
    void showGoodsList(List<GetOtoGoodsListResponse.Result.GetOtoGoods> goods, boolean hasMore);

    void hideRefresh();
}
