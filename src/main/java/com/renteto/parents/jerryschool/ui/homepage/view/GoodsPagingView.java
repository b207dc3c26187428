/*
 * Paged goods view in which each delivered page comes with a clear flag, plus a separate callback
 * for the total count.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.PagedBaseView;

import java.util.List;

public interface GoodsPagingView extends PagedBaseView {
    void showGoodsPage(List<GoodsResponse.Result.Goods> list, boolean clear);

    void showGoodsCount(int total);
}
