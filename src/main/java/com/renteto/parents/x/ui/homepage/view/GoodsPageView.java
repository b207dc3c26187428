/*
 * Contract for a paged goods screen that receives each page with a hasMore flag, plus a separate
 * page count.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

public interface GoodsPageView extends UpgradeView {
    void showGoodsPage(List<GoodsResponse.Result.Goods> goodsList, boolean hasMore);

    void showPageCount(int count);
}
